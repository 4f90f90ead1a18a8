/*
 * Temperature measurement kind holding one SIUnit field.
 */
package data.Measurement.MeasureType;

import data.Measurement.MeasureType.MeasureUnit.SIUnit;

public class Temperature implements MeasureType {
    private SIUnit Kelvin;
}
