package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The shown rewarded ad's events: when it closes, the showing flag is cleared, the next ad is
 * requested and onFinished learns once whether the reward was earned; a failure to show goes
 * through AdManager.onShowFailed.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {
    public final AtomicBoolean doneFlag;
    public final Activity activity;
    public final Function1 onFinished;
    public final AtomicBoolean rewardFlag;

    public RewardedAdCallback(AtomicBoolean doneFlag, Activity activity, Function1 onFinished, AtomicBoolean rewardFlag) {
        this.doneFlag = doneFlag;
        this.activity = activity;
        this.onFinished = onFinished;
        this.rewardFlag = rewardFlag;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.isShowing = false;
        if (doneFlag.compareAndSet(false, true)) {
            AdManager.preload(activity, null);
            onFinished.invoke(rewardFlag.get());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.onShowFailed(doneFlag, activity, onFinished, rewardFlag);
    }
}
