/*
 * Receives the result of a session request. On success it stores the value, builds an
 * ExecutionNode with an SDK-specific factory, marks the controller as state 1, and drains the
 * controller's pending items. Those items are then posted to the controller's handler. Errors are
 * forwarded to the controller.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionObserver extends ResultObserver {
   public final SessionHolder holder;

   public SessionObserver(SessionHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onError(Throwable error) {
      ((SessionController) this.holder.controller).handleError(error);
   }

   @Override
   public final void onSuccess(MultiRoleHolder value) {
      SessionHolder holder = this.holder;
      holder.value = value;
      SessionController controller = (SessionController) holder.controller;
      // Devices on API 34 or later get the Api34Factory product. Older ones get LegacyFactory.
      holder.node = new ExecutionNode((MultiRoleHolder) holder.value, controller.settings, controller.listener, Build.VERSION.SDK_INT >= 34 ? Api34Factory.create() : LegacyFactory.create());
      SessionController owner = (SessionController) holder.controller;
      ArrayList pending = new ArrayList();
      ((ReadWriteLock) owner.lock).writeLock().lock();
      try {
         owner.state = 1;
         pending.addAll(owner.pendingItems);
         owner.pendingItems.clear();
      } finally {
         ((ReadWriteLock) owner.lock).writeLock().unlock();
      }

      // The items are posted after the lock is released, so the lock is not held while they are
      // handled.
      owner.handler.post(new PendingItemsTask(pending, owner.state, null));
   }
}
