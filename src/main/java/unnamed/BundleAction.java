/*
 * Writes request values into a RequestBundles target, choosing the branch by the kind code fixed
 * at construction. apply fills the primary bundle, or for kind 0 a child bundle of it, from the
 * payload and flag. applySecondary writes only for kind 1, and it writes into the secondary
 * bundle. Each call casts the target to RequestBundles and the payload to the type its kind
 * expects, so a kind paired with the wrong payload type fails with ClassCastException.
 */
package unnamed;

import android.os.BaseBundle;

public final class BundleAction implements BundleConsumer {
    /**
     * Kind 0 expects a String id, kind 1 a String value, and every other kind an Orientation or
     * null.
     */
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public BundleAction(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    private final void ignore(Object target) {}

    private final void discard(Object target) {}

    @Override
    public final void apply(Object target) {
        switch (this.kind) {
            case 0: {
                String id = (String) this.payload;
                RequestBundles bundles = (RequestBundles) target;
                // A null id writes nothing at all, and no child bundle is requested.
                if (id != null) {
                    BaseBundle child = IdentityFactory.childBundle(bundles.primary, "");
                    // The id and the flag go into the child bundle under afai and is_afai_lat, not
                    // into the primary bundle itself.
                    child.putString("afai", id);
                    child.putBoolean("is_afai_lat", flag);
                }
                break;
            }

            case 1: {
                BaseBundle bundle = ((RequestBundles) target).primary;
                bundle.putString("", (String) payload);
                // When flag is set, a second string is written to the primary bundle after the
                // payload.
                if (flag) {
                    bundle.putString("", "1");
                }
                break;
            }

            default: {
                BaseBundle bundle = ((RequestBundles) target).primary;
                BooleanFlagKey key = FlagKeys.APP_SWITCHED;
                // app_switched is written only while the APP_SWITCHED flag in the current registry
                // is true. Because the looked-up value is unboxed, a null entry throws
                // NullPointerException.
                if ((Boolean) FlagsRegistry.current.flags.get(key)) {
                    bundle.putBoolean("app_switched", flag);
                }

                Orientation orientation = (Orientation) this.payload;
                // The orientation step runs whatever the flag check decided. A null payload skips
                // it, and only values 1 and 2 write a string, so any other value writes nothing.
                if (orientation != null) {
                    int value = orientation.value;
                    if (value == 1) {
                        bundle.putString("", "");
                    } else if (value == 2) {
                        bundle.putString("", "");
                    }
                }
            }
        }

    }

    @Override
    public final void applySecondary(Object target) {
        // Only kind 1 touches the secondary bundle; kind 0 and all other kinds leave it unchanged.
        switch (this.kind) {
            case 0:
                break;

            case 1:
                ((RequestBundles) target).secondary.putString("", (String) payload);
                break;

            default:
                return;
        }
    }
}
