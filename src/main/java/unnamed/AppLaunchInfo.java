package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app of the app drawer fixture: its package, the label shown (and recorded as the opened
 * app's name) and its icon.
 */
public final class AppLaunchInfo {
    public final String packageName;
    public final String label;
    public final Drawable icon;

    public AppLaunchInfo(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }
}
