/*
 * Continuation that holds the state of a suspended processItem call and resumes it through the
 * owner.
 */
package unnamed;

import com.dradabex.dto.SharedItem;

public final class ShareItemContinuation extends Continuation3 {
    public final ContextHolder owner;

    public SharedItem sharedItem;
    public Object result;
    public int label;

    public ShareItemContinuation(ContextHolder owner, Continuation3 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, sets the sign bit of label, then re-enters processItem with this
        // continuation.
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return this.owner.processItem(null,null, this);
    }
}
