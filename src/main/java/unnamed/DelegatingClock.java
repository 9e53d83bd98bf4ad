/*
 * Passes every Clock call, including awaiting, time reads and writes, task processing and sink and
 * channel lookups, straight to the wrapped clock. It adds no state and no behaviour of its own.
 */
package unnamed;

public final class DelegatingClock implements Clock {
    public final Clock delegate;

    /**
     * The BaseWrapper argument is neither stored nor used; only the clock is kept.
     */
    public DelegatingClock(BaseWrapper baseWrapper, Clock clock) {
        this.delegate = clock;
    }

    @Override
    public final Object awaitValue(ValueCallback callback, Continuation2 continuation) {
        return this.delegate.awaitValue(callback, continuation);
    }

    @Override
    public final Marker2 getMarker() {
        return this.delegate.getMarker();
    }

    @Override
    public final long getTime() {
        return this.delegate.getTime();
    }

    @Override
    public final void setTime(long time) {
        this.delegate.setTime(time);
    }

    @Override
    public final Object process(ClockTask task) {
        return this.delegate.process(task);
    }

    @Override
    public final ChannelSink getSink() {
        return this.delegate.getSink();
    }

    @Override
    public final ChannelHandle getChannel() {
        return this.delegate.getChannel();
    }
}
