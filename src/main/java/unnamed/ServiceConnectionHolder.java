package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The bound-service connections that the helpers keep in static fields, picked by kind: 3 the
 * location service (LocationUtils.locationService). Connecting stores the running service that
 * the binder hands over; other kinds ignore the callbacks.
 */
public final class ServiceConnectionHolder implements ServiceConnection {
    public final int kind;

    public ServiceConnectionHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 3:
                LocationUtils.locationService = ((LocalBinder) service).getService();
                return;
            default:
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
