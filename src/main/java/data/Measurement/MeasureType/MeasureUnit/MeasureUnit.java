/*
 * Empty marker interface implemented by SIUnit.
 */
package data.Measurement.MeasureType.MeasureUnit;

public interface MeasureUnit {
}
