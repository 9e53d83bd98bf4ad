/*
 * Stateless marker type with one shared instance. Every instance equals every other and hashes to
 * 0.
 */
package unnamed;

public final class EmptyMarker3 {
    public static final EmptyMarker3 INSTANCE = new EmptyMarker3();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof EmptyMarker3;
        }
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    static {
        // Class loading calls AudioUtil.encodeInt for 0, 1 and 2 and discards the results.
        AudioUtil.encodeInt(0);
        AudioUtil.encodeInt(1);
        AudioUtil.encodeInt(2);
    }
}
