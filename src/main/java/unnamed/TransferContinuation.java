/*
 * Keeps the suspended state of SystemDownloadCoordinator.updateItemStatus between suspensions.
 */
package unnamed;

import com.dradabex.data.server.SystemDownloadCoordinator;
import com.dradabex.dto.TransferStatus;

public final class TransferContinuation extends Continuation3 {
    public String transferId;
    public int state;
    public TransferStatus status;
    public final SystemDownloadCoordinator server;
    public Object result;

    public TransferContinuation(SystemDownloadCoordinator coordinator, Continuation3 completion) {
        super(completion);
        server = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the result is stored and the top bit of state is set. updateItemStatus is
        // then called again with this continuation and null arguments, so it carries on from the
        // fields kept here.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.server.updateItemStatus(null, null, null, this);
    }
}
