/*
 * At class load, registers Registered once around IntWrapper(1). handle throws the exception that
 * ReflectUtils.unsupportedOperation builds.
 */
package unnamed;

public final class TypeRegistrationLite implements BiHandler {
    public static final TypeRegistrationLite INSTANCE = new TypeRegistrationLite();

    static {
        Class<Registered> registered = Registered.class;
        Registry.register(ReflectUtils.withRegistration(registered, new IntWrapper(1)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object resolvedObj, Object registration) {
        throw ReflectUtils.unsupportedOperation(resolvedObj);
    }
}
