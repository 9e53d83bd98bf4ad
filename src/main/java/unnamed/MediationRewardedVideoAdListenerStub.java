/*
 * Binder stub that decodes incoming transactions for a rewarded-video mediation listener and
 * dispatches them to the abstract AdEventListener2 callbacks. Each handled code reads a
 * strong-binder token, plus an int or a parcelable for a few codes. It then checks that no data
 * remains, calls the matching callback and writes an empty success reply. Codes outside 1 to 13
 * return false, so the transaction is left unhandled here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class MediationRewardedVideoAdListenerStub extends BinderStub implements AdEventListener2 {
    public MediationRewardedVideoAdListenerStub() {
        // The descriptor passed to the base stub must match the one written by the remote side for
        // both ends to agree on the interface.
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                // Called after the last read, so a parcel that still holds unread data is rejected
                // rather than silently accepted.
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdOpened(token);
                // The reply carries no payload; writeNoException only signals to the caller that
                // the call succeeded.
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                // For code 2 the int follows the token and reaches onVideoStarted unchanged as its
                // second argument.
                int readInt = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                onVideoStarted(token, readInt);
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdClosed(token);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onVideoCompleted(token);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdLeftApplication(token);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdShown(token);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                // For code 7 the reward item is unparcelled through its CREATOR after the token
                // and passed on as it was read.
                AdRewardItem item = (AdRewardItem) ParcelUtils.readParcelable(parcel, AdRewardItem.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onRewarded(token, item);
                parcel2.writeNoException();
                return true;
            }
            case 8: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdLoaded(token);
                parcel2.writeNoException();
                return true;
            }
            case 9: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                // Same layout as code 2: the token, then an int handed to onAdFailedToLoad as its
                // second argument.
                onAdFailedToLoad(token, readInt);
                parcel2.writeNoException();
                return true;
            }
            case 10: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdImpression(token);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdClicked(token);
                parcel2.writeNoException();
                return true;
            }
            // Unlike every other handled code, 12 reads no token and calls no callback, yet it
            // still replies with success.
            case 12: {
                // The bundle is read and dropped
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                AdRequestToken token = ObjectWrapper.fromBinder(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdSkipped(token);
                parcel2.writeNoException();
                return true;
            }
            default:
                // Returning false reports the code as not handled by this stub.
                return false;
        }
    }
}
