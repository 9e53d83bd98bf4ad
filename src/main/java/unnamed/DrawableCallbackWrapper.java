/*
 * Drawable.Callback adapter whose behaviour is fixed at construction by type. Type 0 turns every
 * callback into the host drawable's own invalidateSelf, scheduleSelf or unscheduleSelf call and
 * ignores which drawable asked. Type 1 passes each call, with its arguments, to the
 * Drawable.Callback held in wrapped, and drops the call while wrapped is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackWrapper implements Drawable.Callback {

    // 0 forwards to a host drawable, 1 to an optional callback
    public final int type;
    public Object wrapped; // Wrapped drawable can be drawable or callback

    /**
     * For type 0, wrapped must stay a HostDrawable because each callback casts it. A null host
     * throws on the first callback.
     */
    public DrawableCallbackWrapper(HostDrawable drawable) {
        this.type = 0;
        wrapped = drawable;
    }

    /**
     * Starts with no callback. Since wrapped is public and mutable, a callback can be set later,
     * and it must then be a Drawable.Callback or the cast in each callback throws.
     */
    public DrawableCallbackWrapper() {
        this.type = 1;
        wrapped = null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A type 1 wrapper forwards invalidation only when a callback is set.
        switch (type) {
            case 0:
                ((HostDrawable) wrapped).invalidateSelf();
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) wrapped;
                if (callback != null) {
                    callback.invalidateDrawable(who);
                }
                break;
        }
    }

    private void ignoreDrawable(Drawable drawable) {
        // Do nothing
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Type 0 drops who and lets the host schedule the runnable against itself at the given
        // time.
        switch (type) {
            case 0:
                ((HostDrawable) wrapped).scheduleSelf(what, when);
                break;
            default:
                // The default branch ends the switch, so it needs no break.
                Drawable.Callback callback = (Drawable.Callback) wrapped;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                }
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        switch (type) {
            case 0:
                ((HostDrawable) wrapped).unscheduleSelf(what);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) wrapped;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                }
        }
    }
}
