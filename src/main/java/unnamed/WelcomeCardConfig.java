/*
 * Holds a UnitPreferences store built from the context and the interval read from an integer
 * resource; a null context fails at once through getClass.
 */
package unnamed;

import android.content.Context;

import com.dradabex.R;

public final class WelcomeCardConfig {
    public final UnitPreferences store;
    public final int intervalMinutes;

    public WelcomeCardConfig(Context context) {
        context.getClass();

        UnitPreferences store = new UnitPreferences(context);
        int intervalMinutes = context.getResources().getInteger(R.integer.welcome_card_interval_minutes);
        this.store = store;
        this.intervalMinutes = intervalMinutes;
    }
}
