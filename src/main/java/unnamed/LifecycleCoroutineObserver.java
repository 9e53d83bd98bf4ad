/*
 * Ties a coroutine to a window of lifecycle events. On startEvent it launches a
 * PhoneInventoryLoader job in scope and keeps the job in jobHolder.value. On stopEvent it cancels
 * and clears that job, and on ON_DESTROY it resumes continuation with Unit.
 */
package unnamed;

public final class LifecycleCoroutineObserver implements LifecycleEventObserver {
    public final TwoArgCallback block;
    public final EventSource continuation;
    public final ContinuationState2 flow;
    public final Key jobHolder;
    public final CoroutineScope scope;
    public final LifecycleEvent startEvent;
    public final LifecycleEvent stopEvent;

    public LifecycleCoroutineObserver(LifecycleEvent startEvent, Key jobHolder, CoroutineScope scope, LifecycleEvent stopEvent, EventSource continuation, ContinuationState2 flow, TwoArgCallback block) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.flow = flow;
        this.block = block;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // The start branch returns at once, so the stop and destroy checks run only for other
        // events.
        if (event == this.startEvent) {
            Key key = this.jobHolder;
            key.value = CoroutineLauncher.launch(this.scope, null, null, new PhoneInventoryLoader(this.flow, this.block, null, 18), 3);
            return;
        }
        // Stop and destroy are checked independently, so a stopEvent equal to ON_DESTROY both
        // cancels the job and resumes the continuation.
        if (event == this.stopEvent) {
            RunningJob job = (RunningJob) this.jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }
            this.jobHolder.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
