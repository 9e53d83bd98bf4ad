/*
 * Executor base whose tasks are all created as ExecutorTask, so every submit can return them as
 * ListenableTask; close shuts the executor down and waits for termination.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public abstract class TypedExecutorService extends AbstractExecutorService implements AutoCloseable, TaskExecutor {
   @Override
   public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
      return new ExecutorTask(Executors.callable(runnable, value));
   }

   @Override
   public final RunnableFuture newTaskFor(Callable callable) {
      return new ExecutorTask(callable);
   }

   @Override
   public final Future submit(Runnable runnable) {
      // AbstractExecutorService.submit returns what newTaskFor built, so this cast relies on
      // ExecutorTask being a ListenableTask.
      return (ListenableTask)super.submit(runnable);
   }

   @Override
   public final Future submit(Runnable runnable, Object value) {
      return (ListenableTask)super.submit(runnable, value);
   }

   @Override
   public final Future submit(Callable callable) {
      return (ListenableTask)super.submit(callable);
   }

   public final ListenableTask submitTask(SubmittableTask task) {
      return (ListenableTask)super.submit(task);
   }

   @Override
   public void close() {
      // The common ForkJoinPool is left running on SDK versions above 23; on 23 and below it is
      // closed like any other executor.
      if (Build.VERSION.SDK_INT <= 23 || (Object)this != ForkJoinPool.commonPool()) {
         DelegateExecutor executor = (DelegateExecutor)this;
         if (!executor.isTerminated()) {
            executor.shutdown();
            boolean terminated = false;
            boolean interrupted = false;

            while (!terminated) {
               try {
                  // Waits in one-day slices until termination, so close can block indefinitely.
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // The first interrupt escalates to shutdownNow; later ones just keep waiting.
                  if (!interrupted) {
                     executor.shutdownNow();
                  }
                  interrupted = true;
               }
            }

            if (interrupted) {
               // Restores the swallowed interrupt so callers still see it.
               Thread.currentThread().interrupt();
            }

         }
      }
   }
}
