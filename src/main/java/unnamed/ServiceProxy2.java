/*
 * ProxiedService built on BinderProxyBase, passing its binder, string and int to the parent.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends BinderProxyBase
        implements ProxiedService {
    public ServiceProxy2(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}
