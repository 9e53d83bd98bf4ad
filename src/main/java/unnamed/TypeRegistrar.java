/*
 * Holds a singleton BiHandler whose handle method throws ReflectUtils.noHandlerFor(key) for every
 * call. Loading the class seals a nested registration of Registered built from tagged bindings.
 */
package unnamed;

public final class TypeRegistrar implements BiHandler {

    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        // All three locals refer to the same Registered class.
        Class<Registered> innerType = Registered.class;
        Class<Registered> middleType = Registered.class;
        Class<Registered> outerType = Registered.class;
        // Nested registration of the same type under tags 1 to 4
        Registry.seal(ReflectUtils.bind(Registered.class, Registry.withTag(ReflectUtils.bind(outerType, Registry.withTag(ReflectUtils.bind(middleType, Registry.withTag(ReflectUtils.bind(innerType, new IntWrapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object key, Object value) {

        throw ReflectUtils.noHandlerFor(key);
    }
}
