/*
 * Wraps a media period and shifts every position by offsetUs. Positions passed inward have the
 * offset subtracted, and positions coming back have it added. selectTracks unwraps the caller's
 * streams to their inner streams, then rewraps the results in OffsetStream. Source callbacks are
 * forwarded to the caller's callback with this wrapper as the period. prepare must run first,
 * because it stores the callback that onPrepared and onContinueLoadingRequested require to be
 * non-null.
 */
package unnamed;

import java.util.Objects;

public final class OffsetMediaPeriod implements Config, PeriodCallback {
    public PeriodCallback callback;
    /**
     * Source time equals outer time minus offsetUs. With an offset of 1,000,000, an outer position
     * of 5,000,000 reaches the source as 4,000,000 and comes back as 5,000,000.
     */
    public final long offsetUs;
    public final Config source;

    public OffsetMediaPeriod(Config source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void onPrepared(Config period) {
        PeriodCallback callback = this.callback;
        // Called before prepare, this fails with NullPointerException.
        Objects.requireNonNull(callback);
        callback.onPrepared(this);
    }

    @Override
    public final long selectTracks(
            SelectedTrack[] selections, boolean[] mayRetain, StreamSlot[] streams, boolean[] resetFlags, long positionUs) {
        StreamSlot[] innerStreams = new StreamSlot[streams.length];

        for (int i = 0; i < streams.length; ++i) {
            // Each slot must hold an OffsetStream or null; any other type throws
            // ClassCastException.
            OffsetStream stream = (OffsetStream) streams[i];
            innerStreams[i] = stream != null ? stream.inner : null;
        }

        Config source = this.source;
        long offset = this.offsetUs;
        long result = source.selectTracks(selections, mayRetain, innerStreams, resetFlags, positionUs - offset);

        for (int i = 0; i < streams.length; ++i) {
            // A slot the source cleared is cleared here too. A new or changed inner stream gets a
            // fresh wrapper, and an unchanged one keeps its existing wrapper.
            if (innerStreams[i] == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetStream) streams[i]).inner != innerStreams[i]) {
                streams[i] = new OffsetStream(innerStreams[i], offset);
            }
        }

        // The position the source returns is shifted back to outer time.
        return result + offset;
    }

    @Override
    public final void maybeThrowPrepareError() {
        String tag = AudioUtil.TAG;
        this.source.maybeThrowPrepareError();
    }

    @Override
    public final long getBufferedPositionUs() {
        long position = this.source.getBufferedPositionUs();
        // Long.MIN_VALUE is returned as is rather than shifted, so it stays distinguishable from a
        // real position.
        return position == Long.MIN_VALUE ? Long.MIN_VALUE : position + this.offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters parameters) {
        long offset = this.offsetUs;
        return this.source.getAdjustedSeekPositionUs(positionUs - offset, parameters) + offset;
    }

    @Override
    public final void reevaluateBuffer() {
        this.source.reevaluateBuffer();
    }

    @Override
    public final long seekToUs(long positionUs) {
        Config source = this.source;
        long offset = this.offsetUs;
        positionUs = source.seekToUs(positionUs - offset);
        return positionUs + offset;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(LoadingSource loadingSource) {
        Config period = (Config) loadingSource;
        LoadingCallback callback = this.callback;
        Objects.requireNonNull(callback);
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long getNextLoadPositionUs() {
        long position = this.source.getNextLoadPositionUs();
        return position == Long.MIN_VALUE ? Long.MIN_VALUE : position + this.offsetUs;
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        // The callback is stored before the source prepares, so it is already in place whenever
        // the source calls onPrepared.
        this.callback = callback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final RouteNode getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadingInfo info) {
        // Only the position is shifted; speed and last rebuffer time are copied unchanged into a
        // new LoadingInfo.
        LoadingInfoBuilder builder = new LoadingInfoBuilder(0);
        long positionUs = info.positionUs;
        builder.speed = info.speed;
        builder.lastRebufferMs = info.lastRebufferMs;
        builder.positionUs = positionUs - this.offsetUs;
        LoadingInfo shifted = new LoadingInfo(builder);
        return this.source.continueLoading(shifted);
    }

    @Override
    public final long readDiscontinuity() {
        long position = this.source.readDiscontinuity();
        // This value is returned unshifted, just as Long.MIN_VALUE is in the buffered and
        // next-load getters.
        return position == -9223372036854775807L ? -9223372036854775807L : position + this.offsetUs;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.source.setPositionUs(positionUs - this.offsetUs);
    }
}
