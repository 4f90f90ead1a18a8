/*
 * Holds one String field per gas name, with no accessors or constructor.
 */
package data.Measurement.MeasureType.MeasureUnit;

public class GasType {
    private String H2;

    private String H2O;

    private String NO;

    private String NO2;

    private String CO;

    private String CO2;
}
