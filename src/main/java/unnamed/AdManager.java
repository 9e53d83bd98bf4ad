package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The rewarded ad behind the premium unlock (PremiumUnlockFragment): one ad is loaded ahead and
 * kept in rewardedAd until shown; callers of preload learn, on the main thread, whether an ad is
 * ready. The load follows DispatchTask2's kind-0 role.
 */
public final class AdManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public static volatile RewardedAd rewardedAd;
    public static volatile boolean isShowing;
    public static volatile boolean loading;
    public static final List<Function1> pendingCallbacks = new ArrayList<>();

    private AdManager() {
    }

    /**
     * Answers callback with true at once when an ad is ready; otherwise queues it and starts a
     * load unless one is in flight. Runs on the main thread.
     */
    public static void preload(Context context, Function1 callback) {
        mainHandler.post(() -> {
            if (rewardedAd != null) {
                if (callback != null) callback.invoke(Boolean.TRUE);
                return;
            }
            if (callback != null) pendingCallbacks.add(callback);
            if (loading) return;
            loading = true;
            Log.d("AdManager", "Requesting rewarded ad (" + AD_UNIT_ID + ")");
            try {
                RewardedAd.load(context.getApplicationContext(), AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        loading = false;
                        notifyCallbacks(true);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.w("AdManager", "Rewarded ad failed to load: " + error.getMessage());
                        loading = false;
                        notifyCallbacks(false);
                    }
                });
            } catch (Exception e) {
                Log.e("AdManager", "Rewarded ad load threw", e);
                loading = false;
                notifyCallbacks(false);
            }
        });
    }

    /** The premium unlock's watch-ad click: the same request as preload (ClickHandler case 20). */
    public static void loadRewardedAd(Context context, Function1 callback) {
        preload(context, callback);
    }

    /** Answers and clears every queued callback. */
    public static void notifyCallbacks(boolean ready) {
        List<Function1> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (Function1 callback : callbacks) {
            callback.invoke(ready);
        }
    }

    /**
     * The ad could not be shown: the showing flag is cleared, a new ad is requested and onFinished
     * learns (once, guarded by doneFlag) whether the reward was earned.
     */
    public static void onShowFailed(AtomicBoolean doneFlag, Activity activity, Function1 onFinished, AtomicBoolean rewardFlag) {
        isShowing = false;
        if (doneFlag.compareAndSet(false, true)) {
            preload(activity, null);
            onFinished.invoke(rewardFlag.get());
        }
    }
}
