/*
 * A continuation that stores SuspendTask.execute's locals and progress across suspension. When
 * resumed, it records the incoming value and flags itself, then re-enters execute with itself.
 */
package unnamed;

public final class SuspendContinuation11 extends Continuation3 {
   public int index;
   public int label;
   public Object result;
   public ValueCollector collector;
   public Object resultValue;
   public int state;
   public final SuspendTask owner;

   public SuspendContinuation11(SuspendTask owner, Continuation3 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.resultValue = value;
      // marks the call as resumed
      this.state |= -2147483648;
      return SuspendTask.execute(this.owner, null, null, this);
   }
}
