/*
 * Declares crash-loop configuration flags as static constants, each created through AdsFlag with a
 * string key and a default value: the boolean flags all default to false and the two count flags
 * default to -1.
 */
package unnamed;

public abstract class CrashLoopFlags {
    public static final AdsFlag ALWAYS_ENABLE_CRASH_LOOP_COUNTER = AdsFlag.booleanFlag("gads:always_enable_crash_loop_counter_v3:enabled", false);
    public static final AdsFlag CRASH_LOOP_STATS_SIGNAL;
    public static final AdsFlag CRASH_WITHOUT_FLAG_WRITE_COUNT;
    public static final AdsFlag CRASH_WITHOUT_WRITE_RESET_COUNT;
    public static final AdsFlag INIT_WITHOUT_FLAG_WRITE_COUNT;
    public static final AdsFlag INIT_WITHOUT_WRITE_RESET_COUNT;
    public static final AdsFlag RESET_APP_SETTINGS;
    public static final AdsFlag RESET_COUNTS_ON_FAILURE_SERVICE;
    public static final AdsFlag RESET_COUNTS_ON_LOCAL_FLAG_SAVE;
    public static final AdsFlag RESET_COUNTS_ON_SUCCESSFUL_SERVICE;

    static {
        // b is always false, so every boolean flag set with it defaults to off, the same as the
        // two flags given a literal false.
        final boolean b = false;
        CRASH_LOOP_STATS_SIGNAL = AdsFlag.booleanFlag("gads:crash_loop_stats_signal_v3:enabled", false);
        CRASH_WITHOUT_FLAG_WRITE_COUNT = AdsFlag.booleanFlag("gads:crash_without_flag_write_count_v3:enabled", b);
        // longFlag takes the default first and the key second, the reverse of the argument order
        // booleanFlag uses.
        CRASH_WITHOUT_WRITE_RESET_COUNT = AdsFlag.longFlag(-1L, "gads:crash_without_write_reset_v3:count");
        INIT_WITHOUT_FLAG_WRITE_COUNT = AdsFlag.booleanFlag("gads:init_without_flag_write_count_v3:enabled", b);
        INIT_WITHOUT_WRITE_RESET_COUNT = AdsFlag.longFlag(-1L, "gads:init_without_write_reset_v3:count");
        RESET_APP_SETTINGS = AdsFlag.booleanFlag("gads:reset_app_settings_v3:enabled", b);
        RESET_COUNTS_ON_FAILURE_SERVICE = AdsFlag.booleanFlag("gads:reset_counts_on_failure_service_v3:enabled", b);
        RESET_COUNTS_ON_LOCAL_FLAG_SAVE = AdsFlag.booleanFlag("gads:reset_counts_on_local_flag_save_v3:enabled", b);
        RESET_COUNTS_ON_SUCCESSFUL_SERVICE = AdsFlag.booleanFlag("gads:reset_counts_on_successful_service_v3:enabled", b);
    }
}
