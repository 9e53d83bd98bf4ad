/*
 * Click handler that asks the owning settings fragment to update its plan badges for the stored
 * key, with a flag chosen by mode.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final PremiumSettingsFragment owner;
    public final String key;

    public ToggleClickListener(PremiumSettingsFragment owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        String preferenceKey = this.key;
        PremiumSettingsFragment owner = this.owner;
        // Mode 0 passes true; any other mode passes false.
        switch (mode) {
            case 0: {
                owner.updatePlanBadges(preferenceKey, true);
                break;
            }
            default: {
                owner.updatePlanBadges(preferenceKey, false);
                break;
            }
        }
    }
}
