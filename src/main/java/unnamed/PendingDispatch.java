/*
 * Singly linked node pairing a Runnable with the Executor to run it on; next chains nodes, and
 * EMPTY carries null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PendingDispatch {
   public static final PendingDispatch EMPTY = new PendingDispatch((Runnable)null, (Executor)null);
   public final Runnable runnable;
   public final Executor executor;
   public PendingDispatch next;

   public PendingDispatch(Runnable runnable, Executor executor) {
      this.runnable = runnable;
      this.executor = executor;
   }

}
