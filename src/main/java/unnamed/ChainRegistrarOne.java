/*
 * Registers a chain while the class initializes, with the value 1 wrapped in four bound and
 * indexed ClassType layers, and provides a shared handler whose accept always ends by throwing.
 */
package unnamed;

public final class ChainRegistrarOne implements BiHandler {

    /** Shared instance. */
    public static final ChainRegistrarOne INSTANCE = new ChainRegistrarOne();

    static {
        // Builds a nested chain with the indices 2 to 5 and registers it.
        Registry.register(ReflectUtils.bind(ClassType.class,
                Registry.indexed(ReflectUtils.bind(ClassType.class,
                        Registry.indexed(ReflectUtils.bind(ClassType.class,
                                Registry.indexed(ReflectUtils.bind(ClassType.class,
                                        Registry.indexed(ReflectUtils.bind(ClassType.class, new IntWrapper(1)),
                                        2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object eventObject, Object data) {
        // Ignores data and throws whatever ReflectUtils.failure builds from eventObject, so no
        // call to accept returns normally.
        throw ReflectUtils.failure(eventObject);
    }
}
