/*
 * Binds a Google Play services client to the identity credentials service. It supplies the start
 * action, the interface descriptor, the minimum service APK version and the API features that the
 * base GmsClient needs to connect. Once the service is bound, createServiceInterface turns its
 * IBinder into the service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class IdentityCredentialClient extends GmsClient {
    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return ApiFeatures.FEATURES;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.identitycredentials.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    }

    @Override
    public final boolean p() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }

    public IdentityCredentialClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, int i2) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener, i2);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        int i = ServiceConstants.VERSION;
        // When the binder's local interface is already an IdentityCredentialService it is used
        // directly; otherwise the binder is wrapped in a ServiceBinderProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        return queryLocalInterface instanceof IdentityCredentialService ? (IdentityCredentialService) queryLocalInterface : new ServiceBinderProxy(iBinder);
    }
}
