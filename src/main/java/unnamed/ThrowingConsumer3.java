/*
 * Stateless singleton whose reject rethrows the exception argument as unchecked and ignores the
 * failure argument. Loading the class also registers one entry with Registry.
 */
package unnamed;

public final class ThrowingConsumer3 implements BiHandler {
    public static final ThrowingConsumer3 INSTANCE;

    @Override
    public final void reject(Object exception, Object failure) {
        throw ReflectUtils.asUnchecked(exception);
    }
    static {
        ThrowingConsumer3 instance = new ThrowingConsumer3();
        INSTANCE = instance;
        Class<Registered> registeredClass = Registered.class;
        Registry.register(ReflectUtils.bind(registeredClass, Registry.withArg(ReflectUtils.bind(registeredClass, new IntWrapper(1)), 2)));
    }
}
