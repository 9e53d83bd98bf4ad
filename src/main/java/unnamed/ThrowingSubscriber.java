/*
 * Stateless singleton handler whose handle always throws the exception that Bindings.failure
 * builds from the key, ignoring the value. Loading the class also registers a nested chain of
 * bindings on Registered.
 */
package unnamed;

public final class ThrowingSubscriber implements BiHandler {
    public static final ThrowingSubscriber INSTANCE;

    @Override
    public void handle(Object key, Object value) {
        throw Bindings.failure(key);
    }

    static {
        Class<Registered> registeredClass = Registered.class;
        ThrowingSubscriber instance = new ThrowingSubscriber();
        INSTANCE = instance;
        Registry.register(Bindings.bind(registeredClass, Registry.withIndex(Bindings.bind(registeredClass, Registry.withIndex(Bindings.bind(registeredClass, new IntWrapper(1)), 2)), 3)));
    }
}
