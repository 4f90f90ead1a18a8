/*
 * Holds frequency and accuracy as plain strings, with no accessors.
 */
package data.Measurement;

public class QualitativeParameter {

    private String Frequency;

    private String Accuracy;
}
