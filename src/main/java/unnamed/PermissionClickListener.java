/*
 * Handles clicks on the two permission items of the onboarding permissions page: index 0 is the
 * location item and any other index the phone item. Each logs the click, then requests its
 * permissions only while the owner reports them not yet granted.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingEssentialPermissionsFragment owner;

    public PermissionClickListener(OnboardingEssentialPermissionsFragment onboardingEssentialPermissionsFragment, int i) {
        this.index = i;
        this.owner = onboardingEssentialPermissionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        OnboardingEssentialPermissionsFragment fragment = owner;
        switch (i) {
            case 0:
                Log.d(fragment.tag, "Location permission item clicked");
                if (!fragment.locationGranted) {
                    fragment.requestLocationPermissions();
                    break;
                }
                break;
            // Every index other than 0 lands here, so 1 or 5 both act as the phone item.
            default:
                Log.d(fragment.tag, "Phone permission item clicked");
                if (!fragment.phoneGranted) {
                    fragment.requestPhonePermissions();
                    break;
                }
                break;
        }
    }
}
