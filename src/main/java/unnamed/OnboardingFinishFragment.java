/*
 * Last onboarding screen. It inflates a fixed layout, labels the navigation button with the
 * launch-dashboard string, and uses validation to finish onboarding on the host activity. Errors
 * during inflation and validation are logged rather than thrown.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradabex.R;
import com.dradabex.ui.activity.OnboardingActivity;
import com.dradabex.ui.onboarding.BaseOnboardingFragment;
import com.dradabex.ui.onboarding.OnboardingListener;

public final class OnboardingFinishFragment extends BaseOnboardingFragment {
    public final String TAG;

    public OnboardingFinishFragment() {
        this.TAG = "OnboardingFinish";
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        layoutInflater.getClass();
        try {
            Log.d(this.TAG, "onCreateView: Inflating layout");
            // The layout is inflated without attaching to viewGroup, because the fragment
            // framework attaches the returned view. A failure returns null, which leaves the
            // fragment without a view.
            return layoutInflater.inflate(R.layout.fragment_onboarding_finish, viewGroup, false);
        }
        catch (Exception ex) {
            Log.e(this.TAG, "onCreateView: Error inflating layout", ex);
            return null;
        }
    }
    
    @Override
    public final void configureNavigationButtons() {
        final OnboardingListener activity = this.getListener();
        // With no listener, the buttons are left as they are.
        if (activity != null) {
            final String label = this.getString(R.string.onboarding_launch_dashboard);
            label.getClass();
            activity.updateNavigationButtons(label, false, true);
        }
    }
    
    @Override
    public final void setupViews(final View view) {
        view.getClass();
        try {
            Log.d(this.TAG, "setupViews: Setting up finish screen");
        }
        catch (Exception ex) {
            Log.e(this.TAG, "setupViews: Error setting up views", ex);
        }
    }
    
    @Override
    public final boolean validateInput() {
        try {
            Log.d(this.TAG, "validateInput: Finishing onboarding");
            final Object host = this.getActivity();
            // A host that is not an OnboardingActivity still returns true without finishing; only
            // an exception returns false.
            if (host instanceof OnboardingActivity) {
                ((OnboardingActivity)host).finishOnboarding();
            }
            return true;
        }
        catch (Exception ex) {
            Log.e(this.TAG, "Error finishing onboarding", ex);
            return false;
        }
    }
}
