/*
 * Continuation for a suspended joinAll. invokeSuspend saves the resumed result, sets the top bit
 * of resultState, and re-enters joinAll with this object, so joinAll can tell the call is a
 * resumption.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation3 {
    public int index;
    public Iterator iterator;
    public Object result;
    public int resultState;

    public IteratorContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return CoroutineJoinKt.joinAll(null, this);
    }
}
