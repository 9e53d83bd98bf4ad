/*
 * A handler whose handle always throws an error built from its first argument. Loading the class
 * chains three registrations, with a seed of 1 and then indices 2 and 3, and then seals the chain.
 */
package unnamed;

public final class ThrowingHandler2 implements BiHandler {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        Registrations.seal(ReflectUtils.bind(RegisteredMessage.class, Registrations.withIndex(ReflectUtils.bind(RegisteredMessage.class, Registrations.withIndex(ReflectUtils.bind(RegisteredMessage.class, new RegistrationSeed(1)), 2)), 3)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object obj, Object obj2) {
        throw ReflectUtils.toError(obj);
    }
}
