/*
 * Shared BiHandler whose accept always throws the exception that ReflectUtils.notSupported builds
 * from its first argument. Loading the class also registers a three-level nested binding of
 * Registered.
 */
package unnamed;

public final class ThrowingAdapter implements BiHandler {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    // Registers the Registered type wrapped in three nested levels.
    static {
        Class<Registered> innerType = Registered.class;
        Class<Registered> middleType = Registered.class;
        Registry.register(ReflectUtils.bind(Registered.class, Registry.withIndex(ReflectUtils.bind(middleType, Registry.withIndex(ReflectUtils.bind(innerType, new IntWrapper(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ReflectUtils.notSupported(first);
    }
}
