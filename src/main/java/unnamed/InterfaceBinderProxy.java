/*
 * Binder proxy for ProxiedInterface that passes its binder, string and integer arguments to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class InterfaceBinderProxy extends BinderProxyBase implements ProxiedInterface {
    public InterfaceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
