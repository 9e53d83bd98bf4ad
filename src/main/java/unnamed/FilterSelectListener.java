package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The radio page's (MediaRadioFragment) selection callbacks. Kind 0: a letter of the index was
 * tapped - the list shows only stations starting with it (tapping it again shows all). Kind 1: a
 * category chip was chosen - it is saved as pref_user_radio_filter (its index) and loaded.
 */
public final class FilterSelectListener implements Function1 {
    public final MediaRadioFragment fragment;
    public final int kind;

    public FilterSelectListener(MediaRadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        MediaRadioFragment fragment = this.fragment;
        if (kind == 0) {
            Character letter = (Character) arg;
            fragment.currentLetter = letter.equals(fragment.currentLetter) ? null : letter;
            RadioStationAdapter adapter = fragment.stationAdapter;
            if (adapter != null) {
                adapter.submitStations(fragment.getFilteredStations());
            }
            fragment.syncPlaybackState();
            return Unit.INSTANCE;
        }
        RadioFilter filter = (RadioFilter) arg;
        fragment.filter = filter;
        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(fragment.requireContext());
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_radio_filter", filter.ordinal());
        fragment.loadStations(filter);
        return Unit.INSTANCE;
    }
}
