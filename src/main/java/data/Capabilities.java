/*
 * Groups a label with lists of sensors and actuators, without accessors.
 */
package data;

import java.util.ArrayList;

public class Capabilities {
    private String label; //Gaswarngerät
    private ArrayList<Sensor> sensors;
    private ArrayList<Actuator> actuators;
}
