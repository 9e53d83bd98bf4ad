/*
 * Binder stub base for the update-URLs callback. asInterface returns null for a null binder and
 * the local object when the binder is in this process and implements the interface. For any other
 * binder it returns a proxy over that binder built with the same descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends BinderStub implements RemoteCallbackInterface {
   public static RemoteCallbackInterface asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
         return (RemoteCallbackInterface)(local instanceof RemoteCallbackInterface
            ? (RemoteCallbackInterface)local
            : new AccountAccessorProxy(binder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback", 7));
      }
   }

   protected UpdateUrlsCallbackStub() {
      super(null);
   }
}
