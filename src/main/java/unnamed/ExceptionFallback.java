/*
 * Recovers a failed future by ignoring the throwable and starting the action at a fixed index from
 * its source, returning that new future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ExceptionFallback implements FutureMapper {
    public final ActionSource actionSource;
    public final int actionIndex;

    public ExceptionFallback(ActionSource actionSource, int actionIndex) {
        this.actionSource = actionSource;
        this.actionIndex = actionIndex;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        return this.actionSource.startAction(this.actionIndex);
    }
}
