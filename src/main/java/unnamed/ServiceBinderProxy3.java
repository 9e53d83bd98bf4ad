/*
 * Binds RemoteServiceInterface to a binder, passing binder, descriptor and code to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy3 extends BinderProxyBase implements RemoteServiceInterface {
    public ServiceBinderProxy3(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
