package unnamed;

import com.dradabex.ui.activity.MainActivity;

/**
 * The activity that SwitchTask kinds 13 (play a radio station), 14 (navigate to a saved place)
 * and 15 (play a recorded file) act in.
 */
public final class Dispatchers2 {
    public final MainActivity activity;

    public Dispatchers2(MainActivity activity) {
        this.activity = activity;
    }
}
