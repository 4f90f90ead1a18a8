/*
 * Empty marker interface used for the transfer types in Measurement.
 */
package data.Measurement;

public interface TransferType {
}
