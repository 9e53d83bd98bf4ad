/*
 * Registers Registered.class with Registry once, when the class is first initialized. It also
 * exposes one shared handler whose apply never returns normally.
 */
package unnamed;

public final class ClassRegistration2 implements BiHandler {
    public static final ClassRegistration2 INSTANCE = new ClassRegistration2();

    static {
        Class<Registered> entity = Registered.class;
        Class<Registered> entity2 = Registered.class;
        // The value is built from the inside out. An entry pairs Registered.class with
        // IntWrapper(1), that entry is nested with 2, the result is nested with 3, and that is
        // paired with Registered.class again before it reaches Registry.register.
        Registry.register(
                ReflectUtils.entry(
                        Registered.class,
                        Registry.nest(
                                ReflectUtils.entry(
                                        entity2,
                                        Registry.nest(
                                                ReflectUtils.entry(
                                                        entity,
                                                        new IntWrapper(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void apply(Object first, Object second) {
        // Only first is used: it goes to ReflectUtils.unexpected and the resulting throwable is
        // thrown, so every call ends in an exception.
        throw ReflectUtils.unexpected(first);
    }
}
