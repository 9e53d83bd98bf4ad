package unnamed;

import android.os.IBinder;

public final class RemoteCallbackProxy extends BinderProxyBase implements RemoteCallback {
   /**
    * All binder transport comes from BinderProxyBase, using the given descriptor and code.
    */
   public RemoteCallbackProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
