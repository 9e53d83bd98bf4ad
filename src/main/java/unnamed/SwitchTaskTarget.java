package unnamed;

import com.dradabex.ui.activity.MainActivity;

/**
 * The activity that SwitchTask kinds 13 (play a radio station), 14 (navigate to a saved place)
 * and 15 (play a recorded file) act in.
 */
public final class SwitchTaskTarget {
    public final MainActivity activity;

    public SwitchTaskTarget(MainActivity activity) {
        this.activity = activity;
    }
}
