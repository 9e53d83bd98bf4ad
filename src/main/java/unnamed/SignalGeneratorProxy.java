/*
 * Client-side binder proxy for a signal-generating service: generateSignals writes the token
 * wrapper, the request and the callback into a data parcel, in that order, then transacts it with
 * code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BinderProxyBase implements SignalGeneratorApi {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 7);
    }

    @Override
    public final void generateSignals(AdRequestToken iObjectWrapper, SignalRequest request, SignalCallback callback) {
        Parcel parcel = obtainData();
        ParcelUtils.writeInterface(parcel, iObjectWrapper);
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeInterface(parcel, callback);
        transact(parcel, 1);
    }
}
