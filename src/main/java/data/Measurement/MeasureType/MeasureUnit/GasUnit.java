/*
 * Gas measurement kind that carries a single GasType value.
 */
package data.Measurement.MeasureType.MeasureUnit;

import data.Measurement.MeasureType.MeasureType;

public class GasUnit implements MeasureType {
    private GasType gasType;
}
