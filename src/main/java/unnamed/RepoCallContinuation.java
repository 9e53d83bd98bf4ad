/*
 * Resume state for a suspended BriefingRepository.getBriefings call: invokeSuspend stores the
 * resumed value, flags the label and re-enters getBriefings with this object. A suspension marker
 * is passed through; any other value is wrapped in a ResultBox.
 */
package unnamed;

public final class RepoCallContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final BriefingRepository repository;

    public RepoCallContinuation(BriefingRepository repository, BaseContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the call as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        Object value = repository.getBriefings(null, false, this);
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
