/*
 * Registers a device-ID change listener on a context as soon as it is constructed, with callbacks
 * dispatched through a handler built from the owner's clock and looper. The context is held only
 * weakly.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdRegistration {
    public final DeviceIdTracker owner;
    public final WeakReference<Context> contextRef;
    public final DeviceIdListener listener;

    public DeviceIdRegistration(DeviceIdTracker owner, Context context) {
        this.owner = owner;
        contextRef = new WeakReference<>(context);
        listener = new DeviceIdListener(this);
        ReceiverDispatcher dispatcher = owner.clock.createHandler(owner.looper, null);
        context.registerDeviceIdChangeListener(new DispatchExecutor(dispatcher, 4), listener);
    }

    public final void unregister() {
        Context context = contextRef.get();
        // If the context has already been collected, unregister returns without doing anything.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(listener);
    }
}
