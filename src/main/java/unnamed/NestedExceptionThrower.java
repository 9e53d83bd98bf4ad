/*
 * A shared BiHandler whose handle always throws the exception that ReflectUtils.unexpected builds
 * from its first argument. When the class loads, it registers Registered.class wrapped and nested
 * at levels 1 to 4.
 */
package unnamed;

public final class NestedExceptionThrower implements BiHandler {
    public static final NestedExceptionThrower INSTANCE = new NestedExceptionThrower();

    static {
        Class cls = Registered.class;
        Registry.register(ReflectUtils.wrap(Registered.class, Registry.nest(ReflectUtils.wrap(cls, Registry.nest(ReflectUtils.wrap(cls, Registry.nest(ReflectUtils.wrap(cls, new IntWrapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ReflectUtils.unexpected(obj);
    }
}
