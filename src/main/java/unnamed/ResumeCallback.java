/*
 * Bridges a result callback to an EventSource continuation and resumes it only while isCompleted
 * reports false, so later results are dropped. The mode set at construction decides whether the
 * value is passed on directly or wrapped as a failure.
 */
package unnamed;

public final class ResumeCallback implements ResultListener {
    public final int mode;
    public final EventSource continuation;

    public ResumeCallback(EventSource continuation, int i) {
        this.mode = i;
        this.continuation = continuation;
    }

    // Mode 0 resumes with the value itself; any other mode resumes with a failure.
    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                EventSource eventSource = this.continuation;
                if (!eventSource.isCompleted()) {
                    eventSource.resumeWith(result);
                    return;
                }
                return;
            default:
                // In any nonzero mode the result must be a Throwable; getClass makes a null one
                // throw before it is wrapped in FailureResult.
                Throwable th = (Throwable) result;
                EventSource eventSource2 = this.continuation;
                if (!eventSource2.isCompleted()) {
                    th.getClass();
                    eventSource2.resumeWith(new FailureResult(th));
                    return;
                }
                return;
        }
    }
}
