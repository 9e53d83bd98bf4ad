/*
 * Adds a mutable long value to an input buffer of the given size.
 */
package unnamed;

public final class LongSlot extends InputBuffer {
   public long value;

   public LongSlot(int size) {
      super(size);
   }
}
