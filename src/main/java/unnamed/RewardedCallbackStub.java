/*
 * A binder stub that decodes incoming rewarded-callback transactions and forwards each one to the
 * callback held in listener. It handles codes 2, 3 and 4 and rejects any other code.
 */
package unnamed;

import android.os.Parcel;

public final class RewardedCallbackStub extends BinderStub implements RewardedCallbackListener {
    public final CallbackHolder listener;

    public RewardedCallbackStub(RtbRequestContext rtbRequestContext, CallbackHolder callbackHolder) {
        // The interface descriptor string that identifies this binder interface.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.listener = callbackHolder;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        CallbackHolder callbackHolder = this.listener;
        // Code 2 reports a load, code 3 a load failure with a message and error code 0, and code 4
        // an ad error parcel. Any other code returns false without writing a reply.
        switch (code) {
            case 2:
                ((RewardedCallbackProxy) callbackHolder.callback).onLoaded();
                break;
            case 3:
                String message = data.readString();
                // Called after the string is read, so it runs once the arguments have been taken
                // from the parcel.
                ParcelUtils.enforceNoDataAvail(data);
                ((RewardedCallbackProxy) callbackHolder.callback).onLoadFailed(0, message);
                break;
            case 4:
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onRewardedEvent(adErrorParcel);
                break;
            default:
                return false;
        }
        // Written only for handled codes, before true is returned to the binder.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onRewardedEvent(AdErrorParcel adErrorParcel) {
        ((RewardedCallbackProxy) this.listener.callback).onAdError(adErrorParcel);
    }
}
