/*
 * Binder proxy for RemoteServiceInterface, passing its binder, string and number unchanged to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteServiceInterface {
    public RemoteServiceProxy(IBinder iBinder, String str, int num) {
        super(iBinder, str, num);
    }
}
