/*
 * Two color spaces a value can be tagged with: sRGB or Display P3.
 */
package unnamed;

public enum ColorSpace2 {

    SRGB,
    DISPLAY_P3;

}
