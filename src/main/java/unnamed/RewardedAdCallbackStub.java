/*
 * Binder stub that decodes incoming transactions for a rewarded-ad callback and forwards each one
 * to a callback method. dispatchTransaction maps codes 1 to 7 to handlers, reading any arguments
 * from the input parcel first.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedAdCallbackStub extends BinderStub implements RemoteCallback2 {
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        switch (code) {
            case 1: onAdOpened(); break;
            case 2: onAdClosed(); break;
            case 3:
                RewardItem proxy;
                IBinder b = in.readStrongBinder();
                // A null binder reaches onResultEvent as a null item.
                if (b == null) proxy = null;
                else {
                    // Use the local implementation when the binder lives in this process.
                    IInterface iface = b.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    proxy = iface instanceof RewardItem ? (RewardItem) iface : new RewardItemProxy(b);
                }
                // Each case that reads arguments calls enforceNoDataAvail after reading and before
                // dispatching.
                ParcelUtils.enforceNoDataAvail(in);
                onResultEvent(proxy);
                break;
            case 4: {
                int i = in.readInt();
                ParcelUtils.enforceNoDataAvail(in);
                onIntCode(i);
                break;
            }
            case 5: {
                AdErrorParcel p = (AdErrorParcel) ParcelUtils.readTypedObject(in, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(in);
                onParcelEvent(p);
                break;
            }
            case 6: onAdImpression(); break;
            case 7: onAdClicked(); break;
            // Unknown codes return false without writing a reply.
            default: return false;
        }
        // Every handled code writes the no-exception reply header and returns true.
        out.writeNoException();
        return true;
    }

    public RewardedAdCallbackStub() {
        // Registers the interface descriptor with the base stub.
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }
}
