/*
 * Read-only view over AdSettings. theme, locked, muted and hidden are read straight from the
 * settings, while getLabel and isSupported return fixed values that ignore them.
 */
package unnamed;

public class FeatureFlags4
{
    public final AdSettings settings;
    
    public FeatureFlags4(final AdSettings settings) {
        this.settings = settings;
    }
    
    public SessionHolder getTheme() {
        return this.settings.theme;
    }

    public String getLabel() {
        return "";
    }
    
    public boolean isSupported() {
        return false;
    }
    
    public boolean isLocked() {
        return this.settings.locked;
    }
    
    public boolean isMuted() {
        return this.settings.muted;
    }
    
    public boolean isHidden() {
        return this.settings.hidden;
    }
}
