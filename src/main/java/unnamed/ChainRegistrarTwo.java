/*
 * Registers a chain that wraps the value 1 in three bound ClassType layers, indexed 2, 3 and 4
 * from the inside out, and offers a shared handler whose accept only throws.
 */
package unnamed;

public final class ChainRegistrarTwo implements BiHandler {
    /**
     * Reading INSTANCE initializes the class, and that also runs the registration in the static
     * block below.
     */
    public static final ChainRegistrarTwo INSTANCE = new ChainRegistrarTwo();

    static {
        // Builds a nested chain with the indices 2 to 4 and registers it.
        Registry.register(ReflectUtils.bind(
                ClassType.class,
                Registry.indexed(ReflectUtils.bind(
                        ClassType.class,
                        Registry.indexed(ReflectUtils.bind(
                                ClassType.class,
                                Registry.indexed(ReflectUtils.bind(
                                        ClassType.class,
                                        new IntWrapper(1)
                                ), 2)
                        ), 3)
                ), 4)
        ));
    }

    @Override
    public final void accept(Object o1, Object o2) {
        // o2 is unused; the thrown value comes from ReflectUtils.failure(o1).
        throw ReflectUtils.failure(o1);
    }
}
