/*
 * A stateless handler whose onError always throws the value ReflectUtils.toThrowable makes from
 * its first argument, ignoring the second. Loading the class registers a value built from a
 * TagValue wrapped three times through Registry.wrap.
 */
package unnamed;

public final class ThrowingCallback2 implements BiHandler {
    public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

    static {
        Class<Registered> registeredType = Registered.class;
        Class<Registered> registeredType2 = Registered.class;
        Registry.register(ReflectUtils.typed(Registered.class, Registry.wrap(
                ReflectUtils.typed(registeredType2, Registry.wrap(ReflectUtils.typed(registeredType, new TagValue(1)), 2)),
                3)));
    }

    @Override
    public final void onError(Object allScopes, Object cause) {
        throw ReflectUtils.toThrowable(allScopes);
    }
}
