/*
 * Wraps an IBinder as a remote callback interface through BinderProxy's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class AccountAccessorProxy extends BinderProxy implements RemoteCallbackInterface {
    public AccountAccessorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
