/*
 * Continuation frame for DriverProfileRepository.invokeWithTokenRetry. Resuming stores the result,
 * sets the top bit of label and calls that method again with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation3 {
   public int label;
   public Object result;
   public final DriverProfileRepository this$0;
   public UnaryFunction collector;
   public ApiError state;

   public SuspendingContinuation(DriverProfileRepository repository, Continuation3 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeWithTokenRetry(null, this);
   }
}
