/*
 * Singleton handler whose accept never returns normally: it throws the exception
 * ReflectUtils.createException builds from its first argument and ignores the second, while the
 * static block registers a four-deep chain of wrapped handlers for Registered.
 */
package unnamed;

public final class ExceptionThrower3 implements BiHandler {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        Registry.register(ReflectUtils.attachHandler(Registered.class, Registry.wrap(ReflectUtils.attachHandler(Registered.class, Registry.wrap(ReflectUtils.attachHandler(Registered.class, Registry.wrap(ReflectUtils.attachHandler(Registered.class, new IntWrapper(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiHandler
    public final void accept(Object obj, Object obj2) {
        throw ReflectUtils.createException(obj);
    }
}
