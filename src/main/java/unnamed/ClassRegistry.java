/*
 * A singleton BiHandler whose accept always throws. Its static initializer runs one nested
 * registration chain when the class loads.
 */
package unnamed;

public final class ClassRegistry
implements BiHandler {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        // Built inside out: Registered.class is first bound to IntWrapper(1). Ten chain calls then
        // add 2 through 11, each wrapped in a further bind. complete receives the outermost bind.
        Registry.complete(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                Registry.chain(ReflectUtils.bind(Registered.class,
                new IntWrapper(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // The failure comes from ReflectUtils.unsupported for the first argument; nothing is
        // handled here.
        throw ReflectUtils.unsupported(object);
    }
}
