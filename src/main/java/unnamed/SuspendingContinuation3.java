/*
 * Resumes a suspended RouteRepository.loadResult: it stores the result, sets the label's top bit,
 * re-enters loadResult and wraps any non-suspended outcome in a ResultWrapper.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation3 {
   public Object result;
   public int label;
   public final RouteRepository host;

   public SuspendingContinuation3(RouteRepository host, Continuation3 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = RouteRepository.loadResult(this.host, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
   }
}
