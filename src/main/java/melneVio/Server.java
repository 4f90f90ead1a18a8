/*
 * UDP endpoint bound to portRx that writes every received datagram into its TextArea and sends
 * strings from the same socket to the fixed address at portTx. run loops until end clears running
 * and closes the socket; the close makes the blocked receive throw, after which the loop sees the
 * flag and exits.
 */
package melneVio;

import java.awt.TextArea;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class Server extends Thread {

    private DatagramSocket socket;
    /**
     * Volatile because end is called from the AWT thread while run reads the flag on another
     * thread.
     */
    private volatile boolean running = true;
    private byte[] buf = new byte[2048];
    InetAddress address;
    private int portRx;
    private int portTx;
    private boolean start;

    private TextArea textArea;

    public Server(InetAddress address, int portRx, int portTx) throws SocketException, UnknownHostException {

        //open UDP Port
        try{
            this.socket = new DatagramSocket(portRx, InetAddress.getLocalHost());
        } catch (SocketException e) {
            throw e;
        } catch (UnknownHostException ex) {
            throw ex;
        }
        this.address = address;
        this.portRx = portRx;
        this.portTx = portTx;
        textArea = new TextArea();
    }

    @Override
    public void run() {
        start = false;


        while (running) {

            //receive Packet
            try {
                // A fresh 2048-byte buffer for each packet; longer datagrams are truncated to 2048
                // bytes.
                byte[] buff = new byte[2048];
                DatagramPacket packet = new DatagramPacket(buff, buff.length);
                socket.receive(packet);

                String received = new String(packet.getData(), 0, packet.getLength());
                textArea.setText(textArea.getText() + "\n" + received );

            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        if (!socket.isClosed()) {
            socket.close();
        }
    }

    public void sendString(String s) throws IOException {

        // getBytes uses the platform default charset, the same one the String constructor in run
        // decodes with.
        buf = s.getBytes();

        DatagramPacket packet = new DatagramPacket(buf, buf.length, address, portTx);

        socket.send(packet);
    }

    public void end() {
        this.running = false;
        socket.close();
    }

    public TextArea getTextArea() {
        return textArea;
    }

    public void setTextArea(TextArea textArea) {
        this.textArea = textArea;
    }
}
