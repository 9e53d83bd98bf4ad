/*
 * Continuation holding a result, a label and two saved floats for its owner. Resuming stores the
 * result, flags the label and calls PeriodicRefresher.fetchSnapshot again with this object.
 */
package unnamed;

public final class OwnerContinuation extends Continuation3 {
   public Object result;
   public int label;
   public float savedFirst;
   public float savedSecond;
   public final PeriodicRefresher owner;

   public OwnerContinuation(PeriodicRefresher owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and keeps the low bits of label as they were.
      this.label |= Integer.MIN_VALUE;
      return PeriodicRefresher.fetchSnapshot(this.owner, (Continuation3) this);
   }
}
