/*
 * Handler that always throws the exception derived from its first argument. Loading the class
 * registers a single Registered binding wrapping 1.
 */
package unnamed;

public final class SimpleExceptionRethrower implements BiHandler {
    public static final SimpleExceptionRethrower INSTANCE = new SimpleExceptionRethrower();

    static {
        Registry.register(ReflectUtils.bind(Registered.class, new IntWrapper(1)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object obj, Object obj2) {
        throw ReflectUtils.toException(obj);
    }
}
