/*
 * At class load, registers Registered wrapped in four levels of registration and ordinals. handle
 * never returns normally: it throws whatever ReflectUtils.unsupportedOperation builds for the
 * object.
 */
package unnamed;

public final class TypeRegistration implements BiHandler {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        // From inside out: IntWrapper(1) is registered and then given ordinal 2, and this repeats
        // for ordinals 3 and 4, with 4 outermost.
        Registry.register(ReflectUtils.withRegistration(Registered.class, Registry.withOrdinal(ReflectUtils.withRegistration(Registered.class, Registry.withOrdinal(ReflectUtils.withRegistration(Registered.class, Registry.withOrdinal(ReflectUtils.withRegistration(Registered.class, new IntWrapper(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object resolvedObj, Object registration) {
        throw ReflectUtils.unsupportedOperation(resolvedObj);
    }
}
