/*
 * Resume point for a suspended DataLoader.load call: it stores the resume value, sets the sign bit
 * of label, and re-enters load with itself.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
    public Object result;
    public final DataLoader owner;
    public int label;
    public int index;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataLoader.load(this.owner, null, null, this);
    }

    public ContinuationState(DataLoader owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }
}
