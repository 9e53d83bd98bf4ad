package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** STAND-IN for the Google Mobile Ads SDK (not served here): the reward of a watched ad. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
