/*
 * Two constants, Width then Height, so their ordinals are 0 and 1.
 */
package unnamed;

public enum Dimension {
    Width,
    Height;
}
