/*
 * Client-side wrapper that sends binder transactions through a RemoteServiceDelegate. fetchPayload
 * sends a request, reads a ServicePayload from the reply, and recycles the reply. Each of the four
 * setters writes either null or a ServiceCallbackStub wrapping its callback into a request, then
 * sends it under its own transaction code. A RemoteException is passed to
 * Utilities.handleRemoteException instead of being thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy {
    public final RemoteServiceDelegate delegate;

    public ServiceProxy(RemoteServiceDelegate delegate) {
        // A null delegate is rejected here, so the methods use delegate without checking it.
        Preconditions4.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public final ServicePayload fetchPayload() {
        try {
            BinderProxyBase proxy = this.delegate;
            // Uses transaction code 14. The payload is read before the reply is recycled, because
            // a recycled Parcel may be reused.
            Parcel reply = proxy.transactForReply(proxy.obtainRequest(), 14);
            ServicePayload payload = (ServicePayload) ParcelCodec.readParcelable(reply, ServicePayload.CREATOR);
            reply.recycle();
            return payload;
        } catch (RemoteException e) {
            Utilities.handleRemoteException(e);
            // Reached only if handleRemoteException returns normally; the caller then gets null.
            return null;
        }
    }

    public final void setLocationCallback(LocationUpdateCallback callback) {
        try {
            BinderProxyBase proxy = this.delegate;
            // A null callback still sends the transaction, with a null binder written where the
            // stub would go.
            if (callback == null) {
                Parcel request = proxy.obtainRequest();
                ParcelCodec.writeBinder(request, null);
                proxy.transactVoid(request, 16);
                return;
            }
            // The stub wraps this proxy and the callback; it is the binder written into the
            // request for transaction code 16.
            ServiceCallbackStub serviceCallbackStub = new ServiceCallbackStub(this, callback);
            Parcel request2 = proxy.obtainRequest();
            ParcelCodec.writeBinder(request2, serviceCallbackStub);
            proxy.transactVoid(request2, 16);
        } catch (RemoteException e) {
            Utilities.handleRemoteException(e);
        }
    }

    /**
     * Same pattern as setLocationCallback, under transaction code 15.
     */
    public final void setStatusCallback(StatusUpdateCallback callback) {
        try {
            BinderProxyBase proxy = this.delegate;
            if (callback == null) {
                Parcel request = proxy.obtainRequest();
                ParcelCodec.writeBinder(request, null);
                proxy.transactVoid(request, 15);
                return;
            }
            ServiceCallbackStub serviceCallbackStub = new ServiceCallbackStub(this, callback);
            Parcel request2 = proxy.obtainRequest();
            ParcelCodec.writeBinder(request2, serviceCallbackStub);
            proxy.transactVoid(request2, 15);
        } catch (RemoteException e) {
            Utilities.handleRemoteException(e);
        }
    }

    /**
     * Same pattern as setLocationCallback, under transaction code 17.
     */
    public final void setGeofenceCallback(GeofenceUpdateCallback callback) {
        try {
            BinderProxyBase proxy = this.delegate;
            if (callback == null) {
                Parcel request = proxy.obtainRequest();
                ParcelCodec.writeBinder(request, null);
                proxy.transactVoid(request, 17);
                return;
            }
            ServiceCallbackStub serviceCallbackStub = new ServiceCallbackStub(this, callback);
            Parcel request2 = proxy.obtainRequest();
            ParcelCodec.writeBinder(request2, serviceCallbackStub);
            proxy.transactVoid(request2, 17);
        } catch (RemoteException e) {
            Utilities.handleRemoteException(e);
        }
    }

    /**
     * Same pattern as setLocationCallback, under transaction code 20.
     */
    public final void setSessionCallback(SessionUpdateCallback callback) {
        try {
            BinderProxyBase proxy = this.delegate;
            if (callback == null) {
                Parcel request = proxy.obtainRequest();
                ParcelCodec.writeBinder(request, null);
                proxy.transactVoid(request, 20);
                return;
            }
            ServiceCallbackStub serviceCallbackStub = new ServiceCallbackStub(this, callback);
            Parcel request2 = proxy.obtainRequest();
            ParcelCodec.writeBinder(request2, serviceCallbackStub);
            proxy.transactVoid(request2, 20);
        } catch (RemoteException e) {
            Utilities.handleRemoteException(e);
        }
    }
}
