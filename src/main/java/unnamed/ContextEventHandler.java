/*
 * Starts work on a shared executor when an error, ready or response event arrives, with each event
 * gated by its own flag in the flags registry; messages and task events are ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextEventHandler implements ResponseListener, ErrorListener, ReadyListener {
   public final Context context;
   public final EventReporter listener;

   public ContextEventHandler(Context context, EventReporter listener) {
      this.context = context;
      this.listener = listener;
   }

   public final void startWithContext(Context context) {
      // Checked in addition to the per-event flag, so an event starts work only when both flags
      // are true; the runnable gets this handler and the context.
      if ((Boolean)FlagsRegistry.instance.values.get(FlagKeys.TASK_ENABLED)) {
         DefaultServiceConfig.executor.execute(new DeferredRunnable(29, this, context));
      }

   }

   @Override
   public final void onMessage(String message) {
   }

   @Override
   public final void onError(ErrorInfo error) {
      if ((Boolean)FlagsRegistry.instance.values.get(FlagKeys.RUN_ON_ERROR)) {
         this.startWithContext(this.context);
      }

   }

   @Override
   public final void onEvent(TaskRequest request) {
   }

   @Override
   public final void onReady() {
      if ((Boolean)FlagsRegistry.instance.values.get(FlagKeys.RUN_ON_READY)) {
         this.startWithContext(this.context);
      }

   }

   @Override
   public final void onResponse(ResponseInfo response) {
      if ((Boolean)FlagsRegistry.instance.values.get(FlagKeys.RUN_ON_RESPONSE)) {
         this.startWithContext(this.context);
      }
   }
}
