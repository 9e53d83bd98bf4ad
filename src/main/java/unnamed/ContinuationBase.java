/*
 * Coroutine that runs for a waiting Continuation and hands its final result back to it, exposing
 * that continuation as its caller frame when it is one.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ContinuationBase extends CoroutineBase implements CoroutineFrame {
    public final Continuation continuation;

    public ContinuationBase(final Continuation continuation2, final ChannelSink channelSink) {
        super(channelSink, true, true);
        this.continuation = continuation2;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        final Continuation continuation = this.continuation;
        if (continuation instanceof CoroutineFrame) {
            return (CoroutineFrame)continuation;
        }
        return null;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterCompletion(final Object o) {
        // Unlike afterResume, the result is dispatched through the continuation's interceptor with
        // a cancellable resume instead of being delivered directly.
        DispatchedResume.resumeCancellable(BackupArchive.intercepted(this.continuation), CompletionResults.toResult(o));
    }

    public void onScopeCompleted() {
    }

    @Override
    public void afterResume(final Object o) {
        this.continuation.resumeWith(CompletionResults.toResult(o));
    }
}
