/*
 * Resumes a suspended collector emit: it stores the resume input, sets the label's top bit and
 * calls emit again with a null value and itself as continuation.
 */
package unnamed;

public final class EmitContinuation9 extends Continuation3 {
   public int label;
   public Object firstValue;
   public Object input;
   public final Collector collector;

   public EmitContinuation9(Collector collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
