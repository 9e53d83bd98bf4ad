/*
 * Keeps a set of status listeners and holds a broadcast receiver registered with the context only
 * while that set is non-empty. Both public mutators are synchronized and end by calling
 * updateReceiverRegistration. That method registers a receiver when the first listener arrives and
 * unregisters it after the last one leaves.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public abstract class PlayCoreListenerRegistry {
  public final Context context;
  public final IntentFilter intentFilter;
  public final Logger5 logger;
  public final HashSet<OtaUpdateStatusListener> listeners;
  public ReceiverBinder receiver;

  public PlayCoreListenerRegistry(Logger5 logger, IntentFilter intentFilter, Context context) {
    this.logger = logger;
    this.listeners = new HashSet<OtaUpdateStatusListener>();
    this.receiver = null;
    this.intentFilter = intentFilter;
    Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when getApplicationContext returns null.
    this.context = applicationContext == null ? context : applicationContext;
  }

  public final synchronized void registerListener(OtaUpdateStatusListener listener) {
    this.logger.d("registerListener");
    // Null is rejected before the set changes. Adding a listener that is already present leaves
    // the HashSet unchanged.
    if (listener == null) {
      throw new NullPointerException("Registered Play Core listener should not be null.");
    }
    this.listeners.add(listener);
    this.updateReceiverRegistration();
  }

  public final synchronized void unregisterListener(OtaUpdateStatusListener listener) {
    this.logger.d("unregisterListener");
    if (listener == null) {
      throw new NullPointerException("Unregistered Play Core listener should not be null.");
    }
    this.listeners.remove(listener);
    this.updateReceiverRegistration();
  }

  public final void updateReceiverRegistration() {
    if (!this.listeners.isEmpty() && this.receiver == null) {
      ReceiverBinder receiverBinder = new ReceiverBinder(this, 12);
      this.receiver = receiverBinder;
      // From API 33, a context-registered receiver must declare whether it is exported, so the
      // overload with the flag is used there.
      if (Build.VERSION.SDK_INT >= 33) {
        this.context.registerReceiver(this.receiver, this.intentFilter, Context.RECEIVER_EXPORTED);
      } else {
        this.context.registerReceiver(this.receiver, this.intentFilter);
      }
    }
    if (this.listeners.isEmpty() && this.receiver != null) {
      this.context.unregisterReceiver(this.receiver);
      // Clearing the field lets a later registration build a fresh receiver.
      this.receiver = null;
    }
  }
}
