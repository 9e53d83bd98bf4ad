/*
 * Wraps a seek-map timeline so its content starts offsetUs later. Incoming times are shifted back
 * by the offset before delegating, and the position from getOffsetPosition is shifted forward by
 * it. Times before the offset never reach the source.
 */
package unnamed;

public final class TimeOffsetWrapper implements SeekMapTimeline {
   public final SeekMapTimeline source;
   public final long offsetUs;

   public TimeOffsetWrapper(SeekMapTimeline source, long offsetUs) {
      this.source = source;
      this.offsetUs = offsetUs;
   }

   @Override
   public final SeekPoints sampleAtPosition(long timeUs, SeekPoints points, SeekPoints srcPoints, SeekPoints dstPoints) {
      // Before the offset the source is not consulted and points comes back as given. With offset
      // 500, time 1200 asks the source for 700.
      if (timeUs < this.offsetUs) {
         return points;
      }
      return this.source.sampleAtPosition(timeUs - this.offsetUs, points, srcPoints, dstPoints);
   }

   @Override
   public final SeekPoints sampleAtStart(SeekPoints points, SeekPoints srcPoints, SeekPoints dstPoints) {
      // Looks up the delta at the shifted start position. That position reaches the source only
      // when the source's own position is non-negative, since it then lies at or after offsetUs.
      return this.deltaAtPosition(this.getOffsetPosition(points, srcPoints, dstPoints), points, srcPoints, dstPoints);
   }

   @Override
   public final long getOffsetPosition(SeekPoints afterPoints, SeekPoints afterSrcPoints, SeekPoints afterDstPoints) {
      return this.source.getOffsetPosition(afterPoints, afterSrcPoints, afterDstPoints) + this.offsetUs;
   }

   @Override
   public final boolean isLive() {
      return this.source.isLive();
   }

   @Override
   public final boolean equals(Object obj) {
      // Equality uses both source and offset, matching hashCode, so equal wrappers hash alike.
      return !(obj instanceof TimeOffsetWrapper) ? false : ((TimeOffsetWrapper)obj).offsetUs == this.offsetUs && ObjectUtils.equals(((TimeOffsetWrapper)obj).source, this.source);
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode() * 31 + (int)(this.offsetUs ^ this.offsetUs >>> 32);
   }

   @Override
   public final SeekPoints deltaAtPosition(long timeUs, SeekPoints points, SeekPoints srcPoints, SeekPoints dstPoints) {
      // Unlike sampleAtPosition, the early case here returns dstPoints.
      if (timeUs < this.offsetUs) {
         return dstPoints;
      }
      return this.source.deltaAtPosition(timeUs - this.offsetUs, points, srcPoints, dstPoints);
   }
}
