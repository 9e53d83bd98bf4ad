/*
 * Holds one boolean feature flag from the default flag source, off by default.
 */
package unnamed;

public final class FeatureFlags3 {

    public static final FeatureFlag FLAG = FlagSources.DEFAULT.booleanFlag("", false);
}
