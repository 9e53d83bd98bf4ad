package unnamed;

/**
 * Stateless marker class with a single shared instance.
 */
public final class EmptyHolder {

    /** Shared instance. */
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
