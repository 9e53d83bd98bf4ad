package unnamed;

public final class EmitContinuation3 extends Continuation3 {
   public Object result;
   public int labelBits;
   public final FlowCollector flow;

   public EmitContinuation3(FlowCollector flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as resumed so emit continues its state machine.
      this.labelBits |= 0x80000000;
      return this.flow.emit(null, this);
   }
}
