/*
 * Handler whose reject always throws the exception that ReflectUtils.unexpectedValue builds from
 * the actual value; expected is ignored.
 */
package unnamed;

public final class ThrowingHandler4 implements BiHandler {
    public static final ThrowingHandler4 instance = new ThrowingHandler4();

    static {
        Class<Registered> type = Registered.class;
        Registry.register(ReflectUtils.entry(Registered.class, Registry.withFlag(ReflectUtils.entry(type, new IntWrapper(1)), 2)));
    }

    @Override
    public final void reject(Object actual, Object expected) {
        throw ReflectUtils.unexpectedValue(actual);
    }
}
