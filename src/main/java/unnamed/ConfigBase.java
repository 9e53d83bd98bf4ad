/*
 * Abstract Key subclass whose implementations supply a connection configuration.
 */
package unnamed;

public abstract class ConfigBase extends Key {
    public abstract ConnectionConfig getConfig();
}
