/*
 * Single dispatcher instance that sends every task to one g81 scheduler created in the static
 * initializer from gc7's values. dispatch and dispatchYield differ only in the flag passed to
 * g81.n, and toString reports the instance as Dispatchers.Default.
 */
package unnamed;

public final class MainDispatcher extends CloseableResource
{
    public static final MainDispatcher INSTANCE;
    public g81 scheduler;

    @Override
    public final CoroutineDispatcher2 limitedParallelism(int parallelism) {
        // evaluated for the parallelism that is passed in
        rgd.b(parallelism);
        CoroutineDispatcher2 this1;
        // Returns itself when gc7.c is at most the parallelism; otherwise it defers to the base class.
        if (parallelism >= gc7.c) {
            this1 = this;
        }
        else {
            this1 = super.limitedParallelism(parallelism);
        }
        return this1;
    }

    @Override
    public final void close() {
        // Closing is refused, so the one shared instance stays usable for every caller.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(final ChannelSink channelSink, final Runnable runnable) {
        g81.n(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(final ChannelSink channelSink, final Runnable runnable) {
        g81.n(this.scheduler, runnable, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        final int c = gc7.c;
        final int d = gc7.d;
        final long e = gc7.e;
        final String a = gc7.a;
        // The scheduler field is set once here, right after the single INSTANCE is created.
        INSTANCE = new MainDispatcher();
        MainDispatcher.INSTANCE.scheduler = new g81(c, d, e, a);
    }
}
