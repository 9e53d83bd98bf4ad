/*
 * ExecutorService that forwards its calls to a wrapped ThreadPoolExecutor and adds AutoCloseable,
 * so it can be used in try-with-resources. Every ExecutorService method and toString delegates
 * directly to the same-named method of the executor. close instead hands the wrapper itself to
 * ExecutorUtils.shutdownAndAwait.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
   /**
    * Static and shared by all instances; volatile, so a write from one thread is seen by reads on
    * other threads.
    */
   public volatile static int threadCount;
   public final ThreadPoolExecutor executor;

   public ExecutorServiceWrapper(ThreadPoolExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // Returns true once the executor has terminated after shutdown, or false if the timeout
      // passes first. It throws if the waiting thread is interrupted.
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public final void close() {
      // The helper receives this wrapper rather than the executor, so its shutdown and
      // awaitTermination calls reach the executor through the forwarding methods below.
      ExecutorUtils.shutdownAndAwait(this);
   }

   @Override
   public final void execute(Runnable command) {
      this.executor.execute(command);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   @Override
   public final boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.executor.isTerminated();
   }

   @Override
   public final void shutdown() {
      this.executor.shutdown();
   }

   @Override
   public final List shutdownNow() {
      // Returns the tasks that were queued but never started, as reported by the
      // ThreadPoolExecutor.
      return this.executor.shutdownNow();
   }

   @Override
   public final Future submit(Runnable task) {
      return this.executor.submit(task);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   @Override
   public final Future submit(Runnable task, Object result) {
      // The returned future yields the given result once the runnable completes.
      return this.executor.submit(task, result);
   }

   @Override
   public final Future submit(Callable task) {
      return this.executor.submit(task);
   }
}
