/*
 * Future that describes itself through its Task while pending and drops the Task reference once
 * done.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskDescriptor extends TrackedFuture {
   public Task task;

   @Override
   public final String pendingToString() {
      Task task = this.task;
      return task == null ? "" : task.toString();
   }

   @Override
   public final void afterDone() {
      this.task = null;
   }
}
