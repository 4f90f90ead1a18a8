/*
 * Builds an AWT frame from the parsed command list and turns user actions into UDP strings sent
 * through the shared Server. Each command gets one grid row: its own text field or a label with
 * its description, then its button. A click is matched back to its command and sent, the checkbox
 * sends a fixed string, and closing the window stops the server before disposing. The bottom text
 * area belongs to the Server, whose receive loop appends incoming packets to it.
 */
package gui;

import FTP.Command;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;

import melneVio.Server;

@SuppressWarnings("WeakerAccess")
public class MainWindow extends Frame implements ActionListener, ItemListener {

    private Button sensor_button;
    private Button save_button;
    private Button range_button;
    private Button get_button;
    private Button writeEEPROM;
    private Button loadEEPROM;
    private TextField save_text;
    private TextField range_text1;
    private TextField range_text2;
    private TextField get_text;
    private ArrayList<Command> commands;
    private Checkbox stream_cb;
    private TextArea textArea;

    private final Server sender;


    public MainWindow(String head, Server s, ArrayList<Command> commandList) {
        super(head);
        sender = s;
        commands = commandList;

        setLayout(new BorderLayout());
        setSize(600, 600);

        // Ending the server first closes its socket, which wakes the blocked receive so the loop
        // in run can finish.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                System.out.println("Closing...");
                sender.end();
                dispose();
            }
        });

        int commandCount = commandList.size();

        Panel p = new Panel();

        // One row per command and two columns; with an empty list the row count is zero, which
        // GridLayout treats as any number of rows.
        p.setLayout(new GridLayout(commandCount, 2));

        for (Command c : commandList) {
            if (c.isNeedsTextField()) {
                p.add(c.getTextField());
            } else {
                p.add(new Label(c.getDescription()));
            }
            // actionPerformed finds the command by comparing the event source with getButton, so
            // each command must keep returning the same Button.
            c.getButton().addActionListener(this);
            p.add(c.getButton());
        }

        //Textarea on the bottom, shared with the server which appends received packets
        textArea = s.getTextArea();
        textArea.setEditable(false);

        //add components
        add(p, BorderLayout.CENTER);
        add(textArea, BorderLayout.SOUTH);

        //checkbox on the top, switches streaming on the device
        stream_cb = new Checkbox("stream");
        stream_cb.addItemListener(this);
        add(stream_cb, BorderLayout.NORTH);

        setVisible(true);
    }


    @Override
    public void actionPerformed(ActionEvent e) {

        for (Command c : commands) {
            if (e.getSource().equals(c.getButton())) {
                try {
                    // For a command "range" whose field holds "1 5" this sends "range 1 5";
                    // without a field only the command string is sent.
                    sender.sendString(c.getCommand() + (c.isNeedsTextField() ? " " + c.getTextField().getText() : ""));
                    System.out.println("[JAVA] " + c.getCommand() + (c.isNeedsTextField() ? " " + c.getTextField().getText() : ""));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void addText(String s) {
        textArea.setText(textArea.getText() + "\n" + s);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        // Selecting and deselecting both send the same string; the checkbox state is not part of
        // the message.
        if (e.getSource().equals(stream_cb)) {
            try {
                sender.sendString("stream");
            } catch (IOException io) {
                io.printStackTrace();
            }

        }
    }
}
