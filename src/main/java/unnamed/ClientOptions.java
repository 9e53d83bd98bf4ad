/*
 * Holds a settings source, an enabled flag and a callback id, plus a volatile cached name that
 * starts as null.
 */
package unnamed;

public final class ClientOptions {
    public final SettingsSource settings;
    public final boolean enabled;
    public final PathwayId callback;
    public volatile String cachedName = null;

    public ClientOptions(SettingsSource settingsSource, boolean z, PathwayId pathwayId) {
        this.settings = settingsSource;
        this.enabled = z;
        this.callback = pathwayId;
    }
}
