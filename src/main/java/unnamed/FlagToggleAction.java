/*
 * One-argument action that stores a Boolean toggle in a settings host. Mode 0 updates the enabled
 * state and the seconds flag in the backup. Any other mode updates the secondary state and the
 * analog-clock flag, then recomputes whether settings changed.
 */
package unnamed;

public final class FlagToggleAction implements UnaryFunction {
    public final int mode;
    public final SettingsHost owner;

    public FlagToggleAction(SettingsHost settingsViewModel, int i) {
        this.mode = i;
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        SettingsHost settingsViewModel = this.owner;
        Boolean value = (Boolean) obj;
        // Unboxing here throws NullPointerException if obj is null.
        boolean zBooleanValue = value;
        switch (this.mode) {
            case 0: {
                settingsViewModel.enabledState.setValue(value);
                PreferenceBackup preferenceBackup = settingsViewModel.settingsBackup;
                if (preferenceBackup != null) {
                    preferenceBackup.setLiteClockSecondsEnabled(zBooleanValue);
                    return unit;
                }
                return unit;
            }
            default: {
                settingsViewModel.secondaryState.setValue(value);
                PreferenceBackup preferenceBackup2 = settingsViewModel.settingsBackup;
                if (preferenceBackup2 != null) {
                    preferenceBackup2.setLiteAnalogClockEnabled(zBooleanValue);
                }
                boolean initialEnabled = settingsViewModel.initialAnalogClockEnabled;
                PreferenceBackup currentBackup = settingsViewModel.settingsBackup;
                // settingsChanged is true only when a backup is present and its analog flag
                // differs from the initial one. For example, initial false toggled to true gives
                // true, and toggled back gives false.
                settingsViewModel.settingsChanged = currentBackup != null && initialEnabled != currentBackup.isLiteAnalogClockEnabled();
                return unit;
            }
        }
    }
}
