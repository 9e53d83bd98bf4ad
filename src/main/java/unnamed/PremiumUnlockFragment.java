/*
 * Option dialog that offers a premium unlock, either by subscribing or by watching a rewarded ad.
 * onViewCreated inflates the content into the option frame, starts an ad preload and wires both
 * buttons. While an ad request is pending, setLoading(true) shows a spinner. handleAdReady,
 * matched against requestId, ends loading and either shows the ad or reports that it is not ready.
 * requestId is bumped whenever a pending result must be ignored. rewardEarned, set when showing is
 * attempted, stops onStop from clearing NavigationGuard's pending callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PremiumUnlockFragment
extends OptionDialogFragment {
    /**
     * Becomes true once an ad show is attempted; while it is false, leaving the screen other than
     * for a configuration change clears NavigationGuard's pending callback.
     */
    public boolean rewardEarned;
    public boolean adLoading;
    /**
     * Token for the current ad request; handleAdReady ignores any result that carries a different
     * value.
     */
    public int requestId;
    public View watchAdButton;
    public TextView watchAdLabel;
    public ProgressBar progressBar;
    /**
     * Task that is removed from the view once a result is handled or the view is destroyed.
     */
    public final PostedAction hideLoaderTask = new PostedAction(this, 19);

    @Override
    public final void onStop() {
        if (!this.rewardEarned) {
            Activity activity = this.getActivity();
            // A configuration change keeps the callback, so a rotation does not drop it.
            if (activity == null || !activity.isChangingConfigurations()) {
                NavigationGuard.pendingCallback = null;
            }
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        View view = this.getView();
        if (view != null) {
            view.removeCallbacks(this.hideLoaderTask);
        }
        // Bumping requestId makes any in-flight ad result stale, so handleAdReady ignores it once
        // the view is gone.
        ++this.requestId;
        this.adLoading = false;
        this.watchAdButton = null;
        this.watchAdLabel = null;
        this.progressBar = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FrameLayout layout = (FrameLayout) view.findViewById(com.dradabex.R.id.frame_option_content);
        layout.addView(OptionDialogFragment.inflateView(this, com.dradabex.R.layout.include_option_premium_unlock, layout));
        Handler handler = AdManager.mainHandler;
        AdManager.preload(this.requireContext(), null);
        this.watchAdButton = layout.findViewById(com.dradabex.R.id.option_premium_unlock_watch_ad);
        this.watchAdLabel = (TextView) layout.findViewById(com.dradabex.R.id.text_premium_unlock_watch_ad);
        this.progressBar = (ProgressBar) layout.findViewById(com.dradabex.R.id.progress_premium_unlock_watch_ad);
        if (this.progressBar != null) {
            com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(this.requireContext(), this.progressBar);
        }
        int n = this.requireContext().getResources().getInteger(com.dradabex.R.integer.ad_unlock_duration_minutes);
        // Clamped to at least 1, so the plural text never shows a count of zero or less.
        if (n < 1) {
            n = 1;
        }
        TextView label = this.watchAdLabel;
        if (label != null) {
            label.setText(this.getResources().getQuantityString(com.dradabex.R.plurals.premium_unlock_watch_ad, n, Integer.valueOf(n)));
        }
        ((LinearLayout) layout.findViewById(com.dradabex.R.id.option_premium_unlock_subscribe)).setOnClickListener(new ActionClickListener2(this, 8));
        View button = this.watchAdButton;
        if (button != null) {
            button.setOnClickListener(new ClickHandler(this, view));
        }
    }

    public final void handleAdReady(int n, boolean bl) {
        int current = this.requestId;
        // Only the current request is handled, and only while loading is on. Handling it bumps
        // requestId, so a duplicate callback is dropped. Example: if request 3 is answered twice,
        // the second answer sees requestId 4 and does nothing.
        if (n == current && this.adLoading) {
            this.requestId = current + 1;
            View view = this.getView();
            if (view != null) {
                view.removeCallbacks(this.hideLoaderTask);
            }
            this.setLoading(false);
            if (this.isAdded()) {
                androidx.fragment.app.FragmentManager manager = this.isAdded() ? this.getParentFragmentManager() : null;
                // Once the parent manager has saved its state, neither the ad nor the snackbar is
                // shown.
                if (manager == null || !manager.isStateSaved()) {
                    if (bl) {
                        this.showRewardedAd();
                        return;
                    }
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        AppNotifyHelper.showInfoSnackbar(activity, this.getString(com.dradabex.R.string.premium_unlock_ad_not_ready));
                    }
                }
            }
        }
    }

    /**
     * Disables and dims the button, and swaps the label for the progress bar. Each view may be
     * null after onDestroyView, so each one is checked.
     */
    public final void setLoading(boolean bl) {
        this.adLoading = bl;
        View button = this.watchAdButton;
        if (button != null) {
            button.setEnabled(!bl);
        }
        View alphaTarget = this.watchAdButton;
        if (alphaTarget != null) {
            alphaTarget.setAlpha(bl ? 0.6f : 1.0f);
        }
        View label = this.watchAdLabel;
        if (label != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the label and the progress
            // bar is visible.
            label.setVisibility(bl ? 8 : 0);
        }
        View progress = this.progressBar;
        if (progress != null) {
            progress.setVisibility(!bl ? 8 : 0);
        }
    }

    public final void showRewardedAd() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Set before the ad is shown, so an onStop while the full-screen ad is up keeps the
        // pending callback.
        this.rewardEarned = true;
        Handler handler = AdManager.mainHandler;
        ComposeLambdaCapture onFinished = new ComposeLambdaCapture(14, this, activity);
        RewardedAd ad = AdManager.rewardedAd;
        // The ad is used only if one is loaded and none is on screen. It is taken out of the
        // shared slot, so the same ad cannot be shown twice.
        if (ad != null && !AdManager.isShowing) {
            AdManager.rewardedAd = null;
            AdManager.isShowing = true;
            // Both flags are given to the content callback, and the reward flag also goes to the
            // reward listener, so they share this state.
            AtomicBoolean rewardFlag = new AtomicBoolean(false);
            AtomicBoolean doneFlag = new AtomicBoolean(false);
            RewardedAdCallback callback = new RewardedAdCallback(doneFlag, activity, onFinished, rewardFlag);
            ad.setFullScreenContentCallback(callback);
            try {
                ad.show(activity, new RewardListener(0, activity, rewardFlag));
                return;
            } catch (Exception e) {
                Log.e("AdManager", "Rewarded ad show threw", e);
                AdManager.onShowFailed(doneFlag, activity, onFinished, rewardFlag);
                return;
            }
        }
        // With no ad available, a new preload starts and the finish action runs with false.
        AdManager.preload(activity, null);
        onFinished.invoke(Boolean.FALSE);
    }
}
