/*
 * Resume point for a suspended PlaybackController.receive call. invokeSuspend stores the resumed
 * value in result and calls receive again, passing this object as its continuation.
 */
package unnamed;

public final class ReceiverContinuation extends ContinuationImpl {
    public final PlaybackController this$0;
    public Object result;
    public int label;
    public StateHolder stateHolder;

    public ReceiverContinuation(PlaybackController playbackController, ContinuationImpl continuation) {
        super(continuation);
        this$0 = playbackController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the label so the call resumes instead of starting over
        label |= Integer.MIN_VALUE;
        return this$0.receive(0L, this);
    }
}
