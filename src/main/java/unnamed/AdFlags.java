/*
 * Declares a fixed set of feature flags, each built once at class load by FeatureFlag.define from
 * a string key and a boolean default. Only adaptiveBannerFailInvalidAdSize defaults to true; the
 * others default to false. The class is abstract and has nothing but these constants, so callers
 * read the static fields directly.
 */
package unnamed;

public abstract class AdFlags {
    public static final FeatureFlag adapterInitializationRedButton = FeatureFlag.define("gads:adapter_initialization:red_button", false);
    public static final FeatureFlag adapterSettingsRedButton = FeatureFlag.define("gads:adapter_settings:red_button", false);
    public static final FeatureFlag mediationServingDomainRedButton = FeatureFlag.define("gads:mediation_serving_domain:red_button", false);
    public static final FeatureFlag bannerRefreshSequentialCachingRedButton = FeatureFlag.define("gads:banner_refresh_sequential_caching:red_button", false);
    public static final FeatureFlag adaptiveBannerFailInvalidAdSize = FeatureFlag.define("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static final FeatureFlag signalAdaptersRedButton = FeatureFlag.define("gads:signal_adapters:red_button", false);
    public static final FeatureFlag useNonTemplatedClientSdkcoreEnabled = FeatureFlag.define("gads:use_non_templated_client_sdkcore:enabled", false);
}
