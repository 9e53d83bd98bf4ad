/*
 * Executor whose behavior is fixed by an integer mode given at construction. Modes 2, 3 and 6 hand
 * the task to a new thread, a main-thread handler or a main-thread executor. Every other mode runs
 * the task on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor DIRECT;
    public static final DispatchExecutor IMMEDIATE;
    public static final DispatchExecutor MAIN;
    public static final DispatchExecutor BACKGROUND;
    public static final DispatchExecutor IO;
    public final int mode;

    static {
        // Of the five shared instances, only MAIN (mode 6) leaves the calling thread. DIRECT,
        // IMMEDIATE, BACKGROUND and IO all run the task inline, with IO going through the default
        // branch.
        DispatchExecutor executor = new DispatchExecutor(0);
        DIRECT = executor;
        DispatchExecutor executor2 = new DispatchExecutor(1);
        IMMEDIATE = executor2;
        DispatchExecutor executor3 = new DispatchExecutor(6);
        MAIN = executor3;
        DispatchExecutor executor4 = new DispatchExecutor(7);
        BACKGROUND = executor4;
        DispatchExecutor executor5 = new DispatchExecutor(8);
        IO = executor5;
    }

    public DispatchExecutor(int i) {
        this.mode = i;
    }

    private final void dispatch(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // Mode 0 alone tolerates a null task and does nothing. The other inline modes call
                // run on it directly and throw NullPointerException for null.
                if (runnable != null) {
                    runnable.run();
                }
                break;
            case 1:
                runnable.run();
                break;
            case 2:
                new Thread(runnable).start();
                break;
            case 3:
                MainThread.handler().post(runnable);
                break;
            case 4:
                runnable.run();
                break;
            case 5:
                runnable.run();
                break;
            case 6:
                MainThreadExecutor.getInstance().post(runnable);
                break;
            case 7:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
