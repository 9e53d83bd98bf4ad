/*
 * Builds, once in its static initializer, a one-element array holding a reflective reference to an
 * instance getter.
 */
package unnamed;

public final class FuelManagerDelegates {
    public static final PropertyRef[] PROPERTIES;

    static {
        ReflectiveFunction instanceProperty = new ReflectiveFunction(FuelManagerDelegates.class, "instance", "getInstance()Lcom/github/kittinunf/fuel/core/FuelManager;", 0);
        ReflectionRegistry.INSTANCE.getClass();
        PROPERTIES = new PropertyRef[]{instanceProperty};
    }
}
