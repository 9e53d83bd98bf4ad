package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dradabex.service.server.ServerService;

/**
 * A screen's connection to ServerService, `new ServiceConnectionImpl(owner, kind)`. Kind 0 is
 * PhoneFilesFragment's (as the twin PhoneFilesFragment.kt's serviceConnection, without the twin's
 * inbox flow, download manager and rescan, which this PhoneFilesFragment does not have), 1 is
 * PhoneStatusFragment's (as the twin PhoneStatusFragment.kt's serviceConnection), 2 is
 * SettingDataFragment's. ServerService's only binder is its LocalBinder.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public ServiceConnectionImpl(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 0: {
                PhoneFilesFragment fragment = (PhoneFilesFragment) owner;
                // A binder of another type gives a null manager, but the service still counts as
                // bound so that onDestroyView unbinds it.
                ServerService.LocalBinder binder = service instanceof ServerService.LocalBinder ? (ServerService.LocalBinder) service : null;
                fragment.setConnectionManager(binder != null ? binder.getConnectionManager() : null);
                fragment.setServiceBound(true);
                Log.d("PhoneFilesFragment", "PhoneContent bound to ServerService: " + (fragment.getConnectionManager() != null));
                // Acks queued while disconnected are sent now.
                PhoneFilesFragment.Companion.flushPendingAck(fragment);
                return;
            }
            case 1: {
                PhoneStatusFragment fragment = (PhoneStatusFragment) owner;
                // A binder of another type leaves the manager null; the device load then exits
                // without collecting.
                ServerService.LocalBinder binder = service instanceof ServerService.LocalBinder ? (ServerService.LocalBinder) service : null;
                fragment.serviceBinder = binder != null ? binder.getConnectionManager() : null;
                fragment.serviceBound = true;
                Log.d("PhoneStatusFragment", "Bound to ServerService. Shared ConnectionManager available: " + (fragment.serviceBinder != null));
                PhoneStatusFragment.refreshDevices(fragment);
                return;
            }
            case 2: {
                SettingDataFragment fragment = (SettingDataFragment) owner;
                fragment.serverService = service instanceof ServerService.LocalBinder ? (ServerService.LocalBinder) service : null;
                fragment.serviceBound = true;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only the service process dying calls this; an unbind made by the screen does not, which
        // is why the screens clear the same fields themselves.
        switch (kind) {
            case 0: {
                // The manager is dropped so later acks see no connection and are queued.
                PhoneFilesFragment fragment = (PhoneFilesFragment) owner;
                fragment.setServiceBound(false);
                fragment.setConnectionManager(null);
                return;
            }
            case 1: {
                PhoneStatusFragment fragment = (PhoneStatusFragment) owner;
                fragment.serviceBound = false;
                fragment.serviceBinder = null;
                Log.d("PhoneStatusFragment", "ServerService disconnected");
                return;
            }
            case 2: {
                SettingDataFragment fragment = (SettingDataFragment) owner;
                fragment.serviceBound = false;
                fragment.serverService = null;
                return;
            }
            default:
                return;
        }
    }
}
