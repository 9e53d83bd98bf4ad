/*
 * Single-method abstraction for running a Runnable however an implementation chooses.
 */
package unnamed;

public interface RunnableExecutor {
    public abstract void execute(Runnable runnable);
}
