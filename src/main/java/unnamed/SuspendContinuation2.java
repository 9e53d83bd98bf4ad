/*
 * Continuation for a suspended executeWithRetry call on its owner. Resuming stores the result,
 * marks the flags and calls executeWithRetry again, passing itself.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
	public SuspendLambda coroutine;
	public Object result;
	public int flags;
	public final GamificationRemoteSource owner;

	public SuspendContinuation2(GamificationRemoteSource owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit marks this continuation as resumed
		this.flags |= Integer.MIN_VALUE;
		return this.owner.executeWithRetry(null, this);
	}
}
