/*
 * Settings screen for the video library that shows the chosen folder and the last scan time and
 * wires clicks on the folder and rescan rows. onCreateView inflates the layout, checks that every
 * required view exists, and builds the binding and a MediaPreferences store. onViewCreated then
 * reads the stored values and attaches the listeners, and onDestroyView drops every view-bound
 * reference. Preferences come from the store's context and fall back to
 * DefaultPreferences.FALLBACK when the lookup fails or yields null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.Objects;

public class VideoSettingsFragment extends BaseFragment4 {

    /**
     * Registered in a field initializer because activity-result registration must happen before
     * the fragment reaches the created state.
     */
    public final PermissionLauncher folderPicker = (PermissionLauncher) registerForActivityResult(new MultiCallbackAdapter(this, 19), new ContractInput(2));
    /**
     * Created in onCreateView and cleared in onDestroyView; while it is null, the preference reads
     * fall back to their defaults.
     */
    public MediaPreferences settingsStore;
    public TextView folderNameView;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated requires it.
     */
    public StepsListBinding binding;

    public VideoSettingsFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);
        HostActivity hostActivity = getHostActivity();
        Objects.requireNonNull(hostActivity);
        // Throws ClassCastException if the host is not a MainActivity.
        MainActivity mainActivity = (MainActivity) hostActivity;
        this.settingsStore = new MediaPreferences(mainActivity);
        View root = inflater.inflate(R.layout.menu_media_video, container, false);
        // listId always holds the id being looked up, so on failure it names the first view that
        // was missing.
        int listId = R.id.linear_media_list_movies_folder;
        LinearLayout moviesFolderLayout = (LinearLayout) ViewFinder.find(root, R.id.linear_media_list_movies_folder);
        if (moviesFolderLayout != null) {
            listId = R.id.linear_setting_video_list;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(root, R.id.linear_setting_video_list);
            if (linearLayout2 != null) {
                listId = R.id.linear_setting_video_rescan;
                LinearLayout rescanLayout = (LinearLayout) ViewFinder.find(root, R.id.linear_setting_video_rescan);
                if (rescanLayout != null) {
                    listId = R.id.text_media_rescan_video_note;
                    TextView noteView = (TextView) ViewFinder.find(root, R.id.text_media_rescan_video_note);
                    if (noteView != null) {
                        listId = R.id.text_video_folder_name;
                        TextView folderTextView = (TextView) ViewFinder.find(root, R.id.text_video_folder_name);
                        if (folderTextView != null) {
                            listId = R.id.text_video_last_scan_time;
                            TextView scanTimeView = (TextView) ViewFinder.find(root, R.id.text_video_last_scan_time);
                            if (scanTimeView != null) {
                                // Only the root, the folder row and the rescan row are kept; the
                                // other lookups just confirm that those views exist.
                                this.binding = new StepsListBinding((ScrollView) root, (LinearLayout) moviesFolderLayout, rescanLayout, (int) 4);
                                Objects.requireNonNull((ScrollView) root);
                                return (View) root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; it reports the missing view's resource name and
        // returns no view.
        String resourceName = root.getResources().getResourceName(listId);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Clears references tied to the destroyed view so they do not outlive it.
        this.folderNameView = null;
        this.settingsStore = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view);
        Objects.requireNonNull(this.binding);
        // Fetched from the root again because the binding does not hold the folder text view.
        this.folderNameView = ((ScrollView) binding.root).findViewById(R.id.text_video_folder_name);
        // Must follow the lookup above, since updateFolderName writes to folderNameView only when
        // it is set.
        this.updateFolderName();
        long lastScanTime = 0L;
        if (this.settingsStore != null) {
            Context context = this.settingsStore.context;
            SharedPreferences prefs = DefaultPreferences.FALLBACK;
            if (context != null) {
                try {
                    SharedPreferences provided = PreferencesProvider.getPreferences(context);
                    Objects.requireNonNull(provided);
                    prefs = provided;
                } catch (Exception ex) {
                    prefs = DefaultPreferences.FALLBACK;
                }
            }
            // Stays 0 when no scan time is stored or the store is null, and formatScanTime then
            // receives 0.
            lastScanTime = prefs.getLong("pref_app_video_last_scan_time", 0L);
        }
        String formatted = MediaProvider.formatScanTime(lastScanTime, this.requireContext());
        Objects.requireNonNull(this.binding);
        TextView scanTimeView = ((ScrollView) binding.root).findViewById(R.id.text_video_last_scan_time);
        if (scanTimeView != null) {
            scanTimeView.setText((CharSequence) formatted);
        }
        Objects.requireNonNull(this.binding);
        ((LinearLayout) binding.moviesFolderLayout).setOnClickListener(new VideoSettingsClickListener(this, 0));
        Objects.requireNonNull(this.binding);
        ((LinearLayout) binding.rescanLayout).setOnClickListener(new VideoSettingsClickListener(this, 1));
    }

    /**
     * Shows the stored folder name, or the select-folder prompt when the name is null or empty;
     * nothing is shown when the text view is absent.
     */
    public final void updateFolderName() {
        String moviesPath = null;
        if (this.settingsStore != null) {
            Context context = this.settingsStore.context;
            SharedPreferences prefs = DefaultPreferences.FALLBACK;
            if (context != null) {
                try {
                    SharedPreferences provided = PreferencesProvider.getPreferences(context);
                    Objects.requireNonNull(provided);
                    prefs = provided;
                } catch (Exception ex) {
                    prefs = DefaultPreferences.FALLBACK;
                }
            }
            moviesPath = prefs.getString("pref_app_video_folder_name", (String) null);
        }
        String moviesPath2 = moviesPath;
        if (folderNameView != null) {
            String displayValue = moviesPath2;
            if (moviesPath2 == null || moviesPath2.length() == 0) {
                displayValue = this.getString(R.string.setting_video_select_folder_button);
            }
            folderNameView.setText((CharSequence) displayValue);
        }
    }

}
