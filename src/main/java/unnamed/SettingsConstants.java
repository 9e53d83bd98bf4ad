/*
 * Four shared SettingsOption values, one for each pairing of a null or MapHelper.kindTwelve first
 * argument with the flag false or true.
 */
package unnamed;

public abstract class SettingsConstants {

    public static final SettingsOption NONE = new SettingsOption(null, false);
    public static final SettingsOption NONE_WITH_FLAG = new SettingsOption(null, true);
    public static final SettingsOption DEFAULT = new SettingsOption(MapHelper.kindTwelve, false);
    public static final SettingsOption DEFAULT_WITH_FLAG = new SettingsOption(MapHelper.kindTwelve, true);
}
