/*
 * Singleton BiHandler. Its class initializer registers IntWrapper(1) wrapped alternately in
 * Registered annotations and tags 2 through 7, with tag 7 outermost.
 */
package unnamed;

public final class ServiceRegistry3 implements BiHandler {
    public static final ServiceRegistry3 INSTANCE = new ServiceRegistry3();

    static {
        Registry.register(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class,
                Registry.withTag(ReflectUtils.annotate(Registered.class, new IntWrapper(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws the exception that ReflectUtils.unsupported builds for the first
        // argument.
        throw ReflectUtils.unsupported(obj);
    }
}
