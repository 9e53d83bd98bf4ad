/*
 * Shared PairConsumer whose accept throws its first argument as unchecked and ignores the second;
 * the static block registers a binding when the class loads.
 */
package unnamed;

/**
 * Callback that throws its first argument.
 */
public final class ThrowingCallback implements PairConsumer {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    @Override
    public final void accept(Object thrower, Object params) {
        throw ReflectUtils.asUnchecked(thrower);
    }

    static {
        Registry.register(ReflectUtils.bindType(Registered.class,
            Registry.withPriority(ReflectUtils.bindType(Registered.class, new IntWrapper(1)), 2)));
    }
}
