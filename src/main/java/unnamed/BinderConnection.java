/*
 * Passes an IBinder, descriptor and version unchanged to BinderProxyBase's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxyBase {
   public BinderConnection(IBinder binder, String descriptor, int version) {
      super(binder, descriptor, version);
   }
}
