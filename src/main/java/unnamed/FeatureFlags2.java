/*
 * Holds a single static vhd value, created once at class load by nm8.c.d.
 */
package unnamed;

public final class FeatureFlags2 {

    public static final vhd defaultFlag =
        nm8.c.d("", false);
}
