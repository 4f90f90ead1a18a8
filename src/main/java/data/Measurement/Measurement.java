/*
 * Ties a measurement kind to its qualitative parameters and transfer types, stored privately
 * without accessors.
 */
package data.Measurement;

import data.Measurement.MeasureType.MeasureType;

import java.util.ArrayList;

public class Measurement {
    private ArrayList<QualitativeParameter> parameters;
    private ArrayList<TransferType> transferTypes;
    private MeasureType measureType;
}
