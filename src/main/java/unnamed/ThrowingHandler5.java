/*
 * Singleton BiHandler that ignores its second argument; loading the class passes Registry.register
 * a value built by nesting ReflectUtils.forClass and Registry.withIndex around an IntWrapper(1)
 * with indices 2 and 3.
 */
package unnamed;

public final class ThrowingHandler5 implements BiHandler {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        Registry.register(ReflectUtils.forClass(Registered.class, Registry.withIndex(ReflectUtils.forClass(Registered.class, Registry.withIndex(ReflectUtils.forClass(Registered.class, new IntWrapper(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        // Always fails with an error built from the first argument
        throw ReflectUtils.failure(arg1);
    }
}
