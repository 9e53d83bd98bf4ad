/*
 * Presents a BinderProxyBase, built from a binder, a string and an int, as an IInterface with no
 * behaviour of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy2 extends BinderProxyBase implements IInterface {
    public ServiceBinderProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
