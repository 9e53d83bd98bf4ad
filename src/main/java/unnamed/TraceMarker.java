package unnamed;

/**
 * Marker that DefaultValueFactory's default callback sets (to -1); the tree keeps no reader of it,
 * so it only holds the last value marked.
 */
public final class TraceMarker {
    public static volatile int last;

    private TraceMarker() {
    }

    public static void mark(int value) {
        last = value;
    }
}
