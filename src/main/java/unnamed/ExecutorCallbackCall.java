/*
 * Wraps another call and passes cancel, isCanceled and request straight to it. enqueue hands the
 * delegate a ComponentFactory built from this call and the caller's callback, rather than the
 * callback itself.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.Request;

final class ExecutorCallbackCall<T> implements RetrofitCall<T> {
   public final Executor callbackExecutor;
   public final RetrofitCall delegate;

   public ExecutorCallbackCall(Executor callbackExecutor, RetrofitCall delegate) {
      this.callbackExecutor = callbackExecutor;
      this.delegate = delegate;
   }

   @Override
   public final void cancel() {
      this.delegate.cancel();
   }

   @Override
   public final RetrofitCall clone() {
      // The delegate is cloned and wrapped again with the same callback executor, so the copy
      // keeps this wrapper's behaviour.
      RetrofitCall call = this.delegate.clone();
      return new ExecutorCallbackCall<>(this.callbackExecutor, call);
   }

   @Override
   public final boolean isCanceled() {
      return this.delegate.isCanceled();
   }

   @Override
   public final Request request() {
      return this.delegate.request();
   }

   @Override
   public final void enqueue(CallbackSink callback) {
      ComponentFactory wrapper = new ComponentFactory(1, this, callback);
      this.delegate.enqueue(wrapper);
   }
}
