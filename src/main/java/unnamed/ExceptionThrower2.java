/*
 * A shared BiHandler whose handle always throws the exception that ReflectUtils.unexpected builds
 * from its first argument. When the class loads, it registers Registered.class wrapped and nested
 * at levels 1 to 3.
 */
package unnamed;

public final class ExceptionThrower2 implements BiHandler {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    static {
        Class cls = Registered.class;
        Registry.register(ReflectUtils.wrap(Registered.class, Registry.nest(ReflectUtils.wrap(cls, Registry.nest(ReflectUtils.wrap(cls, new IntWrapper(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ReflectUtils.unexpected(obj);
    }
}
