/*
 * Tracks network connectivity for a listener using the application context and a supplied
 * ConnectivityManager source. Its Startable methods do no work inline; each posts a PlaybackTask
 * to one shared serial executor, so those tasks run one at a time in the order they were posted.
 * isConnected reads the current state directly from the ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements Startable {
    /**
     * AsyncTask.SERIAL_EXECUTOR runs one task at a time, in submission order, across every
     * instance.
     */
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads without locking.
     */
    public volatile boolean connected;
    public final Context context;
    public final ReceiverBinder connectivityReceiver = new ReceiverBinder(this, 1);
    public final ConnectivityManagerProvider connectivityManagerProvider;
    public final ConnectivityListener listener;
    public volatile boolean registered;

    public ConnectivityMonitor(Context context, ConnectivityManagerProvider connectivityManagerProvider, ConnectivityListener listener) {
        // Keeps the application context instead of the caller's context.
        this.context = context.getApplicationContext();
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.listener = listener;
    }

    @Override // unnamed.Startable
    public final boolean isStarted() {
        // Returns true at once, before the posted task has run.
        EXECUTOR.execute(new PlaybackTask(this, 0));
        return true;
    }

    public final boolean isConnected() {
        NetworkInfo networkInfo;
        try {
            // The provider's result is cast to ConnectivityManager, so it must supply one.
            networkInfo = ((ConnectivityManager) this.connectivityManagerProvider.get()).getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
            }
            // Any RuntimeException is treated as connected, so a lookup failure does not report
            // the network as down.
            return true;
        }
        // False when there is no active network, or when that network is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override // unnamed.Startable
    public final void start() {
        // Shares the serial executor with isStarted, so tasks 0 and 1 run in the order they were
        // posted.
        EXECUTOR.execute(new PlaybackTask(this, 1));
    }
}
