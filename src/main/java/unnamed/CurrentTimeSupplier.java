/*
 * A Function0 singleton whose invoke returns System.currentTimeMillis() boxed as a Long. The
 * constructor arguments only describe the referenced method (arity 0, owner System) to the
 * adapter.
 */
package unnamed;

public final class CurrentTimeSupplier extends FunctionReferenceAdapter implements Function0 {
    public static final CurrentTimeSupplier CURRENT_TIME = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
