/*
 * Memberless extension of AdModalComponents, a type tag alongside the base interface.
 */
package app.serialization;

public interface PolymorphicMarker extends AdModalComponents {
}
