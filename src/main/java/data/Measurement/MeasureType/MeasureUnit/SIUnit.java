/*
 * Unit made of seven doubles, one per SI base unit, each stored privately with no accessors.
 */
package data.Measurement.MeasureType.MeasureUnit;

public class SIUnit implements MeasureUnit {
    private double m;       //meters
    private double kg;      //kilogramm
    private double s;       //seconds
    private double A;       //Amper
    private double K;       //Kelvin
    private double mol;     //mol
    private double cd;      //Candela
}
