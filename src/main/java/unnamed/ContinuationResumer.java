package unnamed;

public final class ContinuationResumer extends BaseCallback {
    public final ContinuationCallback continuation;

    public ContinuationResumer(ContinuationCallback continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isHandled() {
        // Returning false leaves the failure unhandled by this callback.
        return false;
    }

    // Resumes the continuation with the job's final state, as a failure if it completed exceptionally.
    @Override
    public final void onFailure(Throwable cause) {
        // The cause argument is not used; the outcome is always read from the job's state.
        Object state = getJob().getState();
        if (state instanceof CompletedExceptionally) {
            continuation.resumeWith(ResultFactory.createFailure(((CompletedExceptionally) state).cause));
            return;
        }
        continuation.resumeWith(AnimationHelpers.unwrapState(state));
    }
}
