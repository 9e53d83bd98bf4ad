package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The radio menu's country picker (MediaRadioMenu's compose_media_radio_country): a dialog,
 * open while the fragment's showTips state is true, listing the countries (the items are the codes,
 * AUTO first). A pick stores pref_user_radio_country_code, shows it and, when it changed, drops the
 * cached local stations (memory and the saved list) so the next load fetches that country's.
 */
public final class MediaRadioContent implements Function2 {
    public final MediaRadioMenu fragment;
    public final List countries;
    public final int kind;

    public MediaRadioContent(MediaRadioMenu fragment, List countries, int kind) {
        this.fragment = fragment;
        this.countries = countries;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean visible = (Boolean) fragment.showTips.getValue();
        PreferenceHelper picker = fragment.countryPicker;
        int selected = Math.max(0, countries.indexOf(picker != null ? picker.getCountryCode() : "AUTO"));
        Function0 dismiss = () -> {
            fragment.showTips.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Function1 select = index -> {
            select((Integer) index);
            return Unit.INSTANCE;
        };
        ComposeFunctions.DeviceList(visible, com.dradabex.R.string.radio_menu_country, countries, null, selected, dismiss, select, composer, 0, 4);
        return Unit.INSTANCE;
    }

    public final void select(int index) {
        fragment.showTips.setValue(Boolean.FALSE);
        if (index < 0 || index >= countries.size()) {
            return;
        }
        String code = String.valueOf(countries.get(index));
        Context context = fragment.requireContext();
        PreferenceHelper picker = fragment.countryPicker;
        String previous = picker != null ? picker.getCountryCode() : null;
        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        if (!code.equals(previous)) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_radio_country_code", code);
            RadioStationManager.INSTANCE.getOrCreateStationList(context, RadioFilter.LOCAL).setMemoryCache(kotlin.collections.CollectionsKt.emptyList());
            preferences.edit().remove("pref_app_radio_json_cache_local").remove("pref_app_radio_cache_ts_local").apply();
        }
        if (fragment.binding != null) {
            fragment.binding.textMediaRadioCountry.setText(code);
        }
    }
}
