/*
 * Singleton handler whose accept always throws an exception built from its first argument; the
 * error argument is not used.
 */
package unnamed;

public final class ThrowingBiConsumer implements BiHandler {

    public static final ThrowingBiConsumer INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer();
        Registry.register(ReflectUtils.wrap(Registered.class, new IntWrapper(1)));
    }

    @Override

    public final void accept(Object context, Object error) {
        throw ReflectUtils.createException(context);
    }
}
