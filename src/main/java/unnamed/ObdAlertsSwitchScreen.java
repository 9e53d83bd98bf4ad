package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The OBD alerts switch (CallbackDispatcher kind 23): the checked state drawn, the settings it
 * writes, the value when the screen opened and whether it now differs.
 */
public final class ObdAlertsSwitchScreen {
    public final MutableState checkedState;
    public final DeviceSettings settings;
    public final boolean initialValue;
    public boolean changed;

    public ObdAlertsSwitchScreen(MutableState checkedState, DeviceSettings settings) {
        this.checkedState = checkedState;
        this.settings = settings;
        this.initialValue = settings != null && settings.isAlertsEnabled();
    }
}
