package unnamed;

import androidx.compose.runtime.MutableState;

/** The OBD logging switch (CallbackDispatcher kind 22): the checked state drawn and the settings it writes. */
public final class ObdLoggingSwitchScreen {
    public final MutableState checkedState;
    public final DeviceSettings settings;

    public ObdLoggingSwitchScreen(MutableState checkedState, DeviceSettings settings) {
        this.checkedState = checkedState;
        this.settings = settings;
    }
}
