/*
 * Watches screen on, screen off and user present broadcasts and manages other receivers. register,
 * effective once, reads the deferReceivers flag and registers the monitor's own receiver on the
 * application context. Afterwards, with that flag on, registerReceiver and unregisterReceiver only
 * record receivers in a WeakHashMap; before register runs flagEnabled is false, so those calls go
 * straight to the Context. Every method is synchronized on the monitor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.WeakHashMap;

public final class ScreenStateMonitor {
    public final ReceiverBinder receiver;
    public Context appContext;
    public boolean flagEnabled;
    /**
     * Keys are held weakly, so a tracked receiver drops out once nothing else refers to it.
     */
    public final WeakHashMap receivers;
    public boolean registered;

    public ScreenStateMonitor() {
        this.registered = false;
        this.receivers = new WeakHashMap();
        this.receiver = new ReceiverBinder(this, 9);
    }

    public final synchronized void register(Context context) {
        if (!this.registered) {
            // The application context outlives any single activity, so the receiver is not tied to
            // the caller; the given context is used when none is returned.
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }

            this.appContext = appContext;
            FlagKeys.initialize(this.appContext);
            BooleanFlagKey flagKey = FlagKeys.deferReceivers;
            FlagsRegistry registry = FlagsRegistry.instance;
            Object value = registry.flagSource.get(flagKey);
            this.flagEnabled = ((Boolean) value).booleanValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            flagKey = FlagKeys.receiverNotExported;
            value = registry.flagSource.get(flagKey);
            // The three-argument registerReceiver overload exists only from API 33, so older
            // devices and a false flag use the two-argument form.
            if (((Boolean) value).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                this.appContext.registerReceiver(this.receiver, intentFilter, 4);
            } else {
                this.appContext.registerReceiver(this.receiver, intentFilter);
            }

            // Set only after registering returns, so a throwing registerReceiver leaves the
            // monitor unregistered and a later call tries again; nothing here resets it.
            this.registered = true;
        }
    }

    public final synchronized void registerReceiver(Context context, ReceiverBinder receiver, IntentFilter filter) {
        // With the flag on, receivers are only tracked here instead of being registered
        if (this.flagEnabled) {
            // Putting the same receiver again replaces its earlier filter.
            this.receivers.put(receiver, filter);
        } else {
            FlagKeys.initialize(context);
            BooleanFlagKey flagKey = FlagKeys.receiverNotExported;
            FlagsRegistry registry = FlagsRegistry.instance;
            Object value = registry.flagSource.get(flagKey);
            if (((Boolean) value).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, 4);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }

    }

    public final synchronized void unregisterReceiver(Context context, ReceiverBinder receiver) {
        if (this.flagEnabled) {
            this.receivers.remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }

    }
}
