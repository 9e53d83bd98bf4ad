/*
 * A single shared BiHandler whose accept always throws the error that ReflectUtils.errorFor builds
 * from its first argument; loading the class also registers a RegisteredValue entry with
 * TypeRegistry.
 */
package unnamed;

public final class AlwaysThrowingConsumer implements BiHandler {
    public static final AlwaysThrowingConsumer INSTANCE = new AlwaysThrowingConsumer();

    static {
        Class<RegisteredValue> cls = RegisteredValue.class;
        TypeRegistry.register(ReflectUtils.entryFor(RegisteredValue.class, TypeRegistry.withVersion(ReflectUtils.entryFor(cls, new IntWrapper(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ReflectUtils.errorFor(obj);
    }
}
