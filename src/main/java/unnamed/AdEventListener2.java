/*
 * Callback contract, as an Android IInterface, for ad lifecycle events; each method receives the
 * AdRequestToken of the request it concerns, so one listener can serve several requests.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener2 extends IInterface {
    public void onAdClosed(AdRequestToken adRequestToken);

    public void onAdCompleted(AdRequestToken adRequestToken);

    public void onAdDismissed(AdRequestToken adRequestToken);

    public void onAdFailed(AdRequestToken adRequestToken);

    public void onAdImpression(AdRequestToken adRequestToken);

    public void onAdLoaded(AdRequestToken adRequestToken);

    public void onAdOpened(AdRequestToken adRequestToken);

    /**
     * Only the reward event passes an AdRewardItem beside the token.
     */
    public void onAdReward(AdRequestToken adRequestToken, AdRewardItem adRewardItem);

    public void onAdSkipped(AdRequestToken adRequestToken);

    public void onAdStarted(AdRequestToken adRequestToken);

    public void onAdClicked(AdRequestToken adRequestToken, int code);

    public void onError(AdRequestToken adRequestToken, int code);
}
