/*
 * Single-instance Executor that posts each runnable to the MainLooperHandler held by
 * SwitchTaskTarget.getInstance().
 */
package unnamed;

import java.util.concurrent.Executor;

public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ((MainLooperHandler) SwitchTaskTarget.getInstance().handler).post(runnable);
    }
}
