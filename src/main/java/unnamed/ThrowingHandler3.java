/*
 * Shared BiHandler whose handle always throws the exception that ReflectUtils.unsupported builds
 * from the first argument. Loading the class registers five nested Registered entries around
 * IntWrapper(1), indexed 2 to 5.
 */
package unnamed;

public final class ThrowingHandler3 implements BiHandler {

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Registry.register(ReflectUtils.entry(Registered.class, Registry.withIndex(ReflectUtils.entry(Registered.class, Registry.withIndex(ReflectUtils.entry(Registered.class, Registry.withIndex(ReflectUtils.entry(Registered.class, Registry.withIndex(ReflectUtils.entry(Registered.class, new IntWrapper(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ReflectUtils.unsupported(obj);
    }
}
