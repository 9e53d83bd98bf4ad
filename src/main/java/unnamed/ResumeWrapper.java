package unnamed;

public final class ResumeWrapper extends Continuation3 {
    public Object result;
    public int state;
    public final ResumableCall continuation;


    public ResumeWrapper(ResumableCall continuation, Continuation3 completion) {
        super(completion);
        this.continuation = continuation;
    }

    /**
     * Saves the result and sets the sign bit of state so the call resumes its suspended step
     * instead of starting over.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state so the call resumes instead of starting anew
        this.state |= Integer.MIN_VALUE;
        return continuation.a(null, this);
    }
}
