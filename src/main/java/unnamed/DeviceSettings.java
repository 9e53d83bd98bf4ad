package unnamed;

/** The OBD device switches the OBD setting screens toggle (CallbackDispatcher kinds 20, 22, 23). */
public final class DeviceSettings {
    private boolean connectEnabled;
    private boolean loggingEnabled;
    private boolean alertsEnabled;

    public void setConnectEnabled(boolean enabled) {
        this.connectEnabled = enabled;
    }

    public boolean isConnectEnabled() {
        return connectEnabled;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setAlertsEnabled(boolean enabled) {
        this.alertsEnabled = enabled;
    }

    public boolean isAlertsEnabled() {
        return alertsEnabled;
    }
}
