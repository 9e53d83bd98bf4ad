/*
 * A BiHandler singleton whose handle turns its first argument into a throwable and throws it,
 * ignoring the second. The static block installs registry entries once, when the class loads.
 */
package unnamed;

public final class ErrorThrower implements BiHandler {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<Registered> cls = Registered.class;
        Class<Registered> cls2 = Registered.class;
        Class<Registered> cls3 = Registered.class;
        Registry.install(ReflectUtils.forType(cls3, Registry.chain(ReflectUtils.forType(cls2, Registry.chain(ReflectUtils.forType(cls, new IntWrapper(1)), 2)), 3)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object obj, Object obj2) {
        // Because the converted value is thrown, handle never returns normally.
        throw ReflectUtils.toThrowable(obj);
    }
}
