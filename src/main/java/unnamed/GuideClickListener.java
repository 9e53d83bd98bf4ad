package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

/**
 * Row clicks of the service guide menu: kind 0 flips "pause car media" and kind 1 "guide new
 * notifications", storing the new value under the key ServiceGuideFragment reads it from.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final ServiceGuideFragment fragment;
    public final int kind;

    public GuideClickListener(ServiceGuideFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MutableState state = kind == 0 ? fragment.pauseCarMedia : fragment.guideNewNotifications;
        String key = kind == 0 ? "pref_tutorials_pause_car_media" : "pref_tutorials_guide_new_notifications";
        boolean enabled = !(Boolean) state.getValue();
        state.setValue(enabled);
        PreferencesStore store = fragment.preferences;
        if (store != null) {
            store.prefs.edit().putBoolean(key, enabled).apply();
        }
    }
}
