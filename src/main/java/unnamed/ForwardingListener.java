/*
 * Passes four lqd callbacks (G2, a2, d0, zzh) on to an optional delegate and leaves the other
 * seven empty. d0 and zzh also notify the tracker, after the delegate has been called.
 */
package unnamed;

public final class ForwardingListener implements lqd {
    public final lqd delegate;
    public final tka tracker;

    /**
     * The gla source is stored as the tka tracker; it must be non-null because d0 and zzh call it
     * unconditionally.
     */
    public ForwardingListener(gla source, lqd task) {
        this.tracker = source;
        this.delegate = task;
    }

    @Override
    public final void G2() {
        final lqd listener = this.delegate;

        if (listener != null) {
            listener.G2();
        }
    }

    @Override
    public final void I1() {
    }

    @Override
    public final void N0() {
    }

    @Override
    public final void R() {
    }

    @Override
    public final void Y0() {
    }

    @Override
    public final void a2() {
        final lqd listener = this.delegate;

        if (listener != null) {
            listener.a2();
        }
    }

    @Override
    public final void d0(final int errorCode) {
        final lqd listener = this.delegate;

        if (listener != null) {
            listener.d0(errorCode);
        }

        // Runs even when delegate is null, so H is called on every d0.
        tracker.H();
    }

    @Override
    public final void j1() {
    }

    @Override
    public final void p0() {
    }

    @Override
    public final void w1() {
    }

    @Override
    public final void zzh() {
        final lqd listener = this.delegate;
        if (listener != null) {
            listener.zzh();
        }

        tracker.D();
    }
}
