/*
 * Builds a future for the app set id signal, guided by flags read from FlagsRegistry on every
 * collect. When SIGNAL_ENABLED is true and SIGNAL_DISABLED is false, it gets a Task from either
 * the private DispatchHolder or the shared SeiAndIndexUtils task, turns it into a future and maps
 * it. On the extended path it can also apply a timeout and recover from exceptions. In every other
 * case it returns an empty AppSetIdSignal(null, -1, 0) at once.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalCollector implements FutureSupplier {
   public DispatchHolder helper;
   public final Context context;
   public final SignalConfig config;
   public final ScheduledExecutorService scheduler;
   public final ExecutorHolder executor;

   public SignalCollector(Context context, SignalConfig config, ScheduledExecutorService scheduler, ExecutorHolder executor) {
      FlagKey sharedKey = FlagKeys.SHARED_CLIENT_ENABLED;
      // A private client is needed when the shared one is not in use, or when collect takes the
      // plain fetch (extended fetch off), which always uses it.
      if (!(Boolean) FlagsRegistry.instance.flags.get(sharedKey) || !(Boolean) FlagsRegistry.instance.flags.get(FlagKeys.EXTENDED_FETCH_ENABLED)) {
         this.helper = new DispatchHolder(context, 1);
      }

      this.context = context;
      this.config = config;
      this.scheduler = scheduler;
      this.executor = executor;
   }

   @Override
   public final ListenableFuture collect() {
      FlagKey enabledKey = FlagKeys.SIGNAL_ENABLED;
      FlagsRegistry registry = FlagsRegistry.instance;
      // Both gates must pass: SIGNAL_ENABLED true and SIGNAL_DISABLED false. Otherwise the empty
      // signal at the end is returned.
      if ((Boolean) registry.flags.get(enabledKey)) {
         FlagKey disabledKey = FlagKeys.SIGNAL_DISABLED;
         if (!(Boolean) registry.flags.get(disabledKey)) {
            FlagKey extendedKey = FlagKeys.EXTENDED_FETCH_ENABLED;
            if (!(Boolean) registry.flags.get(extendedKey)) {
               // The plain path uses the private helper with a direct transform, and has no
               // timeout and no exception fallback.
               return AdHelper.transform(ChannelUtils2.asFuture(this.helper.fetchConfigTask()), SignalMappers.APP_SET_ID, ExecutorFactory.background);
            }

            FlagKey sharedKey = FlagKeys.SHARED_CLIENT_ENABLED;
            Task task;
            if ((Boolean) registry.flags.get(sharedKey)) {
               // The shared task is refreshed first, then read under SeiAndIndexUtils.lock, the
               // same lock that guards appSetIdTask.
               SeiAndIndexUtils.refreshAppSetId(this.context, false);
               synchronized (SeiAndIndexUtils.lock) {
                  task = SeiAndIndexUtils.appSetIdTask;
               }
            } else {
               task = this.helper.fetchConfigTask();
            }

            // A missing task gives the same empty signal as the disabled case, not a failed
            // future.
            if (task == null) {
               return AdHelper.immediateFuture(new AppSetIdSignal(null, -1, 0));
            }

            ListenableFuture future = AdHelper.transformAsync(ChannelUtils2.asFuture(task), AsyncSignalMappers.APP_SET_ID, ExecutorFactory.background);
            FlagKey timeoutEnabledKey = FlagKeys.TIMEOUT_ENABLED;
            // The timeout is applied only when TIMEOUT_ENABLED is set. TIMEOUT_MS is read as a
            // Long, for example 2000, and passed as milliseconds with this.scheduler to time the
            // limit.
            if ((Boolean) registry.flags.get(timeoutEnabledKey)) {
               FlagKey timeoutKey = FlagKeys.TIMEOUT_MS;
               long timeoutMs = (Long) registry.flags.get(timeoutKey);
               ScheduledExecutorService scheduler = this.scheduler;
               future = AdHelper.withTimeout(future, timeoutMs, TimeUnit.MILLISECONDS, scheduler);
            }

            // This wraps after the timeout, so any Exception from mapping or the timeout goes to
            // SignalFallback(this, 5), which runs on this.executor.
            return AdHelper.catchingAsync(future, Exception.class, new SignalFallback(this, 5), this.executor);
         }
      }
      return AdHelper.immediateFuture(new AppSetIdSignal(null, -1, 0));
   }

   @Override
   public final int getSignalType() {
      // Fixed type code for this collector's signal.
      return 11;
   }
}
