/*
 * Continuation that stores a resumed value and re-enters PlaybackCoordinator.resume, passing
 * itself.
 */
package unnamed;

public final class ProcessContinuation extends Continuation3 {
    public final PlaybackCoordinator owner;
    public Object result;
    public int label;

    public ProcessContinuation(PlaybackCoordinator owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
