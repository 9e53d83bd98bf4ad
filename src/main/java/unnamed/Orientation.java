package unnamed;

/**
 * Scroll or layout axis; the declaration order fixes the ordinals, Vertical 0 and Horizontal 1.
 */
public enum Orientation {
    Vertical,
    Horizontal;

    Orientation() {
    }
}
