/*
 * Forwards Android network callbacks to one target object, where kind fixes both the target's
 * expected type and what each callback does with it. The three typed constructors set kinds 5, 6
 * and 7 and reject a null target. The general constructor takes any kind and object without a
 * check, so a mismatch only shows up as a ClassCastException when a callback arrives. For the
 * boolean-style targets, a lost network maps to false and an available one to true. A capability
 * change either refreshes derived state or caches the latest NetworkCapabilities.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.dradabex.service.server.ServerService;

import j$.util.Objects;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    // Selects the target type and how each callback is forwarded to it.
    public final int kind;
    /**
     * Cast again in every callback to the type that kind implies.
     */
    public final Object target;

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the Network argument and reads the whole state again from the
                // monitor's ConnectivityManager, the same step it takes on capability changes.
                AppLog.get().debug(NetworkStates.TAG, "Network connection lost");
                NetworkMonitor monitor = (NetworkMonitor) this.target;
                monitor.updateState(NetworkStates.readNetworkState(monitor.connectivityManager));
                return;
            case 1:
                ConnectivityWatcher.setNetworkState((ConnectivityWatcher) this.target, network, false);
                return;
            case 2:
                // Kind 2 reacts only to available and capability changes; a lost network is
                // ignored.
                return;
            case 3:
                // Kind 3 does no work on the callback thread: it posts a runnable carrying this
                // adapter and false to the main-thread handler.
                MainThread.handler().post(new NetworkEventRunnable(0, this, false));
                return;
            case 4:
                // The lock is the NetworkCapabilitiesHolder class itself, so writes to every
                // holder share one monitor with onCapabilitiesChanged.
                synchronized (NetworkCapabilitiesHolder.class) {
                    ((NetworkCapabilitiesHolder) this.target).capabilities = null;
                }
                return;
            case 5:
                ((ConnectivityFlag) this.target).isConnected.set(false);
                return;
            case 6:
                ((NetworkListener) this.target).setConnected(false);
                return;
            case 7:
                ((NetworkStatusListener) this.target).setAvailable(false);
                return;
            default:
                // Kind 8 and any unlisted kind land here, and clear the cached capabilities while
                // holding the cache's own monitor.
                CapabilitiesCache cache = (CapabilitiesCache) this.target;
                synchronized (cache) {
                    cache.capabilities = null;
                }
                return;
        }
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 1:
                ConnectivityWatcher.setNetworkState((ConnectivityWatcher) this.target, network, true);
                return;
            case 2:
                ServerService.handleNetworkChange((ServerService) this.target);
                return;
            case 3:
                MainThread.handler().post(new NetworkEventRunnable(0, this, true));
                return;
            case 5:
                ((ConnectivityFlag) this.target).isConnected.set(true);
                return;
            case 6:
                ((NetworkListener) this.target).setConnected(true);
                return;
            case 7:
                ((NetworkStatusListener) this.target).setAvailable(true);
                return;
            // Kinds 0, 4, 8 and any unlisted kind take the framework default here.
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                AppLog.get().debug(NetworkStates.TAG, "Network capabilities changed: " + networkCapabilities);
                NetworkMonitor monitor = (NetworkMonitor) this.target;
                monitor.updateState(NetworkStates.readNetworkState(monitor.connectivityManager));
                return;
            case 2:
                ServerService.handleNetworkChange((ServerService) this.target);
                return;
            case 4:
                synchronized (NetworkCapabilitiesHolder.class) {
                    ((NetworkCapabilitiesHolder) this.target).capabilities = networkCapabilities;
                }
                return;
            case 8:
                CapabilitiesCache cache = (CapabilitiesCache) this.target;
                synchronized (cache) {
                    cache.capabilities = networkCapabilities;
                }
                return;
            // Kinds 1, 3, 5, 6 and 7 track only the connected state, so capability updates go to
            // the framework default.
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    public NetworkCallbackAdapter(ConnectivityFlag flag) {
        super();
        this.kind = 5;
        Objects.requireNonNull(flag);
        this.target = flag;
    }

    public NetworkCallbackAdapter(NetworkListener listener) {
        super();
        this.kind = 6;
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    public NetworkCallbackAdapter(NetworkStatusListener listener) {
        super();
        this.kind = 7;
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    public NetworkCallbackAdapter(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
