package unnamed;

import android.view.ViewConfiguration;

/**
 * Tap timing read from the platform view configuration.
 */
public abstract class ViewConfigs
{
    public static final int zero;

    public static final long tapTimeout;

    static {
        // Read once when the class loads.
        tapTimeout = ViewConfiguration.getTapTimeout();
        zero = 0;
    }
}
