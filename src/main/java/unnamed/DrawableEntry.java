/*
 * Groups a Drawable, an enabled flag and a ColorSpec as one list item, and compares and hashes
 * instances by these three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableEntry extends BaseListItem {

    public final Drawable drawable;
    public final boolean enabled;
    public final ColorSpec option;

    public DrawableEntry(final Drawable drawable, final boolean enabled, final ColorSpec option) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.option = option;
    }

    @Override
    public boolean equals(final Object o) {
        // option is compared by reference with ==, while drawable goes through
        // ObjectUtils.areEqual.
        return this == o || o instanceof DrawableEntry
                && ObjectUtils.areEqual(this.drawable, ((DrawableEntry) o).drawable)
                && this.enabled == ((DrawableEntry) o).enabled
                && this.option == ((DrawableEntry) o).option;
    }

    @Override
    public int hashCode() {
        int result = this.drawable.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (this.enabled ? 1231 : 1237);
        result = 31 * result + this.option.hashCode();
        return result;
    }
}
