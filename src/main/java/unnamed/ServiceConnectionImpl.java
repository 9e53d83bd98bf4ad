package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dradabex.service.server.ServerService;

/**
 * A screen's connection to ServerService, `new ServiceConnectionImpl(owner, kind)`. Kind 2 is
 * SettingDataFragment's. ServerService's only binder is its LocalBinder. Kinds 0 (PhoneFilesFragment)
 * and 1 (PhoneStatusFragment) belonged to unnamed copies that are out of the build (twins; the com
 * fragments have their connections inline).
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
