/*
 * Exposes one shared JobHandle, built at class initialization from ValueFactory.DEFAULT_INSTANCE.
 */
package unnamed;

public abstract class SharedResources {

    public static final JobHandle instance = new JobHandle(ValueFactory.DEFAULT_INSTANCE);

}
