package unnamed;

import android.view.View;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

/**
 * Clicks of the direction options, picked by kind: 1 the marker style row opens or closes its
 * choice list (DirectionOptionsFragment.expandedState); below the tier that unlocks it, the row
 * only says it is locked.
 */
public final class MarkerStyleToggleListener implements View.OnClickListener {
    public final int kind;
    public final DirectionOptionsFragment fragment;
    public final MainActivity activity;
    public final boolean unlocked;

    public MarkerStyleToggleListener(int kind, DirectionOptionsFragment fragment, MainActivity activity, boolean unlocked) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.unlocked = unlocked;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                if (!this.unlocked) {
                    com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(this.activity,
                            this.fragment.getString(R.string.nav_locked_route_options), com.dradabex.notification.SnackbarType.INFO);
                    return;
                }
                boolean open = Boolean.TRUE.equals(this.fragment.expandedState.getValue());
                this.fragment.expandedState.setValue(Boolean.valueOf(!open));
                return;
            default:
                throw new IllegalArgumentException("No click of kind " + this.kind);
        }
    }
}
