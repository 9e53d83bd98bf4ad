/*
 * Binder client proxy for a single call: it writes a wrapped interface and a fixed string tag into
 * a parcel and sends it as transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends BinderProxyBase implements AdService {
    public AdServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final void notifySdkEvent(WrappedObject wrapper) {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, wrapper);
        parcel.writeString("GMA_SDK");
        transact(parcel, 2);
    }
}
