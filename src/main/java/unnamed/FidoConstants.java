/*
 * The static block reads shared feature values, builds a FIDO feature name and exposes a
 * HostCallbacks that wraps Boolean.FALSE.
 */
package unnamed;

public final class FidoConstants {
    public static final HostCallbacks FALSE_FLAG;

    static {
        int n = ServiceFeatures.VERSION;
        Object[] objectArray = FeatureSets.ALL;
        new FeatureName("FIDO");
        FALSE_FLAG = new HostCallbacks(Boolean.FALSE);
    }
}
