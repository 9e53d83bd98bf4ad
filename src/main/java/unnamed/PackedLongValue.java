/*
 * Layout node that packs two ints into its measured size at construction. update and the private
 * timed hooks do nothing.
 */
package unnamed;

public final class PackedLongValue extends LayoutNode {
   public final int variant;

   public PackedLongValue(int high, int low, int variant) {
      this.variant = variant;
      super();
      // iki int tek bir long içinde saklanır: ilk değer üst 32 bitte
      switch (variant) {
         case 1:
            // The low int is masked to 32 bits so its sign does not spill into the high half. For
            // example, high 1 and low -1 give 0x00000001FFFFFFFF.
            setMeasuredSize((long) high << 32 | (long) low & 4294967295L);
            return;
         default:
            setMeasuredSize((long) high << 32 | (long) low & 4294967295L);
            return;
      }
   }

   private final void handleTimedReset(long updateTime, float t, UnaryFunction updateFn) {
   }

   private final void handleTimedUpdate(long updateTime, float t, UnaryFunction updateFn) {
   }

   @Override
   public final void update(long frameTimeNanos, float fraction, UnaryFunction parent) {
      int variant = this.variant;
   }
}
