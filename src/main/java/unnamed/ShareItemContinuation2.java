/*
 * Continuation for a suspending ContextHolder.shareItem call. It keeps sharedItem and error across
 * a suspension; on resume it stores the result, sets the sign bit of label and calls shareItem
 * again with itself.
 */
package unnamed;

import com.dradabex.dto.SharedItem;

public final class ShareItemContinuation2 extends Continuation3 {
    public SharedItem sharedItem;
    public Exception error;
    public final ContextHolder contextHolder;

    public ShareItemContinuation2(ContextHolder contextHolder, Continuation3 continuation) {
        super(continuation);
        this.contextHolder = contextHolder;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.contextHolder.shareItem(null, this);
    }
}
