/*
 * Supplies battery state asynchronously. supply() submits a BatteryTask bound to this fetcher to
 * the held executor, and getBatteryIntent reads the current battery-changed sticky broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

public final class BatteryStatusFetcher implements FutureSupplier {
    public final ExecutorHolder executor;
    public final Context context;

    public BatteryStatusFetcher(final Context context, final ExecutorHolder executor) {
        this.executor = executor;
        this.context = context;
    }

    /**
     * Passing a null receiver registers nothing and just returns the latest sticky BATTERY_CHANGED
     * intent, or null if none has been sent yet.
     */
    public final Intent getBatteryIntent() {
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        final boolean notExportedEnabled = (Boolean) FlagsRegistry.INSTANCE.flags.get(FlagKeys.BATTERY_RECEIVER_NOT_EXPORTED);
        // The flags form of registerReceiver exists only from API 33, so older devices, or a
        // disabled flag, use the two-argument call.
        if (notExportedEnabled && Build.VERSION.SDK_INT >= 33) {
            // 4 is Context.RECEIVER_NOT_EXPORTED
            return this.context.registerReceiver(null, intentFilter, 4);
        }
        return this.context.registerReceiver(null, intentFilter);
    }

    @Override
    public final ListenableFuture supply() {
        return this.executor.submit(new BatteryTask(this, 22));
    }

    @Override
    public final int getId() {
        return 14;
    }
}
