/*
 * Singleton handler that throws for every value it receives. Class loading registers a Registered
 * entry holding IntWrapper(1).
 */
package unnamed;

public final class ThrowingErrorHandler
        implements BiHandler {

    public static final ThrowingErrorHandler INSTANCE;

    static {
        ThrowingErrorHandler handler = new ThrowingErrorHandler();
        INSTANCE = handler;
        Registry.register(ReflectUtils.pairOf(Registered.class, new IntWrapper(1)));
    }

    @Override
    public final void handle(final Object value, final Object configuration) {
        // The configuration is ignored; the exception built from the value is always thrown, so
        // this never returns normally.
        throw ReflectUtils.unexpected(value);
    }
}
