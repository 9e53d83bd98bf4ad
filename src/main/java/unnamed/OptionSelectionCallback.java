/*
 * Handles a pick from a settings option dialog. invoke receives the chosen index and, by selector,
 * closes the matching dialog, compares the pick with the stored setting, persists it and shows the
 * matching option text. Cases 0, 2 and the default case restart the host MainActivity after a
 * change, case 3 sends a weather refresh broadcast instead, and case 1 saves without either.
 * Preferences come from the owner's configStore context, or DefaultPreferences.fallback when there
 * is no context or the lookup throws. Each call returns VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class OptionSelectionCallback implements UnaryFunction
{
    /**
     * 0 top bar status, 1 startup, 2 distance unit, 3 weather unit; any other value is handled as
     * the hour format.
     */
    public final int selector;

    public final SystemSettingsFragment owner;

    /**
     * Option labels indexed by the picked value, used only for the summary text.
     */
    public final List options;

    public OptionSelectionCallback(final SystemSettingsFragment owner, final List options, final int selector) {
        this.selector = selector;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o) {
        final int selector = this.selector;
        // Stays the fallback when the owner's context is null or the default-preferences lookup
        // throws, so the write still goes to a preferences object.
        SharedPreferences preferences = DefaultPreferences.fallback;
        final VoidResult a = VoidResult.INSTANCE;
        final Object emptyText = "";
        final List options = this.options;
        final SystemSettingsFragment owner = this.owner;
        // The argument must be an Integer; null or another type throws here before any dialog
        // state changes.
        final int intValue = (Integer)o;
        switch (selector) {
            case 0: {
                // The dialog flag is cleared first, so the dialog closes even when the pick
                // matches the current setting.
                owner.topBarStatusDialogOpen.setValue(Boolean.FALSE);
                final UnitPreferences configStore = owner.configStore;
                // getClass() works as a null check: a null configStore throws NullPointerException
                // here.
                configStore.getClass();
                // Only a different value triggers the write, label update and restart; picking the
                // current one just closes the dialog.
                if (configStore.getTopBarStatus() != intValue) {
                    final UnitPreferences configStore2 = owner.configStore;
                    if (configStore2 != null) {
                        final Context context = configStore2.context;
                        if (context != null) {
                            try {
                                final SharedPreferences e = PreferencesProvider.getDefaultPreferences(context);
                                e.getClass();
                                preferences = e;
                            }
                            catch (Exception ex) {}
                        }
                        PreferenceWriter.writeInt(preferences, "pref_user_top_bar_status", intValue);
                    }
                    // An out-of-range index shows an empty label instead of throwing.
                    final NavigationMapBinding binding = owner.binding;
                    binding.getClass();
                    ((TextView)binding.topBarStatusValue)
                            .setText((CharSequence)(intValue >= 0 && intValue < options.size() ? options.get(intValue) : emptyText));
                    // getHostActivity must return a MainActivity or the cast below fails.
                    final HostActivity l = owner.getHostActivity();
                    l.getClass();
                    ((MainActivity)l).restartActivity();
                }
                return a;
            }
            // The startup choice is written without comparing it to the stored value and triggers
            // no restart or broadcast.
            case 1: {
                owner.startupDialogOpen.setValue(Boolean.FALSE);
                final UnitPreferences configStore = owner.configStore;
                if (configStore != null) {
                    final Context context = configStore.context;
                    if (context != null) {
                        try {
                            final SharedPreferences e = PreferencesProvider.getDefaultPreferences(context);
                            e.getClass();
                            preferences = e;
                        }
                        catch (Exception ex) {}
                    }
                    PreferenceWriter.writeInt(preferences, "pref_user_config_startup", intValue);
                }
                final NavigationMapBinding binding = owner.binding;
                binding.getClass();
                ((TextView)binding.startupValue)
                        .setText((CharSequence)(intValue >= 0 && intValue < options.size() ? options.get(intValue) : emptyText));
                return a;
            }
            case 2: {
                owner.distanceUnitDialogOpen.setValue(Boolean.FALSE);
                final UnitPreferences configStore = owner.configStore;
                configStore.getClass();
                final boolean g = configStore.usesMiles();
                // Acts only on a real switch: e.g. usesMiles() true and index 0 calls
                // setUsesMiles(false), while index 1 with usesMiles() true, or any index other
                // than 0 and 1, changes nothing.
                if ((!g && intValue == 1) || (g && intValue == 0)) {
                    final UnitPreferences configStore2 = owner.configStore;
                    if (configStore2 != null) {
                        configStore2.setUsesMiles(intValue == 1);
                    }
                    final NavigationMapBinding binding = owner.binding;
                    binding.getClass();
                    binding.distanceUnitValue
                            .setText((CharSequence)(intValue >= 0 && intValue < options.size() ? options.get(intValue) : emptyText));
                    final HostActivity l = owner.getHostActivity();
                    l.getClass();
                    ((MainActivity)l).restartActivity();
                }
                return a;
            }
            case 3: {
                owner.weatherUnitDialogOpen.setValue(Boolean.FALSE);
                final UnitPreferences configStore = owner.configStore;
                configStore.getClass();
                final boolean t = configStore.usesImperialWeather();
                // Same switch test as the distance unit, using usesImperialWeather().
                if ((!t && intValue == 1) || (t && intValue == 0)) {
                    final UnitPreferences configStore2 = owner.configStore;
                    if (configStore2 != null) {
                        configStore2.setUsesImperialWeather(intValue == 1);
                    }
                    final NavigationMapBinding binding = owner.binding;
                    binding.getClass();
                    ((TextView)binding.weatherUnitValue)
                            .setText((CharSequence)(intValue >= 0 && intValue < options.size() ? options.get(intValue) : emptyText));
                    // This action is sent as a broadcast through the host activity instead of
                    // restarting it.
                    final Intent intent = new Intent("com.dradabex.service.weather.WEATHER_REFRESH");
                    final HostActivity l = owner.getHostActivity();
                    l.getClass();
                    ((MainActivity)l).sendBroadcast(intent);
                }
                return a;
            }
            // Hour format follows the same compare, write and restart flow as case 0, under its
            // own preference key.
            default: {
                owner.hourFormatDialogOpen.setValue(Boolean.FALSE);
                final UnitPreferences configStore = owner.configStore;
                configStore.getClass();
                if (configStore.getHourFormat() != intValue) {
                    final UnitPreferences configStore2 = owner.configStore;
                    if (configStore2 != null) {
                        final Context context = configStore2.context;
                        if (context != null) {
                            try {
                                final SharedPreferences e = PreferencesProvider.getDefaultPreferences(context);
                                e.getClass();
                                preferences = e;
                            }
                            catch (Exception ex) {}
                        }
                        PreferenceWriter.writeInt(preferences, "pref_user_hour_format", intValue);
                    }
                    final NavigationMapBinding binding = owner.binding;
                    binding.getClass();
                    binding.hourFormatValue
                            .setText((CharSequence)(intValue >= 0 && intValue < options.size() ? options.get(intValue) : emptyText));
                    final HostActivity l = owner.getHostActivity();
                    l.getClass();
                    ((MainActivity)l).restartActivity();
                }
                return a;
            }
        }
    }
}
