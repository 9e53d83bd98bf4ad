/*
 * Exposes a binder as an IInterface, handing binder, descriptor and code unchanged to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterfaceProxy extends BinderProxyBase implements IInterface {
   public BinderInterfaceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
