/*
 * Handles an index chosen in one of two gauge pickers on the settings fragment. Mode 0 handles the
 * ruler picker and any other mode handles the speed picker. For either picker it hides the picker,
 * stores the index as an int preference, shows the matching label on the control panel and then
 * calls the fragment's change callback. Preferences come from the settings context when possible
 * and otherwise fall back to DefaultPreferences.preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.List;

public final class GaugeSliderChangeListener implements ObjectFunction {
    public final GaugeSettingsFragment fragment;
    public final List labels;
    public final int mode;

    public GaugeSliderChangeListener(GaugeSettingsFragment gaugeFragment, List list, int i) {
        this.mode = i;
        this.fragment = gaugeFragment;
        this.labels = list;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        String str = "";
        SharedPreferences sharedPreferences = DefaultPreferences.preferences;
        final List list = this.labels;
        final GaugeSettingsFragment gaugeFragment = this.fragment;
        // The argument must be an Integer; any other type fails here with a ClassCastException.
        final int intValue = ((Integer) arg).intValue();
        switch (i) {
            case 0:
                gaugeFragment.rulerPickerVisible.setValue(Boolean.FALSE);
                AppSettings appSettings = gaugeFragment.appSettings;
                // With no AppSettings nothing is saved, but the picker is still hidden, the label
                // is still updated and the callback still runs.
                if (appSettings != null) {
                    Context context = appSettings.context;
                    if (context != null) {
                        // If the lookup throws, or returns null so that getClass throws, the
                        // exception is swallowed and the default preferences are used instead.
                        try {
                            SharedPreferences preferences = PreferencesProvider.getPreferences(context);
                            preferences.getClass();
                            sharedPreferences = preferences;
                        } catch (Exception e) {
                        }
                    }
                    PreferenceWriter.putInt(sharedPreferences, "pref_user_gauge_ruler", intValue);
                }
                ControlPanelBinding controlPanelBinding = gaugeFragment.controlPanelBinding;
                controlPanelBinding.getClass();
                // An index outside the list, such as -1 or list.size(), shows an empty label
                // instead of throwing.
                controlPanelBinding.primaryLabel.setText((CharSequence) (intValue >= 0 && intValue < list.size() ? list.get(intValue) : str));
                gaugeFragment.onSettingChanged();
                return unit;
            // Every mode except 0 lands here, so a mode of 1 or 7 both update the speed setting.
            default:
                gaugeFragment.speedPickerVisible.setValue(Boolean.FALSE);
                AppSettings appSettings2 = gaugeFragment.appSettings;
                if (appSettings2 != null) {
                    Context context = appSettings2.context;
                    if (context != null) {
                        try {
                            SharedPreferences preferences = PreferencesProvider.getPreferences(context);
                            preferences.getClass();
                            sharedPreferences = preferences;
                        } catch (Exception e) {
                        }
                    }
                    PreferenceWriter.putInt(sharedPreferences, "pref_user_gauge_speed", intValue);
                }
                ControlPanelBinding controlPanelBinding2 = gaugeFragment.controlPanelBinding;
                controlPanelBinding2.getClass();
                ((TextView) controlPanelBinding2.secondaryLabel).setText((CharSequence) (intValue >= 0 && intValue < list.size() ? list.get(intValue) : str));
                gaugeFragment.onSettingChanged();
                return unit;
        }
    }
}
