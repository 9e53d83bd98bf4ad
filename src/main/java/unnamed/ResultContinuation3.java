/*
 * Continuation for SuspendIteration.iterate, with fields for its source, iterator and label.
 * Resuming stores the result, sets the label's sign bit and calls iterate again with this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResultContinuation3 extends Continuation3 {
    public Serializable source;
    public Iterator iterator;
    public Object result;
    public int label;

    public ResultContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendIteration.iterate(null, null, this);
    }
}
