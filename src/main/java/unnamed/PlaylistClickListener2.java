/*
 * Handles clicks for a car display fragment, with the behaviour set by an action code. Code 0
 * flips the history-enabled state and saves it. Code 1 shows a confirmation dialog for removing
 * history if the current user's history folder holds files, and otherwise shows an all-clear
 * snackbar. Any other code toggles a collapsible layout.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.Objects;

public final class PlaylistClickListener2 implements View.OnClickListener {

    /**
     * 0, 1, or any other value; see onClick.
     */
    public final int action;
    public final CarDisplayFragment fragment;

    public PlaylistClickListener2(CarDisplayFragment carDisplayFragment, int i) {
        this.action = i;
        this.fragment = carDisplayFragment;
    }

    @Override
    public final void onClick(View view) {
        CarDisplayFragment carDisplayFragment = this.fragment;
        switch (this.action) {
            case 0:
                MutableState mutableState = carDisplayFragment.historyEnabled;
                // Reads the current Boolean and writes back its negation, so true becomes false.
                boolean z = !(Boolean) mutableState.getValue();
                mutableState.setValue(Boolean.valueOf(z));
                CarDisplayPrefs carDisplayPrefs = carDisplayFragment.carDisplayPrefs;
                // The new value is saved only when prefs exist; the in-memory state flips either
                // way.
                if (carDisplayPrefs != null) {
                    carDisplayPrefs.setHistoryEnabled(z);
                }
                return;
            case 1:
                CarDisplayPrefs carDisplayPrefs2 = carDisplayFragment.carDisplayPrefs;
                MainActivity owner = carDisplayPrefs2.owner;
                SharedPreferences prefsForOwner;
                try {
                    prefsForOwner = PreferencesProvider.getPreferences(owner);
                    Objects.requireNonNull(prefsForOwner);
                } catch (Exception e) {
                    // Falls back when the preferences are unavailable
                    prefsForOwner = FallbackPreferences.INSTANCE;
                }
                // The user number defaults to 1 when the key is absent. It names a subfolder of
                // the app's files directory; for example, 3 gives filesDir plus "/3".
                int i2 = prefsForOwner.getInt("pref_user_account_history_user", 1);
                FragmentActivity hostActivity = carDisplayFragment.getHostActivity();
                File file = new File(((MainActivity) hostActivity).getFilesDir().getAbsolutePath() + '/' + i2);
                File[] listFiles = file.listFiles();
                // File.listFiles returns null when the path is missing or is not a directory. That
                // case counts as zero files, the same as an empty folder, and leads to the
                // snackbar.
                if ((listFiles != null ? listFiles.length : 0) != 0) {
                    // Nothing is deleted here; only the confirmation dialog is shown, under the
                    // tag confirm_remove_history.
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(ConfirmAction.REMOVE_HISTORY, 2);
                    confirmDialogFragment.show(carDisplayFragment.getParentFragmentManager(), "confirm_remove_history");
                    return;
                }
                FragmentActivity hostActivity2 = carDisplayFragment.getHostActivity();
                MainActivity mainActivity = (MainActivity) hostActivity2;
                FragmentActivity hostActivity3 = carDisplayFragment.getHostActivity();
                AppNotifyHelper.showInfoSnackbar(mainActivity, ((MainActivity) hostActivity3).getString(R.string.toast_all_clear));
                return;
            default:
                FragmentActivity hostActivity4 = carDisplayFragment.getHostActivity();
                MainActivity mainActivity2 = (MainActivity) hostActivity4;
                ToggleLayoutBinding toggleLayoutBinding = carDisplayFragment.toggleBinding;
                ImageView imageView = toggleLayoutBinding.icon;
                ToggleLayoutBinding toggleLayoutBinding2 = carDisplayFragment.toggleBinding;
                LinearLayout linearLayout = toggleLayoutBinding2.layout;
                ToggleLayoutBinding toggleLayoutBinding3 = carDisplayFragment.toggleBinding;
                // Passes the toggle binding's icon, layout and scroll view to
                // LayoutProvider2.toggleLayout.
                LayoutProvider2.toggleLayout(mainActivity2, imageView, linearLayout, toggleLayoutBinding3.scrollView);
                return;
        }
    }
}
