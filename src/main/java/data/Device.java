/*
 * Pairs a device label with its list of capabilities, without accessors.
 */
package data;

import java.util.ArrayList;

public class Device {
    private String label; //ESP32, RPI
    private ArrayList<Capabilities> capabilities;
}
