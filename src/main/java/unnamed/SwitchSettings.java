package unnamed;

/** The setting a SwitchSettingScreen toggles (CallbackDispatcher kind 12). */
public final class SwitchSettings {
    private boolean enabled;

    public SwitchSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
