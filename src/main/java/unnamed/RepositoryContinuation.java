/*
 * Continuation state for SystemDownloadCoordinator.startFallbackDownload: resuming stores the
 * result, sets the top bit of label and calls that method again with itself.
 */
package unnamed;

import com.dradabex.data.server.SystemDownloadCoordinator;

public final class RepositoryContinuation extends Continuation3 {

    public final SystemDownloadCoordinator repository;
    public Object result;
    public int label;

    public RepositoryContinuation(SystemDownloadCoordinator systemDownloadCoordinator, Continuation3 continuation) {
        super(continuation);
        this.repository = systemDownloadCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.startFallbackDownload(null, null, this);
    }
}
