/*
 * Pairs a sensor label with the list of measurements it provides.
 */
package data;

import data.Measurement.Measurement;

import java.util.ArrayList;

public class Sensor{
    private String label; //Temperatursensor, Dualsensoren, Gassensor
    private ArrayList<Measurement> measurements;
}
