package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The watched ad's reward (kind 0): premium is unlocked for the configured duration from now,
 * stored as "temporary_ad_unlock_expiry" in the account credential store, and the reward flag is
 * set (the body of ActionDispatcher's reward role).
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Activity activity;
    public final AtomicBoolean rewardFlag;

    public RewardListener(int kind, Activity activity, AtomicBoolean rewardFlag) {
        this.kind = kind;
        this.activity = activity;
        this.rewardFlag = rewardFlag;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("AdManager", "Reward earned (" + rewardItem.getAmount() + " " + rewardItem.getType() + ") — unlocking premium");
        AdUnlockState unlockState = new AdUnlockState(activity);
        long expiry = System.currentTimeMillis() + unlockState.unlockDuration;
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(unlockState.preferences, "temporary_ad_unlock_expiry", expiry);
        rewardFlag.set(true);
    }
}
