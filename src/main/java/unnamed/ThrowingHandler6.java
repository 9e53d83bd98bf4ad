/*
 * Stateless BiHandler singleton whose static block registers a descriptor for Registered and whose
 * throwError always throws.
 */
package unnamed;

public final class ThrowingHandler6 implements BiHandler {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        Class<Registered> cls = Registered.class;
        Registry.register(ReflectUtils.createDescriptor(cls, Registry.withTag(ReflectUtils.createDescriptor(cls, Registry.withTag(ReflectUtils.createDescriptor(cls, new TagSpec(1)), 2)), 3)));
    }

    @Override // unnamed.BiHandler
    public final void throwError(Object file, Object dir) {
        // dir is ignored; the thrown error is built from file alone.
        throw ReflectUtils.newError(file);
    }
}
