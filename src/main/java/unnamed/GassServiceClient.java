/*
 * Client for a Google Play services binder service, identified by the descriptor and start action
 * returned below. The base class receives the value 116 and both callbacks. The version given to
 * the constructor is reported as the minimum APK version. createServiceInterface turns the
 * connected binder into a service proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GassServiceClient extends GmsClientBase {
   public final int serviceVersion;

   public GassServiceClient(Context context, Looper looper, ConnectionCallback connectionCallback, ConnectionFailureCallback failureCallback, int serviceVersion) {
      super(context, looper, 116, connectionCallback, failureCallback);
      this.serviceVersion = serviceVersion;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      IInterface service;
      // A null binder yields a null interface.
      if (binder == null) {
         service = null;
      } else {
         // A binder in the same process returns its local interface, which is reused when it is
         // already a GassServiceProxy. Otherwise calls go through a new proxy over the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
         if (local instanceof GassServiceProxy) {
            service = (GassServiceProxy)local;
         } else {
            service = new GassServiceProxy(binder, "com.google.android.gms.gass.internal.IGassService", 7);
         }
      }

      return service;
   }

   @Override
   public final int getMinApkVersion() {
      return this.serviceVersion;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.gass.internal.IGassService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.gass.START";
   }
}
