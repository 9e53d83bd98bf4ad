/*
 * A single shared BiHandler whose accept always throws the failure ReflectUtils builds from the
 * first argument; the second argument is ignored.
 */
package unnamed;

public final class AlwaysThrowingAction implements BiHandler {
    public static final AlwaysThrowingAction INSTANCE = new AlwaysThrowingAction();

    static {
        Registry.register(ReflectUtils.bind(Registered.class, Registry.withIndex(ReflectUtils.bind(Registered.class, new IntWrapper(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ReflectUtils.failure(obj);
    }
}
