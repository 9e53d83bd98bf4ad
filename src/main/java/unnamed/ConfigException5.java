/*
 * Checked exception that carries a message and no cause.
 */
package unnamed;

public final class ConfigException5 extends Exception {
    public ConfigException5(String message) {
        super(message);
    }
}
