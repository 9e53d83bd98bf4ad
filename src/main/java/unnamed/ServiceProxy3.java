/*
 * Binder proxy that passes its binder, descriptor and code to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy3 extends BinderProxyBase
{

    public ServiceProxy3(IBinder ibinder, String descriptor, int code)
    {
        super(ibinder, descriptor, code);
    }
}
