package unnamed;

import androidx.compose.runtime.MutableState;

/** The OBD connect switch (CallbackDispatcher kind 20): the checked state drawn and the settings it writes. */
public final class ObdConnectSwitchScreen {
    public final MutableState checkedState;
    public final DeviceSettings settings;

    public ObdConnectSwitchScreen(MutableState checkedState, DeviceSettings settings) {
        this.checkedState = checkedState;
        this.settings = settings;
    }
}
