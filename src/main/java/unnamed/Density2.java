package unnamed;

/**
 * Ltr has ordinal 0 and Rtl 1; reordering changes ordinal() and values().
 */
public enum Density2 {
    Ltr ,
    Rtl;

    Density2() {
    }
}
