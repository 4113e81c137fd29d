/*
 * Enumerates the two supported color spaces, sRGB and Display P3.
 */
package app.image2;

public enum ColorSpace {
  SRGB,
  DISPLAY_P3;

  private ColorSpace() {
  }
}
