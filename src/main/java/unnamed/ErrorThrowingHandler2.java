/*
 * Encodes nothing: encode turns its first argument into an error through ReflectUtils and throws
 * it.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements BiHandler {
    public static final ErrorThrowingHandler2 INSTANCE;

    @Override
    public final void encode(final Object o, final Object o2) {
        throw ReflectUtils.toError(o);
    }

    static {
        final Class<Registered> clazz;
        INSTANCE = new ErrorThrowingHandler2();
        clazz = Registered.class;
        // Builds the registration from the inside out: an IntWrapper(1) bound to Registered,
        // wrapped with index 2, bound, wrapped with index 3, bound again and then registered.
        Registry.register(ReflectUtils.bind(Registered.class, Registry.withIndex(ReflectUtils.bind(clazz, Registry.withIndex(ReflectUtils.bind(clazz, new IntWrapper(1)), 2)), 3)));
    }
}
