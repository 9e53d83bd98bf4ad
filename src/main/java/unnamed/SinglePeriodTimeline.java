/*
 * Timeline with exactly one period and one window, both placeholders. Every period and window
 * query answers with index 0, a count of 1 or the shared PlaceholderPeriod.PLACEHOLDER_UID,
 * whatever index it is asked for.
 */
package unnamed;

public final class SinglePeriodTimeline extends ClockSource {
    public final MediaItemHolder mediaItem;

    public SinglePeriodTimeline(MediaItemHolder mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Reference comparison: only that exact UID object maps to index 0, and anything else,
        // even an equal object, gives -1.
        return uid == PlaceholderPeriod.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final TimelineWindow2 getPeriod(int periodIndex, TimelineWindow2 period, boolean setIds) {
        // Tag and uid are filled only when setIds is true. periodIndex is ignored because there is
        // a single period.
        Object tag = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? PlaceholderPeriod.PLACEHOLDER_UID : null;
        period.populate(tag, uid, 0, -9223372036854775807L, 0L, AdPlaybackInfo.NONE, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return PlaceholderPeriod.PLACEHOLDER_UID;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
        Object tag = TimelineWindow.TAG;
        window.set(mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0L);
        // The flag is assigned after set(), so it holds regardless of what set() left there.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
