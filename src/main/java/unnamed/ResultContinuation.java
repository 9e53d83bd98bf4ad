/*
 * Holds resume data for a suspended fetchToken call; invokeSuspend saves the resumed value and
 * calls tokenManager.fetchToken again with this object.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public JobRef state;
    public int index;
    public Object result;
    public int label;
    public final TokenManager tokenManager;

    public ResultContinuation(TokenManager tokenManager, Continuation3 continuation) {
        super(continuation);
        this.tokenManager = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Raises the top bit of label while keeping its lower bits before re-entering fetchToken.
        this.label |= Integer.MIN_VALUE;
        return this.tokenManager.fetchToken(this);
    }
}
