package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An implementation of IInterface that wraps an IBinder.
 *
 */
public final class ServiceBinderProxy implements RemoteInterface, IInterface {
    /**
     * The wrapped binder, given back unchanged by asBinder.
     */
    public final IBinder binder;

    public ServiceBinderProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override // IInterface
    public final IBinder asBinder() {
        return binder;
    }
}
