/*
 * Pauses or resumes the owner's scheduler depending on kind. The value 0 sets paused and
 * dispatches at once; any other value only clears the paused flag.
 */
package unnamed;

import java.util.Map;

public final class ConsumerAction implements StateApplier {
   public final int kind;
   public final Owner owner;

   public ConsumerAction(Owner owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void applyState(Object target, Map params) {
      int kind = this.kind;
      Owner w = this.owner;
      AdRequestHolder holder = (AdRequestHolder)target;
      switch (kind) {
         case 0: {
            Scheduler s = w.scheduler;
            s.paused = true;
            s.dispatch();
            return;
         }
         default: {
            w.scheduler.paused = false;
         }
      }
   }
}
