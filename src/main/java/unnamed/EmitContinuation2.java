/*
 * Continuation that, when resumed, saves the result, sets the top bit of label and calls emit on
 * its target again, passing itself.
 */
package unnamed;

public final class EmitContinuation2 extends Continuation3 {
	public Object result;
	public int label;
	public final EmitTarget flow;

	public EmitContinuation2(EmitTarget flow, Continuation2 completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;

		return this.flow.emit(null, this);
	}
}
