// Stand-in for the sensor device (an ESP32 or Raspberry Pi): not the device's firmware.
// Run with `java stubs/Device.java PORT`; it takes commands over UDP on PORT,
// prints each one and answers its sender with a line that quotes it.

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class Device {

    public static void main(String[] args) throws Exception {
        try (DatagramSocket socket = new DatagramSocket(Integer.parseInt(args[0]))) {
            byte[] buf = new byte[2048];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                String command = new String(packet.getData(), 0, packet.getLength());
                System.out.println("[DEVICE] " + command);
                byte[] answer = ("device got \"" + command + "\"").getBytes();
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            }
        }
    }
}
