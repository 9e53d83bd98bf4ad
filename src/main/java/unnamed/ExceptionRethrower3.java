/*
 * Singleton handler whose handle throws the exception that ReflectUtils builds from the first
 * argument and ignores the second. Loading the class registers a value built from four nested
 * create and wrap calls, numbered 1 to 4.
 */
package unnamed;

public final class ExceptionRethrower3 implements BiHandler {
    public static final ExceptionRethrower3 INSTANCE = new ExceptionRethrower3();

    static {
        Registry.register(ReflectUtils.create(Registered.class, Registry.wrap(ReflectUtils.create(Registered.class, Registry.wrap(ReflectUtils.create(Registered.class, Registry.wrap(ReflectUtils.create(Registered.class, new IntWrapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object other) {
        throw ReflectUtils.toException(value);
    }
}
