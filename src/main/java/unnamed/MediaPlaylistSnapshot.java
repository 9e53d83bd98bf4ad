/*
 * Immutable snapshot of a media playlist that stores the constructor's timing, flags, item lists,
 * metadata, DRM info and playback info. totalDurationUs is derived from the last part or segment.
 * positionUs is then clamped against that total, so the total must be computed before the
 * position.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MediaPlaylistSnapshot extends PlaylistBase {

    public final int sequenceNumber;
    public final boolean isLive;
    public final boolean isEnded;
    public final boolean hasEnd;
    public final long startTimeUs;
    public final boolean hasStart;
    public final long durationUs;
    public final long totalDurationUs;
    public final int partIndex;
    public final int targetIndex;
    public final long positionUs;
    public final boolean hasPosition;
    public final long windowStartUs;
    public final long windowEndUs;
    public final ImmutableList3 primaryItems;
    public final ImmutableList3 secondaryItems;
    public final ImmutableList3 extraItems;
    public final ImmutableMap3 metadata;
    public final PlaylistDrmInfo drmInfo;
    public final PlaylistSegment mediaSource;
    public final PlaylistPlaybackInfo playbackInfo;

    public MediaPlaylistSnapshot(
            int sequenceNumber,
            String name,
            List<String> trackList,
            long positionUs,
            boolean hasStart,
            long startTimeUs,
            boolean isLive,
            int partIndex,
            long durationUs,
            int targetIndex,
            long windowStartUs,
            long windowEndUs,
            boolean isEnded,
            boolean hasEnd,
            boolean isStarted,
            PlaylistPlaybackInfo playbackInfo,
            List<PlaylistSegment> primaryItems,
            List<PlaylistPart> secondaryItems,
            PlaylistDrmInfo drmInfo,
            Map<String, String> metaMap,
            List<? extends PlaylistSegment> gapItems,
            PlaylistSegment mediaSource) {

        super(trackList, name, isEnded);

        this.sequenceNumber = sequenceNumber;
        this.startTimeUs = startTimeUs;
        this.hasStart = hasStart;
        this.isLive = isLive;
        this.partIndex = partIndex;
        this.durationUs = durationUs;
        this.targetIndex = targetIndex;
        this.windowStartUs = windowStartUs;
        this.windowEndUs = windowEndUs;
        this.hasEnd = hasEnd;
        this.isEnded = isStarted;
        this.playbackInfo = playbackInfo;

        this.primaryItems = ImmutableList3.copyOf(primaryItems);
        this.secondaryItems = ImmutableList3.copyOf(secondaryItems);
        this.metadata = ImmutableMap3.copyOf(metaMap);
        this.extraItems = ImmutableList3.copyOf(gapItems);
        this.mediaSource = mediaSource;

        // Parts take priority over segments. For example, if the last part starts at 6,000,000 and
        // lasts 2,000,000, the total is 8,000,000. With no parts the last segment gives the total,
        // and with neither it is 0.
        if (!secondaryItems.isEmpty()) {
            PlaylistPart last = (PlaylistPart) ListUtils.getLast(secondaryItems);
            this.totalDurationUs = last.startUs + last.durationUs;
        } else if (!primaryItems.isEmpty()) {
            PlaylistEntry last = (PlaylistSegment) ListUtils.getLast(primaryItems);
            this.totalDurationUs = last.startUs + last.durationUs;
        } else {
            this.totalDurationUs = 0L;
        }

        // That exact sentinel value is kept unchanged. With a total of 10,000,000, a position of
        // 15,000,000 is capped to 10,000,000. A position of -2,000,000 counts back from the end to
        // 8,000,000, and -15,000,000 is floored at 0.
        this.positionUs =
                positionUs == -9223372036854775807L
                        ? -9223372036854775807L
                        : (positionUs >= 0
                        ? Math.min(this.totalDurationUs, positionUs)
                        : Math.max(0, this.totalDurationUs + positionUs));

        // Based on the raw argument, so any negative offset, including the sentinel, gives false.
        this.hasPosition = positionUs >= 0;
        this.drmInfo = drmInfo;
    }

    /**
     * Ignores the given list and returns this same instance.
     */
    @Override
    public final Object withTracks(List tracks) {
        return this;
    }
}
