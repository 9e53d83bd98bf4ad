/*
 * Resumption record for CoroutineJoinKt.joinAllArray that holds a saved array and three int slots.
 * Resuming stores the value, sets label's top bit and calls joinAllArray again.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation3 {
    public Object[] L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation2 $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineJoinKt.joinAllArray(null, this);
    }
}
