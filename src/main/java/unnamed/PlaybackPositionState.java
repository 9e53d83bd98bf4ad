/*
 * Immutable snapshot of ten playback values: the current and previous timeline, window and media
 * period, plus positions and buffered amounts. Equality and hashing cover all ten fields, so
 * snapshots with the same values are interchangeable as map keys.
 */
package unnamed;

import j$.util.Objects;

public final class PlaybackPositionState {

    public final long contentPositionUs;
    public final Task2 timeline;

    public final int windowIndex ;

    public final   MediaPeriodKey mediaPeriodId ;

    public final long positionUs;
    /**
     * previousTimeline and previousMediaPeriodId may be null, because equals compares them with
     * Objects.equals.
     */
    public final Task2 previousTimeline;
    public final int previousWindowIndex;
    public final  MediaPeriodKey previousMediaPeriodId;
    public final long bufferedPositionUs;

    public final long totalBufferedDurationUs;

    public PlaybackPositionState(long contentPositionUs, Task2 timeline, int windowIndex, MediaPeriodKey mediaPeriodId, long positionUs, Task2 previousTimeline, int previousWindowIndex, MediaPeriodKey previousMediaPeriodId, long bufferedPositionUs, long totalBufferedDurationUs) {
        this.contentPositionUs = contentPositionUs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousMediaPeriodId = previousMediaPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (object == null || PlaybackPositionState.class != object.getClass())
            return false;

        PlaybackPositionState playbackPositionState = (PlaybackPositionState)object;

        // The cheap primitive comparisons run first, so a mismatch ends the check before any
        // reference is compared. timeline is dereferenced directly and must be non-null.
        // mediaPeriodId and the previous references may be null.
        return contentPositionUs == playbackPositionState.contentPositionUs && windowIndex == playbackPositionState.windowIndex &&
                positionUs == playbackPositionState.positionUs && previousWindowIndex == playbackPositionState.previousWindowIndex &&
                bufferedPositionUs == playbackPositionState.bufferedPositionUs && totalBufferedDurationUs == playbackPositionState.totalBufferedDurationUs &&
                timeline.equals(playbackPositionState.timeline) && Objects.equals(mediaPeriodId, playbackPositionState.mediaPeriodId) &&
                Objects.equals(previousTimeline, playbackPositionState.previousTimeline) && Objects.equals(previousMediaPeriodId, playbackPositionState.previousMediaPeriodId);
    }

    @Override
    public int hashCode() {
        // Boxes the primitives and hashes the same ten fields that equals compares, so equal
        // snapshots get equal hash codes.
        return Objects.hash(Long.valueOf(contentPositionUs), timeline, Integer.valueOf(windowIndex), mediaPeriodId, Long.valueOf(positionUs), previousTimeline, Integer.valueOf(previousWindowIndex), previousMediaPeriodId, Long.valueOf(bufferedPositionUs), Long.valueOf(totalBufferedDurationUs));
    }
}
