package com.google.android.gms.ads.rewarded;

/** STAND-IN for the Google Mobile Ads SDK (not served here): a reward's amount and type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
