/*
 * Pairs a Bytes config with its ConfigOwner in two final fields.
 */
package unnamed;

public final class ConfigPair {

    public final ConfigOwner owner;
    public final Bytes config;

    public ConfigPair(Bytes config, ConfigOwner owner) {
        this.owner = owner;
        this.config = config;
    }
}
