package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** STAND-IN for the Google Mobile Ads SDK (not served here): the answer to a rewarded ad load. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
