/*
 * Singleton handler whose fail throws whatever ReflectUtils.unsupported builds for the value.
 * Loading the class registers one nested binding chain.
 */
package unnamed;

public final class TypeRegistry3 implements BiHandler {
    public static final TypeRegistry3 INSTANCE = new TypeRegistry3();

    @Override
    public final void fail(Object value, Object context) {
        throw ReflectUtils.unsupported(value);
    }

    static {
        Class<Registered> first = Registered.class;
        Class<Registered> second = Registered.class;
        Class<Registered> third = Registered.class;
        Class<Registered> fourth = Registered.class;
        Class<Registered> fifth = Registered.class;
        // The chain nests innermost first. A TagValue of 1 is bound to Registered and tagged 2,
        // then rebound and tagged again up to 6. The result is bound once more and registered.
        Registry.register(ReflectUtils.bind(Registered.class,
                Registry.withTag(ReflectUtils.bind(fifth,
                Registry.withTag(ReflectUtils.bind(fourth,
                Registry.withTag(ReflectUtils.bind(third,
                Registry.withTag(ReflectUtils.bind(second,
                Registry.withTag(ReflectUtils.bind(first, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
