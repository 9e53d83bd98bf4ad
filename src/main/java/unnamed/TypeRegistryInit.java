/*
 * Creates the shared INSTANCE and, during class initialization, registers one nested structure
 * with Registry. Starting from IntWrapper(1), each level attaches Registered.class through
 * ReflectUtils.attach, and levels 2 to 11 wrap the result with Registry.withTag before attaching
 * again. handle, the BiHandler entry point, never completes normally.
 */
package unnamed;

public final class TypeRegistryInit implements BiHandler {
    public static final TypeRegistryInit INSTANCE;

    static {
        TypeRegistryInit typeRegistryInit = new TypeRegistryInit();
        INSTANCE = typeRegistryInit;
        // Builds a nested chain of eleven entries, indexed 1 to 11, and registers it.
        Registry.register(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class,
                Registry.withTag(ReflectUtils.attach(Registered.class, new IntWrapper(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object obj, Object obj2) {
        // Throws for every input, using the exception that ReflectUtils.unsupported builds from
        // the first argument.
        throw ReflectUtils.unsupported(obj);
    }
}
