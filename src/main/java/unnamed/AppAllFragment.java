/*
 * Builds the settings view for choosing the all-apps column option. onCreateView inflates
 * menu_app_grid, looks up every required child by ID and bundles them into a
 * NavigationLayoutBinding. It then shows the stored choice from LauncherPreferences as an entry of
 * the setting_app_all_col array and hands that list to a Compose view. onViewCreated relies on the
 * binding set there to show or hide one layout by orientation and to attach click listeners.
 * onDestroyView drops both binding and presenter.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public class AppAllFragment extends BaseFragment4 {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the getClass() checks below throw
     * NullPointerException if it is used outside that window.
     */
    public NavigationLayoutBinding binding;
    public LauncherPreferences presenter;
    /**
     * Stays -1 until onCreateView reads the preference; any index outside the array's range shows
     * empty text.
     */
    public int selectedColumn = -1;

    public final ObservableState stateFlow = StateFactory.stateOf(false);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // getClass() on each reference throws NullPointerException when it is null, so it serves
        // as a non-null check before use; the same pattern repeats throughout.
        layoutInflater.getClass();
        HostActivity host = getHostActivity();
        host.getClass();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) host;
        presenter = new LauncherPreferences(activity);
        View inflate = layoutInflater.inflate(R.layout.menu_app_grid, parent, false);
        // i always holds the ID of the view being looked up, so if that lookup returns null the
        // failure message below names that exact resource.
        int i = R.id.compose_app_all_col;
        ComposeView composeAppAllCol = (ComposeView) ViewFinder.findById(inflate, R.id.compose_app_all_col);
        if (composeAppAllCol != null) {
            i = R.id.image_app_all_tips;
            ImageView imageAppAllTips = (ImageView) ViewFinder.findById(inflate, R.id.image_app_all_tips);
            if (imageAppAllTips != null) {
                i = R.id.linear_app_all_col;
                LinearLayout linearAppAllCol = (LinearLayout) ViewFinder.findById(inflate, R.id.linear_app_all_col);
                if (linearAppAllCol != null) {
                    i = R.id.linear_app_all_tips;
                    LinearLayout linearAppAllTips = (LinearLayout) ViewFinder.findById(inflate, R.id.linear_app_all_tips);
                    if (linearAppAllTips != null) {
                        i = R.id.linear_app_all_tips_desc;
                        LinearLayout linearAppAllTipsDesc = (LinearLayout) ViewFinder.findById(inflate, R.id.linear_app_all_tips_desc);
                        if (linearAppAllTipsDesc != null) {
                            i = R.id.linear_setting_app_all;
                            LinearLayout linearSettingAppAll = (LinearLayout) ViewFinder.findById(inflate, R.id.linear_setting_app_all);
                            if (linearSettingAppAll != null) {
                                // The inflated root itself must be a ScrollView; it fills two
                                // slots of the binding, as root view and as one of the layouts.
                                ScrollView root = (ScrollView) inflate;
                                i = R.id.text_app_all_col;
                                TextView textAppAllCol = (TextView) ViewFinder.findById(inflate, R.id.text_app_all_col);
                                if (textAppAllCol != null) {
                                    binding = new NavigationLayoutBinding(root, composeAppAllCol, imageAppAllTips, linearAppAllCol, linearAppAllTips, linearAppAllTipsDesc, root, textAppAllCol);
                                    String[] stringArray = getHostResources().getStringArray(R.array.setting_app_all_col);
                                    stringArray.getClass();
                                    List columnItems = ListUtils.asList(stringArray);
                                    presenter.getClass();
                                    selectedColumn = presenter.getAllAppDefault();
                                    binding.getClass();
                                    ((TextView) binding.stepCounterText).setText((CharSequence) ((selectedColumn >= 0) && (selectedColumn < columnItems.size()) ? columnItems.get(selectedColumn) : ""));
                                    binding.getClass();
                                    ((ComposeView) binding.maneuverImage).setContent(new RestartableContent(315147891, true, new ComposableListContent(this, columnItems, 0)));
                                    binding.getClass();
                                    ScrollView rootView = (ScrollView) binding.rootView;
                                    rootView.getClass();
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the missing view's resource name goes into
        // the failure, and null is returned.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Both references are cleared before super so nothing keeps the destroyed view hierarchy
        // or the preferences reachable.
        presenter = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Resources resources = ((MainActivity) getHostActivity()).getResources();
        Configuration configuration;
        Integer orientation = resources != null && (configuration = resources.getConfiguration()) != null
                ? Integer.valueOf(configuration.orientation) : null;
        // Configuration.ORIENTATION_LANDSCAPE is 2; a missing resources or configuration object
        // counts as not landscape.
        boolean landscapeOrientation = orientation != null && orientation == 2;
        if (landscapeOrientation) {
            binding.getClass();
            ((LinearLayout) binding.rootLayout).setVisibility(View.VISIBLE);
            binding.getClass();
            ((LinearLayout) binding.rootLayout).setOnClickListener(new ClickListener(this, 0));
        } else {
            binding.getClass();
            ((LinearLayout) binding.rootLayout).setVisibility(View.GONE);
        }

        binding.getClass();
        ((LinearLayout) binding.headlineLayout).setOnClickListener(new ClickListener(this, 1));
    }
}
