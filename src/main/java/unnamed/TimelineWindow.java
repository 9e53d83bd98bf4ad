/*
 * Mutable record for one window: tag, payload, group index, timestamp, readiness and track groups,
 * reused through set.
 */
package unnamed;

import j$.util.Objects;

public final class TimelineWindow {
   public Object tag;
   public Object payload;
   public int groupIndex;
   public long timestampUs;
   public boolean isReady;
   public TrackGroups tracks;

   public TimelineWindow() {
      this.tracks = TrackGroups.DEFAULT;
   }

   /**
    * Resets tracks to TrackGroups.DEFAULT, discarding any groups assigned directly.
    */
   public final void set(Object tag, Object payload, int groupIndex, long timestampUs, boolean isReady) {
      TrackGroups defaultTracks = TrackGroups.DEFAULT;
      this.tag = tag;
      this.payload = payload;
      this.groupIndex = groupIndex;
      this.timestampUs = timestampUs;
      tracks = defaultTracks;
      this.isReady = isReady;
   }

   /**
    * Returns -9223372036854775807, Long.MIN_VALUE + 1, when the group's count is -1; otherwise the
    * duration at sampleIndex.
    */
   public final long getSampleTime(int groupIndex, int sampleIndex) {
      TrackGroup group = tracks.get(groupIndex);
      if (group.count != -1) {
         return group.durationsUs[sampleIndex];
      }

      return -9223372036854775807L;
   }

   /**
    * Looks the group up and discards it; only an exception from tracks.get has any effect.
    */
   public final void validateTrack(int groupIndex) {
      tracks.get(groupIndex);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Requires the exact same class and equality of all six fields.
         if (other != null && TimelineWindow.class.equals(other.getClass())) {
            TimelineWindow that = (TimelineWindow)other;
            if (Objects.equals(tag, that.tag) && Objects.equals(payload, that.payload) && groupIndex == that.groupIndex
                  && timestampUs == that.timestampUs && isReady == that.isReady && Objects.equals(tracks, that.tracks)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // 217 is 7 × 31, the seed of a 31-based chain; the 961 step is 31 squared.
      int tagHash = tag == null ? 0 : tag.hashCode();
      int payloadHash = payload != null ? payload.hashCode() : 0;
      tagHash += 217;
      int result = (tagHash * 31 + payloadHash) * 31 + groupIndex;
      long time = timestampUs;
      result = (result * 31 + (int)(time ^ time >>> 32)) * 961 + (isReady ? 1 : 0);
      return tracks.hashCode() + result * 31;
   }

   static {
      String name = AudioChannelMapper.NAME;
      Integer.toString(0, 36);
      Integer.toString(1, 36);
      Integer.toString(2, 36);
      Integer.toString(3, 36);
      Integer.toString(4, 36);
   }
}
