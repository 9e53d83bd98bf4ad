/*
 * Seven boolean setters, each of which makes sure settings are loaded and then forwards the value
 * to the delegate, which must be a SettingsEditor.
 */
package unnamed;

public final class ToggleSettings extends SettingsBase {
    /**
     * ensureLoaded always comes before the apply call. A delegate that is not a SettingsEditor
     * throws ClassCastException at the cast.
     */
    public final void setAutoPlay(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyAutoPlay(z);
    }

    public final void setCompactView(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyCompactView(z);
    }

    public final void setFlashMode(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyFlashMode(z);
    }

    public final void setMuteState(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyMuteState(z);
    }

    public final void setShowHints(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyShowHints(z);
    }

    public final void setSoundEffects(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applySoundEffects(z);
    }

    public final void setVibrateMode(boolean z) {
        ensureLoaded();
        ((SettingsEditor) this.delegate).applyVibrateMode(z);
    }

    /**
     * The SettingsSource goes to SettingsBase; the setters rely on what it stores as delegate.
     */
    public ToggleSettings(SettingsSource settingsSource) {
        super(settingsSource);
    }
}
