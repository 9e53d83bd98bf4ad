/*
 * Single shared BiHandler whose failure callback turns the failure into an error through
 * ReflectUtils; loading the class also registers a nested bound Registered value.
 */
package unnamed;

/* Every call throws; the error is built from the first argument. */
public final class ErrorThrowingHandler implements BiHandler {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();
    static {
        // Static initializers run in textual order, so INSTANCE is already assigned when this
        // registration runs once at class initialization.
        Registry.register(ReflectUtils.bind(
                Registered.class,
                Registry.indexed(ReflectUtils.bind(
                        Registered.class,
                        Registry.indexed(ReflectUtils.bind(Registered.class, new IntWrapper(1)), 2)), 3)));
    }

    @Override
    public final void onFailure(Object failure, Object extra) {
        throw ReflectUtils.toError(failure);
    }
}
