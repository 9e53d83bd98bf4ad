/*
 * Continuation that resumes ContextHolder.transferItem. invokeSuspend stores the result, sets the
 * top bit of label while keeping its low bits, and re-enters transferItem with null arguments and
 * itself.
 */
package unnamed;

import com.dradabex.dto.SharedItem;
import com.dradabex.dto.TransferStatus;

public final class SharedItemTransferContinuation extends Continuation3 {
    public Object result;
    public TransferStatus transferStatus;
    public SharedItem sharedItem;
    public int label;
    public final ContextHolder owner;

    public SharedItemTransferContinuation(ContextHolder cp, Continuation3 completion) {
        super(completion);
        this.owner = cp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transferItem((SharedItem) null, (TransferStatus) null, this);
    }
}
