/*
 * Function0 that reads one value from a StatsHolder's trackList, chosen by the kind fixed at
 * construction.
 */
package unnamed;

public final class StatsValueSupplier implements Function0 {
   public final int kind;
   public final StatsHolder stats;

   public StatsValueSupplier(StatsHolder stats, int kind) {
      this.kind = kind;
      this.stats = stats;
   }

   @Override
   public final Object invoke() {
      // Kind 0 returns currentValue, kind 1 returns targetValue, and any other kind returns
      // upperBound minus lowerBound as a float. For example, bounds 2 and 10 give 8.0.
      switch (this.kind) {
         case 0:
            StatsHolder currentHolder = this.stats;
            return currentHolder.trackList.currentValue();
         case 1:
            StatsHolder targetHolder = this.stats;
            return targetHolder.trackList.targetValue();
         default:
            StatsHolder rangeHolder = this.stats;
            TrackList trackList = rangeHolder.trackList;
            return (float)(trackList.upperBound() - trackList.lowerBound());
      }
   }
}
