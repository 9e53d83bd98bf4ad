/*
 * Flags for separate URL generation, on by default, and a URL cache size that defaults to 200.
 */
package unnamed;

public abstract class ConfigKeys {

    public static final AdsFlag SEPARATE_URL_GENERATION_ENABLED = AdsFlag.ofBoolean("gads:separate_url_generation:enabled", true);

    public static final AdsFlag URL_CACHE_MAX_SIZE = AdsFlag.ofLong(200L, "gads:url_cache:max_size");
}
