/*
 * Passes CallbackBase events on to an optional EventCallback: begin, cancel, end, complete and
 * error go through unchanged, a result is unwrapped via getResult, and progress, noop and skip are
 * dropped.
 */
package unnamed;

public final class CallbackForwarder extends CallbackBase {
   /**
    * May be null, in which case every override does nothing.
    */
   public final EventCallback callback;

   public CallbackForwarder(EventCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onBegin() {
      if (this.callback != null) {
         this.callback.onBegin();
      }

   }

   @Override
   public final void onProgress(int i) {
   }

   @Override
   public final void onNoop() {
   }

   @Override
   public final void onCancel() {
      if (this.callback != null) {
         this.callback.onCancel();
      }

   }

   @Override
   public final void onSkip() {
   }

   @Override
   public final void onResult(ResponseData response) {
      if (this.callback != null) {
         this.callback.onResult(response.getResult());
      }

   }

   @Override
   public final void onEnd() {
      if (this.callback != null) {
         this.callback.onEnd();
      }

   }

   @Override
   public final void onComplete() {
      if (this.callback != null) {
         this.callback.onComplete();
      }

   }

   @Override
   public final void onError() {
      if (this.callback != null) {
         this.callback.onError();
      }

   }
}
