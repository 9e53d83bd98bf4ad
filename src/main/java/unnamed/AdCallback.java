/*
 * Binder callback interface reporting ad events: clicked, failed with an error parcel, loaded,
 * opened and closed.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallback extends IInterface {

    void onAdClicked();

    void onAdFailed(AdErrorParcel adErrorParcel);

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
