/*
 * A stateless BiHandler whose handle call always throws the exception ReflectUtils.toException
 * builds from its first argument and ignores the second. Loading the class also runs a Registry
 * registration chain built around Registered.
 */
package unnamed;

public final class ExceptionThrower implements BiHandler {
    public static final ExceptionThrower INSTANCE;

    static {
        Class clazz = Registered.class;
        Class clazz2 = Registered.class;
        INSTANCE = new ExceptionThrower();
        Registry.register(ReflectUtils.forClass(Registered.class, Registry.nest(ReflectUtils.forClass(clazz2, Registry.nest(ReflectUtils.forClass(clazz, new IntWrapper(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object object, Object object2) {
        throw ReflectUtils.toException(object);
    }

    public ExceptionThrower() {
    }
}
