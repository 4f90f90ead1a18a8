/*
 * Runs the program end to end. An embedded Apache FtpServer serves the sensor description, Main
 * runs on a background thread with a UDP socket acting as the device, and the tests drive the AWT
 * window by dispatching events straight to its components. start must run before received,
 * press-based checks or close, since these use the socket, thread and window it sets. Other tests
 * check that a Server ended early stops, that a wrong argument count prints usage, and that
 * FTPUtil reports failures as IOException.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FTP.FTPUtil;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import melneVio.Server;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {

    static FtpServer ftp;
    static int ftpPort;

    /**
     * Set by start for each test instance: the socket Main sends commands to, the port Main
     * receives replies on, the thread running Main and the first visible frame.
     */
    DatagramSocket device;
    int rx;
    Thread main;
    Frame window;

    //a real FTP server whose user has stubs/ as home, which holds sensor.json
    @BeforeAll
    static void startFtp() throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        // Port 0 lets the system choose a free port; it is read back after start so tests need no
        // fixed port.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("user");
        user.setPassword("secret");
        user.setHomeDirectory("stubs");
        factory.getUserManager().save(user);
        ftp = factory.createServer();
        ftp.start();
        ftpPort = factory.getListener("default").getPort();
    }

    @AfterAll
    static void stopFtp() {
        ftp.stop();
    }

    //Main with eight arguments, a socket standing for the device
    void start() throws Exception {
        // The 5-second timeout makes received throw instead of hanging when no command arrives.
        device = new DatagramSocket();
        device.setSoTimeout(5000);
        // A throwaway socket is bound only to learn a free port and closed at once so Main can
        // bind rx.
        try (DatagramSocket free = new DatagramSocket()) {
            rx = free.getLocalPort();
        }
        // Eight arguments: rx, the device socket's port, two hosts, then the FTP port, user,
        // password and remote file name.
        String[] args = {"" + rx, "" + device.getLocalPort(), "localhost", "localhost", "" + ftpPort, "user", "secret", "sensor.json"};
        main = new Thread(() -> {
            try {
                Main.main(args);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        main.start();
        // Polls up to 100 times at 100 ms, about 10 seconds, for a visible frame; window stays
        // null if none appears.
        for (int i = 0; window == null && i < 100; i++) {
            Thread.sleep(100);
            for (Frame f : Frame.getFrames()) {
                if (f.isVisible()) window = f;
            }
        }
    }

    String received() throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        device.receive(packet);
        // Only the received length is decoded; datagrams longer than 2048 bytes are cut off.
        return new String(packet.getData(), 0, packet.getLength());
    }

    void close() throws Exception {
        // Sends the event a click on the window's close box would, then allows Main 5 seconds to
        // end.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        main.join(5000);
        assertFalse(main.isAlive());
        device.close();
    }

    static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            // Recursion also finds components inside nested panels, in container order, which the
            // index-based lookups below depend on.
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    static void press(Button b) {
        // Dispatching the event runs the button's action listeners without a real mouse click.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    @Test
    void startShowsCommandsSendsThemAndShowsReplies() throws Exception {
        start();
        assertEquals("Gas sensor", window.getTitle());
        List<Button> buttons = all(window, Button.class);
        // Pressing the first button sends a bare command; the second sends its command, a space
        // and the first text field's text, e.g. "save 5".
        assertEquals(3, buttons.size());

        press(buttons.get(0));
        assertEquals("get", received());
        all(window, TextField.class).get(0).setText("5");
        press(buttons.get(1));
        assertEquals("save 5", received());

        byte[] reply = "value 42".getBytes();
        // The reply goes to rx, where Main listens; the loop below waits up to 50 × 100 ms = 5
        // seconds for it to show in the text area.
        device.send(new DatagramPacket(reply, reply.length, InetAddress.getLocalHost(), rx));
        TextArea textArea = all(window, TextArea.class).get(0);
        for (int i = 0; !textArea.getText().contains("value 42") && i < 50; i++) {
            Thread.sleep(100);
        }
        assertTrue(textArea.getText().contains("value 42"));
        close();
    }

    @Test
    void streamCheckboxSendsStream() throws Exception {
        start();
        Checkbox stream = all(window, Checkbox.class).get(0);
        // Only the event is dispatched, so the checkbox's own state is not changed; the test
        // checks just that its listener sends the command.
        stream.dispatchEvent(new ItemEvent(stream, ItemEvent.ITEM_STATE_CHANGED, stream, ItemEvent.SELECTED));
        assertEquals("stream", received());
        close();
    }

    //a window closed before the receive loop starts still ends it
    @Test
    void serverEndedBeforeItRunsStops() throws Exception {
        Server server = new Server(InetAddress.getLoopbackAddress(), 0, 0);
        // end is called before start to check that the stop request still holds once run begins;
        // join waits at most 5 seconds.
        server.end();
        server.start();
        server.join(5000);
        assertFalse(server.isAlive());
    }

    @Test
    void wrongArgumentCountPrintsUsage() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is swapped for a buffer to capture the usage text and restored in finally
        // even if main throws.
        System.setErr(new PrintStream(out));
        try {
            Main.main(new String[]{"5000"});
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("Please define Ports"));
    }

    @Test
    void ftpUtilThrowsOnWrongPasswordAndMissingFile() {
        // The first call fails at the login check; the second logs in and fails in downloadFile,
        // since stubs holds no missing.json.
        assertThrows(IOException.class, () -> new FTPUtil("localhost", ftpPort, "user", "wrong"));
        assertThrows(IOException.class, () -> new FTPUtil("localhost", ftpPort, "user", "secret").downloadFile("missing.json", "target/missing.json"));
    }
}
