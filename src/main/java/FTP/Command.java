/*
 * Holds one sensor command with its description and whether it needs typed input, together with an
 * AWT button labelled with the command and a text field of its own.
 */
package FTP;

import java.awt.Button;
import java.awt.TextField;

//one command of the sensor description, with the button and text field of its row
public class Command {

    private final String command;
    private final String description;
    private final boolean needsTextField;
    /**
     * Created for every command, even when needsTextField is false.
     */
    private final TextField textField = new TextField();
    private final Button button;

    public Command(String command, String description, boolean needsTextField) {
        this.command = command;
        this.description = description;
        this.needsTextField = needsTextField;
        // The button's label is the command string itself, so the label is what an action event on
        // it carries.
        this.button = new Button(command);
    }

    public String getCommand() {
        return command;
    }

    public String getDescription() {
        return description;
    }

    public boolean isNeedsTextField() {
        return needsTextField;
    }

    public TextField getTextField() {
        return textField;
    }

    public Button getButton() {
        return button;
    }
}
