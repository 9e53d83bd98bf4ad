/*
 * Registers a nested chain of Registered bindings once at class load and exposes a shared instance
 * whose handle rejects every call.
 */
package unnamed;

public final class TypeRegistry
implements BiHandler {
    public static final TypeRegistry instance = new TypeRegistry();

    static {
        // Built innermost first: bind around IntWrapper(1), tag 2, bind, tag 3, and so on up to
        // tag 6, and only the outermost result is registered.
        Registry.register(ReflectUtils.bind(Registered.class, Registry.tag(ReflectUtils.bind(Registered.class, Registry.tag(ReflectUtils.bind(Registered.class, Registry.tag(ReflectUtils.bind(Registered.class, Registry.tag(ReflectUtils.bind(Registered.class, Registry.tag(ReflectUtils.bind(Registered.class, new IntWrapper(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object object, Object object2) {
        // handle never returns normally; it throws what ReflectUtils.unexpected builds from the
        // first argument.
        throw ReflectUtils.unexpected(object);
    }
}
