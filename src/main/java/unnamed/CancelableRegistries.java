/*
 * Shares one registry built with zero and builds a new one on each createInstance call.
 */
package unnamed;

public abstract class CancelableRegistries {
    public static final CancelableRegistry EMPTY = new CancelableRegistry(0);

    public static final CancelableRegistry createInstance() {
        return new CancelableRegistry();
    }
}
