/*
 * Marker interface for kinds of measurement; its field is an implicitly static final constant.
 */
package data.Measurement.MeasureType;

import data.Measurement.MeasureType.MeasureUnit.MeasureUnit;

public interface MeasureType {

    MeasureUnit measureUnit = null;
}
