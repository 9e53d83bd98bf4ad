/*
 * Turns the bound binder into a CustomTabsServiceInterface and hands it, with the component name,
 * to the subclass's onCustomTabsServiceConnected. context must be set before the connection
 * arrives; if it is null, Preconditions3.warn is called instead and the callback never runs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context context;

    public abstract void onCustomTabsServiceConnected(ConnectionSession params);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            int version = ServiceVersion.VERSION;
            CustomTabsServiceInterface service;
            if (iBinder == null) {
                service = null;
            } else {
                // A same-process binder that already implements the interface is used directly,
                // and any other binder is wrapped in a proxy that keeps it as remote. A null
                // binder gives a null service.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsServiceInterface.DESCRIPTOR);
                if (queryLocalInterface != null && (queryLocalInterface instanceof CustomTabsServiceInterface)) {
                    service = (CustomTabsServiceInterface) queryLocalInterface;
                } else {
                    CustomTabsServiceProxy customTabsServiceProxy = new CustomTabsServiceProxy();
                    customTabsServiceProxy.remote = iBinder;
                    service = customTabsServiceProxy;
                }
            }
            onCustomTabsServiceConnected(new ConnectionSession(service, componentName));
            return;
        }
        Preconditions3.warn("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
