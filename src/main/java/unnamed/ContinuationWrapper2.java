/*
 * Continuation that passes every result to a wrapped continuation while reporting its own context.
 * It names the wrapped continuation as its caller frame, so walks over coroutine frames go through
 * it.
 */
package unnamed;

public final class ContinuationWrapper2 implements Continuation2, CoroutineFrame {
	public final BaseContinuation continuation;
	public final ChannelSink context;

	public ContinuationWrapper2(final BaseContinuation continuation, final ChannelSink context) {
		this.continuation = continuation;
		this.context = context;
	}

	@Override
	public final CoroutineFrame getCallerFrame() {
		return continuation;
	}

	@Override
	public final ChannelSink getContext() {
		return context;
	}

	@Override
	public final void resumeWith(final Object result) {
		this.continuation.resumeWith(result);
	}
}
