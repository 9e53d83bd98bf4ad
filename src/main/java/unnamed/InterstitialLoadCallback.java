/*
 * Drives one interstitial load: load() hands the stored request to the lock holder, and
 * onLoadFailed() logs the error with the listener's ad unit id and passes the error parcel on to
 * that same listener.
 */
package unnamed;

import j$.util.Objects;

public final class InterstitialLoadCallback extends AdLoadCallbackBase {
    public final LockHolder loader;
    public final LoadRequest request;
    public final InterstitialLoadListener listener;

    public InterstitialLoadCallback(InterstitialLoadListener listener, LockHolder lockHolder, LoadRequest loadRequest) {
        this.loader = lockHolder;
        this.request = loadRequest;
        this.listener = listener;
    }

    @Override
    public final void load() {
        // Fails fast with a NullPointerException if no listener was supplied, before the request
        // is submitted, because a later failure callback needs the listener to reach
        // config.adUnitId and onFailure.
        Objects.requireNonNull(this.listener);
        LoadRequest pendingRequest = this.request;
        this.loader.submit(pendingRequest);
    }

    @Override
    public final void onLoadFailed(AdErrorParcel adErrorParcel) {
        // The error parcel is turned into an ad error only to build the log text; the listener
        // still gets the original parcel.
        String errorText = adErrorParcel.toAdError().toString();
        InterstitialLoadListener currentListener = this.listener;
        String adUnitId = currentListener.config.adUnitId;
        Logger2.log("Failed to load interstitial ad with error: " + errorText + " for ad unit: " + adUnitId);
        currentListener.onFailure(adErrorParcel);
    }
}
