/*
 * Carries out the AtomicOps compare-and-set and write hooks using plain monitors rather than
 * hardware atomics. Each compareAndSet method locks the SyncState, compares its field to the
 * expected value by reference identity, and replaces it only on a match, reporting whether it did.
 * The two WaiterNode setters write the field directly, with no lock.
 */
package unnamed;

public final class FieldUpdaterImpl extends AtomicOps {
   @Override
   public final boolean compareAndSetHead(SyncState state, PendingDispatch expected, PendingDispatch update) {
      // Holding the state's monitor turns read, compare and write into one step for every caller
      // that locks the same object.
      synchronized (state) {
         if (state.head != expected) {
            return false;
         } else {
            state.head = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetItem(SyncState state, Object expected, Object update) {
      synchronized (state) {
         if (state.item != expected) {
            return false;
         } else {
            state.item = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetTail(SyncState state, WaiterNode expected, WaiterNode update) {
      synchronized (state) {
         if (state.tail != expected) {
            return false;
         } else {
            state.tail = update;
            return true;
         }
      }
   }

   @Override
   public final void setNext(WaiterNode node, WaiterNode next) {
      node.next = next;
   }

   @Override
   public final void setThread(WaiterNode node, Thread thread) {
      node.thread = thread;
   }
}
