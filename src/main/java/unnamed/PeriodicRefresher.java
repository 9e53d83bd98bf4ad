package unnamed;

import android.content.Context;

/**
 * The context whose receiver SwitchTask kind 5 unregisters when the periodic refresh stops.
 */
public final class PeriodicRefresher {
    public final Context context;

    public PeriodicRefresher(Context context) {
        this.context = context;
    }
}
