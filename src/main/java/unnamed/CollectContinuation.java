/*
 * Holds the suspended state of FlowOperator.collect. The saved receiver, the iterator and two ints
 * survive between calls. Resuming stores the result, sets the top bit of label and calls collect
 * again with this object.
 */
package unnamed;

import java.util.Iterator;

public final class CollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public CollectReceiver L$0;
    public Iterator L$1;
    public int I$0;
    public int I$1;
    public final FlowOperator this$0;

    public CollectContinuation(FlowOperator flowOperator, Continuation2 continuation) {
        super(continuation);
        this.this$0 = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
