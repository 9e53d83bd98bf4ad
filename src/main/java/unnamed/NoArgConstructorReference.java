/*
 * Shared callable reference to ConstructedItem's no-argument constructor. The single INSTANCE is
 * built once at class load with arity 0, and each invoke call returns a new ConstructedItem.
 */
package unnamed;

public final class NoArgConstructorReference extends FunctionReferenceAdapter implements wm2 {
    public static final NoArgConstructorReference INSTANCE;

    static {
        NoArgConstructorReference reference = new NoArgConstructorReference(0, ConstructedItem.class, "<init>", "<init>()V", 0);
        INSTANCE = reference;
    }

    public NoArgConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ConstructedItem();
    }
}
