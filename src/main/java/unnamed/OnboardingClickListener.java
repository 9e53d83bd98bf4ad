/*
 * One click handler class serving two onboarding buttons: kind 0 forwards to the current
 * fragment's primary action, every other kind to its skip action, and each click is logged under
 * the activity's TAG first.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.dradabex.ui.activity.OnboardingActivity;
import com.dradabex.ui.onboarding.BaseOnboardingFragment;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        final OnboardingActivity onboardingActivity = this.activity;
        switch (this.kind) {
        case 0:
            Log.d(OnboardingActivity.TAG, "Primary action button clicked");
            // The fragment is read at click time, so the listener follows whichever fragment the
            // activity holds then; a null fragment turns the click into a log-only no-op.
            BaseOnboardingFragment fragment = onboardingActivity.currentFragment;
            if (fragment != null) {
                fragment.onPrimaryButtonClicked();
            }
            return;
        // Any kind other than 0 lands here, not only 1.
        default:
            Log.d(OnboardingActivity.TAG, "Skip button clicked");
            BaseOnboardingFragment fragment2 = onboardingActivity.currentFragment;
            if (fragment2 != null) {
                fragment2.onSkipButtonClicked();
            }
        }
    }
}
