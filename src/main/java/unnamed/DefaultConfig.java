/*
 * Singleton that holds one shared spring spec, built once from fixed parameters.
 */
package unnamed;

public final class DefaultConfig {

    public static final DefaultConfig INSTANCE = new DefaultConfig();

    public static final SpringSpec SPRING = SettingsFactory.createSpring(0.9f, 1400.0f, null, 4);
}
