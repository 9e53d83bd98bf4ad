/*
 * Holds the client, connection and callback state for a remote ad request service and reacts to
 * its connection events. requestAdService registers an ErrorEvent listener on an AdContext, but
 * only when at least one of two crash-loop flags is on. onDisconnected records an AdRequestError
 * with code 1 in the shared callbacks, while onConnectionFailed only logs. destroy marks the
 * object released and disconnects the client while holding lock.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.concurrent.Executor;

public abstract class AdServiceConnection implements ConnectionCallbacks, ConnectionFailedListener {
    public final AdContext callbacks = new AdContext();
    public RemoteAdClient client;
    public RemoteAdService connection;
    /**
     * Guards released and the client disconnect in destroy, so the two happen as one step with
     * respect to other holders of this lock.
     */
    public final Object lock = new Object();
    public boolean connecting = false;
    public boolean released = false;


    public static void requestAdService(Context context, AdContext callbacks, Executor executor) {
        if (((Boolean)CrashLoopFlags.RESET_COUNTS_ON_SUCCESSFUL_SERVICE.get()).booleanValue() || ((Boolean)CrashLoopFlags.RESET_COUNTS_ON_FAILURE_SERVICE.get()).booleanValue()) {
            callbacks.addListener(new ErrorEvent(0, callbacks, new AdServiceHelper(context, false)), executor);
        }

    }

    @Override
    public void onDisconnected(ConnectionResult result) {
        Logger2.log("Disconnected from remote ad request service.");
        AdRequestError error = new AdRequestError(1);
        callbacks.setError(error);
    }

    @Override
    public void onConnectionFailed(int result) {
        Logger2.log("Cannot connect to remote service, fallback to local instance.");
    }

    public final void destroy() {
        synchronized (lock) {
            released = true;

            // Disconnects only when the client is connected or mid-connect. client must already be
            // set here, or this line throws NullPointerException.
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }

            // Pushes any binder commands still queued on this thread to the driver before the lock
            // is released.
            Binder.flushPendingCommands();
        }
    }
}
