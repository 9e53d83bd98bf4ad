/*
 * Singleton whose static initializer registers a three-level nested binding, packed with 2 and
 * then 3 around an inner value of 1; its handler method always throws, using the exception built
 * from its first argument.
 */
package unnamed;

public final class ProtoSchemaRegistry implements BiHandler
{
    public static final ProtoSchemaRegistry INSTANCE;
    
    static {
        INSTANCE = new ProtoSchemaRegistry();
        Registry.register(Bindings.bind(Registered.class, Registry.pack(Bindings.bind(Registered.class, Registry.pack(Bindings.bind(Registered.class, new IntWrapper(1)), 2)), 3)));
    }
    
    @Override
    public final void throwUnsupported(final Object o, final Object o2) {
        throw Bindings.unsupported(o);
    }
}
