/*
 * Holds one shared SettingsProvider, set to SettingsProvider.INSTANCE when the class loads.
 */
package unnamed;

public abstract class DefaultSettings
{
    public static final SettingsProvider DEFAULT;
    
    static {
        DEFAULT = SettingsProvider.INSTANCE;
    }
}
