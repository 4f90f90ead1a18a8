/*
 * Loads a device description from a JSON file into a sensor name, a sensor description and a list
 * of Command objects. The constructor does all the work through readJson, so the getters return
 * data fixed at construction unless a setter replaces it; getCommands hands out the live list,
 * which the GUI later wires to buttons.
 */
package FTP;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class SemanticManager {

    private ArrayList<Command> Commands = new ArrayList<>();
    private String sensorType;
    private String sensorDescription;

    /**
     * Expects a top-level object with "name", "description" and a "commands" array; a missing key
     * makes toString throw a NullPointerException, and any failure propagates unchanged to the
     * caller.
     */
    public SemanticManager(File file) throws Exception {
        try{
            //parse JSON:
            JSONObject jsonObject = (JSONObject) readJson(file);

            //read Header Information
            sensorType = jsonObject.get("name").toString();
            sensorDescription = jsonObject.get("description").toString();

            JSONArray arr = (JSONArray)jsonObject.get("commands");

            //Parsing all "Commands" on the JsonObject
            for (Object o : arr) {
                JSONObject obj = (JSONObject) o;
                // The flag is set only by a JSON boolean true; the string "true" or false gives
                // false, while a missing key throws.
                Command c = new Command(obj.get("command").toString(), obj.get("description").toString(), obj.get("textfield").equals(true));
                Commands.add(c);
            }
        }catch (Exception e){
            throw e;
        }
    }



    //parse Json file
    private static Object readJson(File file) throws Exception{

        try (FileReader reader = new FileReader(file)) {
            JSONParser jsonParser = new JSONParser();

            return jsonParser.parse(reader);
        }
    }


    public ArrayList<Command> getCommands() {
        return Commands;
    }

    public void setCommands(ArrayList<Command> commands) {
        Commands = commands;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getSensorDescription() {
        return sensorDescription;
    }

    public void setSensorDescription(String sensorDescription) {
        this.sensorDescription = sensorDescription;
    }
}
