/*
 * Runnable that finishes a pending owner future with another future's value. It acts only while
 * the owner still points to this object, and it posts completion only if its compare-and-set from
 * this object to the value succeeds.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletion implements Runnable {

  public final PendingFuture owner;
  public final ListenableFuture future;

  public FutureCompletion(PendingFuture owner, ListenableFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    if (owner.pendingCompletion == this) {
      Object afterValue;
      ListenableFuture f = this.future;
      afterValue = FutureHelper.getValue(f);

      if (FutureHelper.casHelper.compareAndSet(owner, this, afterValue)) {
        FutureHelper.postCompletion(owner);
      }
    }
  }
}
