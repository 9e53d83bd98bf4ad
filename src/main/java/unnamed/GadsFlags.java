/*
 * Declares monitoring flags by key with their defaults: a session sample rate of 0.03 and four
 * enable switches, one per monitoring version, all defaulting to true. All five are created
 * together in the static block when the class first loads.
 */
package unnamed;

public abstract class GadsFlags {

    public static final AdsFlag CUI_MONITORING_SESSION_SAMPLE_RATE;

    public static final AdsFlag CUI_MONITORING_ENABLED;

    public static final AdsFlag CUI_MONITORING_V2_ENABLED;

    public static final AdsFlag CUI_MONITORING_V3_ENABLED;

    public static final AdsFlag CUI_MONITORING_V4_ENABLED;

    static {
        CUI_MONITORING_SESSION_SAMPLE_RATE = new AdsFlag("gads:cui_monitoring_session_sample_rate", Double.valueOf(0.03d), 3, 25);
        CUI_MONITORING_ENABLED = AdsFlag.ofBoolean("gads:cui_monitoring_enabled", true);
        CUI_MONITORING_V2_ENABLED = AdsFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);
        CUI_MONITORING_V3_ENABLED = AdsFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);
        CUI_MONITORING_V4_ENABLED = AdsFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);
    }
}
