/*
 * Handles a service connection result for an h50 client. validateServiceBinder accepts the binder
 * only if its interface descriptor equals the client's n(), b() turns it into a non-null
 * interface, and one of two v() calls returns true. It then clears u and notifies the connected
 * handler. handleResult passes a failure result to the client's failed handler when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class GmsServiceHandler extends BinderResultHandler {
    public final IBinder binder;
    public final h50 client;

    public GmsServiceHandler(h50 gmsClient, int i, IBinder iBinder, Bundle bundle) {
        super(gmsClient, i, bundle);
        this.client = gmsClient;
        this.binder = iBinder;
    }

    @Override // unnamed.BinderResultHandler
    public final boolean validateServiceBinder() {
        IBinder iBinder = this.binder;
        try {
            // getInterfaceDescriptor is a remote call; its RemoteException is caught below,
            // logged, and reported as false.
            Preconditions4.ensureNotNull(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            h50 gmsClient = this.client;
            if (!gmsClient.n().equals(interfaceDescriptor)) {
                String descriptor = gmsClient.n();
                StringBuilder sb = new StringBuilder(String.valueOf(descriptor).length() + 34 + String.valueOf(interfaceDescriptor).length());
                sb.append("service descriptor mismatch: ");
                sb.append(descriptor);
                sb.append("");
                sb.append(interfaceDescriptor);
                Log.w("GmsClient", sb.toString());
                return false;
            }
            IInterface serviceInterface = gmsClient.b(iBinder);
            if (serviceInterface == null) {
                return false;
            }
            // Either v call, with 2 and 4 or with 3 and 4, must return true. Only then is u
            // cleared and the connected handler notified.
            if (!gmsClient.v(2, 4, serviceInterface) && !gmsClient.v(3, 4, serviceInterface)) {
                return false;
            }
            gmsClient.u = null;
            ConnectedHandler connectedHandler = gmsClient.o;
            if (connectedHandler != null) {
                connectedHandler.notifyConnected();
            }
            return true;
        } catch (RemoteException unused) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }

    @Override // unnamed.BinderResultHandler
    public final void handleResult(l21 connectionResult) {
        FailedHandler failedHandler = this.client.p;
        if (failedHandler != null) {
            failedHandler.notifyFailed(connectionResult);
        }
        System.currentTimeMillis();
    }
}
