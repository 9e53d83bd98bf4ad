package unnamed;

import android.util.Log;
import android.view.View;

import com.dradabex.ui.activity.OnboardingActivity;

/**
 * kind 0 handles the primary action; any other value is the skip button.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        int intValue = this.kind;
        final OnboardingActivity onboardingActivity = this.activity;
        switch (intValue) {
        case 0:
            String logTag = onboardingActivity.logTag;
            Log.d(logTag, "Primary action button clicked");
            BaseFragment5 fragment = onboardingActivity.currentFragment;
            if (fragment != null) {
                // A fragment that is not ready swallows the click, so the step does not advance.
                if (!fragment.isReady()) {
                    return;
                }
                OnboardingActivity activity = fragment.hostActivity;
                if (activity != null) {
                    activity.onStepComplete();
                }
            }
            return;
        default:
            String logTag2 = onboardingActivity.logTag;
            Log.d(logTag2, "Skip button clicked");
            // Skip advances without asking the fragment whether it is ready.
            BaseFragment5 fragment2 = onboardingActivity.currentFragment;
            if (fragment2 != null) {
                OnboardingActivity activity = fragment2.hostActivity;
                if (activity != null) {
                    String tag = activity.logTag;
                    Log.d(tag, "onStepSkipped: Skipping step " + activity.currentStep);
                    activity.onStepComplete();
                }
            }
        }
    }
}
