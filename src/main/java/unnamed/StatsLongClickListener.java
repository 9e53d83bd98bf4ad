package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

/**
 * Long press on a stat frame of NavigationStatsFragment: the frame's value view goes to the
 * activity's data info dialog, and the press is consumed. Codes: 0, 13, 14, 15 the left panel's
 * top speed, average speed, distance and duration; 1 to 4 the right panel's last-trip values in
 * that order; 5 to 8 the row panel's values; 9 to 12 the row panel's last-trip values.
 */
public final class StatsLongClickListener implements View.OnLongClickListener {
    public final NavigationStatsFragment fragment;
    public final int code;

    public StatsLongClickListener(NavigationStatsFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final boolean onLongClick(View view) {
        NavigationStatsFragment f = this.fragment;
        TextView value;
        switch (this.code) {
            case 0: value = f.leftBinding.textStatsTopSpeed; break;
            case 13: value = f.leftBinding.textStatsAverageSpeed; break;
            case 14: value = f.leftBinding.textStatsDistance; break;
            case 15: value = f.leftBinding.textStatsDuration; break;
            case 1: value = f.rightBinding.textStatsLastTopSpeed; break;
            case 2: value = f.rightBinding.textStatsLastAverageSpeed; break;
            case 3: value = f.rightBinding.textStatsLastDistance; break;
            case 4: value = f.rightBinding.textStatsLastDuration; break;
            case 5: value = f.rowBinding.textStatsRowTopSpeed; break;
            case 6: value = f.rowBinding.textStatsRowAverageSpeed; break;
            case 7: value = f.rowBinding.textStatsRowDistance; break;
            case 8: value = f.rowBinding.textStatsRowDuration; break;
            case 9: value = f.rowBinding.textStatsRowLastTopSpeed; break;
            case 10: value = f.rowBinding.textStatsRowLastAverageSpeed; break;
            case 11: value = f.rowBinding.textStatsRowLastDistance; break;
            default: value = f.rowBinding.textStatsRowLastDuration; break;
        }
        ((MainActivity) f.getActivity()).showDataInfoDialog(value);
        return true;
    }
}
