/*
 * Singleton BiHandler whose apply always throws the exception that ReflectUtils.unsupported builds
 * for the given serializer. Loading the class also registers an entry in Registry.
 */
package unnamed;

public final class ThrowingAction implements BiHandler {
    public static final ThrowingAction INSTANCE;

    static {
        ThrowingAction instance = new ThrowingAction();
        INSTANCE = instance;
        Registry.register(ReflectUtils.entry(Registered.class, new IntWrapper(1)));
    }

    @Override
    public final void apply(Object serializer, Object value) {
        throw ReflectUtils.unsupported(serializer);
    }
}
