package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.GaugeFilter;

/**
 * The gauge page's clicks: 0 the menu's reset item (distance and time reset broadcasts to the
 * location service), 1 to 4 the indicator, velocity, counters and overall filters, 5 the
 * check-stats button (navigation stats page).
 */
public final class GaugeClickAction implements View.OnClickListener {
    public final CarGaugeFragment fragment;
    public final int action;

    public GaugeClickAction(CarGaugeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                FragmentActivity host = this.fragment.getActivity();
                if (host == null) {
                    return;
                }
                // The counters refresh when the service sends its next update.
                host.sendBroadcast(new Intent("com.dradabex.location.service.LOC_DISTANCE_RESET"));
                host.sendBroadcast(new Intent("com.dradabex.location.service.LOC_TIME_RESET"));
                return;
            }
            case 1:
                this.fragment.setFilterMode(GaugeFilter.INDICATORS);
                return;
            case 2:
                this.fragment.setFilterMode(GaugeFilter.VELOCITY);
                return;
            case 3:
                this.fragment.setFilterMode(GaugeFilter.COUNTERS);
                return;
            case 4:
                this.fragment.setFilterMode(GaugeFilter.OVERALL);
                return;
            default:
                ((MainActivity) this.fragment.requireActivity()).navigateToNavigationStats();
        }
    }
}
