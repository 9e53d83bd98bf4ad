/*
 * Executor whose kind picks the thread: 0 hands runnables to the main-thread executor's handler, 1
 * runs them on the calling thread, and any other kind drops them without running them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {

    public final int kind;

    public ExecutorWrapper(final int n) {
        this.kind = n;
    }

    private final void discard(final Runnable runnable) {
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (kind) {
            case 0:
                MainThreadExecutor.getInstance().handlerHolder.instance.execute(runnable);
                break;
            case 1:
                runnable.run();
                break;
            default:
                break;
        }
    }
}
