/*
 * Wraps platform WindowInsets for a g28 owner and adds display-cutout access. Consuming the cutout
 * builds a new g28 from the platform's consumed insets, and a present cutout is handed out inside
 * a DisplayCutoutWrapper.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import j$.util.Objects;

public class DisplayCutoutInsets extends InsetsImplBase {
    public DisplayCutoutInsets(g28 owner, WindowInsets insets) {
        super(owner, insets);
    }

    @Override
    public g28 consumeDisplayCutout() {
        WindowInsets consumed = this.platformInsets.consumeDisplayCutout();
        return g28.g(consumed, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets that = (DisplayCutoutInsets) other;
        // Equal only when platform insets, saved state and flags all match; j$ Objects.equals
        // treats two nulls as equal.
        return Objects.equals(this.platformInsets, that.platformInsets) && Objects.equals(this.savedState, that.savedState) && PlatformInsetsImpl.flagsEqual(this.flags, that.flags);
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        // When the platform reports no cutout, the result is null rather than an empty wrapper.
        if (cutout == null) return null;
        return new DisplayCutoutWrapper(cutout);
    }

    @Override
    public int hashCode() {
        // Hashes the platform insets alone, which stays consistent with equals because equal
        // instances have equal platformInsets.
        return this.platformInsets.hashCode();
    }

    /**
     * Copy constructor that passes the source instance on to the base class.
     */
    public DisplayCutoutInsets(g28 owner, DisplayCutoutInsets other) {
        super(owner, other);
    }
}
