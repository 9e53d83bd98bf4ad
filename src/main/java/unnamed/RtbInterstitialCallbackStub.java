/*
 * Binder stub that receives load results for the descriptor passed to BinderStub and forwards them
 * to the RewardedCallbackProxy held in the CallbackHolder. onTransact decodes each call by its
 * code and acknowledges it with a reply that carries no exception.
 */
package unnamed;

import android.os.Parcel;

public final class RtbInterstitialCallbackStub extends BinderStub implements AdCallbackInterface {
    public final CallbackHolder callback;

    public RtbInterstitialCallbackStub(RtbRequestContext rtbRequestContext, CallbackHolder callbackHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        this.callback = callbackHolder;
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        CallbackHolder callbackHolder = this.callback;
        // Code 2 calls onLoaded, 3 reads a message for onLoadFailed with code 0, and 4 reads an
        // AdErrorParcel for onLoadError; any other code returns false.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readTypedObject(parcel, AdErrorParcel.CREATOR);
                // Checks that nothing is left unread in the request parcel before the listener is
                // called.
                ParcelUtils.enforceNoDataAvail(parcel);
                onSuccess(adErrorParcel);
            } else {
                String message = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                ((RewardedCallbackProxy) callbackHolder.listener).onLoadFailed(0, message);
            }
        } else {
            ((RewardedCallbackProxy) callbackHolder.listener).onLoaded();
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // unnamed.AdCallbackInterface
    public final void onSuccess(AdErrorParcel adErrorParcel) {
        ((RewardedCallbackProxy) this.callback.listener).onLoadError(adErrorParcel);
    }
}
