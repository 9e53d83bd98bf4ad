/*
 * Pairs a Runnable with the Executor to run it; next links entries into a chain, and EMPTY holds
 * neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PendingExecution {
  public static final PendingExecution EMPTY = new PendingExecution();
  public final Runnable runnable;
  public final Executor executor;

  public PendingExecution next;

  public PendingExecution(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }

  public PendingExecution() {
    this.runnable = null;
    this.executor = null;
  }
}
