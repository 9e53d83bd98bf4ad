package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A switch setting shown in Compose (CallbackDispatcher kind 12): the checked state drawn, the
 * setting it writes, the value it had when the screen opened and whether it now differs.
 */
public final class SwitchSettingScreen {
    public final MutableState checkedState;
    public final SwitchSettings settings;
    public final boolean initialValue;
    public boolean changed;

    public SwitchSettingScreen(MutableState checkedState, SwitchSettings settings) {
        this.checkedState = checkedState;
        this.settings = settings;
        this.initialValue = settings != null && settings.isEnabled();
    }
}
