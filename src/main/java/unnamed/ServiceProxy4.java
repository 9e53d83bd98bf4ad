/*
 * Passes binder, descriptor and code straight to BinderProxyBase, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy4 extends BinderProxyBase implements ProxyInterface {
    public ServiceProxy4(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
