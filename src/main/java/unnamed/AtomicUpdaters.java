/*
 * Implements FutureAtomicHelper's field operations with five AtomicReferenceFieldUpdaters supplied
 * by the caller. The two set methods write WaiterNode fields with lazySet. The three cas methods
 * route a FutureState field swap through AtomicUpdaterOps.compareAndSet. Each updater must be
 * built for the field its method touches, since nothing here checks that pairing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends FutureAtomicHelper {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater2;
   public final AtomicReferenceFieldUpdater threadUpdater2;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater nextUpdater2, AtomicReferenceFieldUpdater threadUpdater2, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.nextUpdater2 = nextUpdater2;
      this.threadUpdater2 = threadUpdater2;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode next) {
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }

   @Override
   public final boolean casWaiters(FutureState future, ListenerNode expect, ListenerNode update) {
      return AtomicUpdaterOps.compareAndSet(this.threadUpdater2, future, expect, update);
   }

   @Override
   public final boolean casValue(FutureState future, Object expect, Object update) {
      return AtomicUpdaterOps.compareAndSet(this.valueUpdater, future, expect, update);
   }

   @Override
   public final boolean casNext(FutureState future, WaiterNode expect, WaiterNode update) {
      return AtomicUpdaterOps.compareAndSet(this.nextUpdater2, future, expect, update);
   }
}
