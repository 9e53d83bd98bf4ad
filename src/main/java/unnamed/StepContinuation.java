/*
 * Holds the saved state of a suspended buildCalendarList call: context, two lists, an index and
 * the last result. On resume it calls that method again with itself as the continuation.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class StepContinuation extends Continuation3 {
   public Context context;
   public List results;
   public List entries;
   public int index;
   public Object result;
   public int stateBits;
   public final SuspendFlow owner;

   public StepContinuation(SuspendFlow owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as resumed so the suspended method continues its state machine.
      this.stateBits |= 0x80000000;
      // The nulls and zero are placeholders. The resumed method reads its progress from this
      // continuation's fields.
      return this.owner.buildCalendarList(null, null, null, 0, this);
   }
}
