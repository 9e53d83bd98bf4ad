/*
 * Handler that ignores its second argument and always throws the exception derived from its first.
 * Loading the class registers a binding built from Registered nested five levels deep.
 */
package unnamed;

public final class ExceptionRethrower implements BiHandler {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        Class<Registered> cls = Registered.class;
        // Built inside out: the innermost binding wraps 1, and each outer level wraps the previous
        // one with 2, 3, 4 and then 5.
        Registry.register(ReflectUtils.bind(cls, Registry.wrap(ReflectUtils.bind(cls, Registry.wrap(ReflectUtils.bind(cls, Registry.wrap(ReflectUtils.bind(cls, Registry.wrap(ReflectUtils.bind(cls, new IntWrapper(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object first, Object second) {
        throw ReflectUtils.toException(first);
    }
}
