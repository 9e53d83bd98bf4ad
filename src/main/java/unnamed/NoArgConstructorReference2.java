/*
 * Wraps DefaultState's no-argument constructor as a zero-argument function: the shared INSTANCE,
 * built once in the static initializer, returns a new DefaultState on every invoke.
 */
package unnamed;

public final class NoArgConstructorReference2 extends FunctionReferenceAdapter implements Function0 {
    public static final NoArgConstructorReference2 INSTANCE;

    @Override
    public final Object invoke() {
        // No instance is cached, so callers never share a DefaultState.
        return new DefaultState();
    }

    public NoArgConstructorReference2(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    static {
        INSTANCE = new NoArgConstructorReference2(0, DefaultState.class, "<init>", "<init>()V", 0);
    }
}
