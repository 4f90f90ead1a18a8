/*
 * Empty type held in lists by Capabilities.
 */
package data;

public class Actuator {
}
