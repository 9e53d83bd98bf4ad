/*
 * A final proxy type that hands the binder, content cache directory and target roles to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceStubProxy extends BinderProxyBase implements RemoteInterface {
    public ServiceStubProxy(IBinder original, String contentCacheDir, int targetRoles) {
        super(original, contentCacheDir, targetRoles);
    }
}
