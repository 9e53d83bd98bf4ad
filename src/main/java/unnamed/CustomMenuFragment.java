/*
 * Builds a settings screen with six on/off menu flags plus rows for customizing and resetting.
 * onCreateView finds every required child view and fails with the missing resource name if one is
 * absent. It then loads six boolean states from preferences, each defaulting to true, and hands
 * them to Compose toggle views. onViewCreated, which runs after onCreateView, attaches click
 * listeners keyed by small integer codes and sets the reset frame's visibility.
 * updateResetVisibility and refreshNavbar keep that frame in step with the six states, and the
 * binding and preference store live only from onCreateView until onDestroyView clears them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.navbar.NavbarFragment;

import java.util.List;

public class CustomMenuFragment extends BaseFragment4 {
    /**
     * Created in onCreateView and cleared in onDestroyView; preferences() reads its context.
     */
    public MenuPreferenceStore menuPrefs;
    /**
     * Holds the resolved child views. It is assigned only when every lookup succeeds, so code
     * running after onCreateView can use it without checks, and it is nulled in onDestroyView.
     */
    public StatsLeftBinding binding;

    /**
     * These Compose-observable flags start false here and are overwritten from preferences in
     * onCreateView before any toggle is bound; updateResetVisibility reads all six.
     */
    public final MutableState navVisible = StateFactory.mutableStateOf(false);
    public final MutableState mediaVisible = StateFactory.mutableStateOf(false);
    public final MutableState phoneVisible = StateFactory.mutableStateOf(false);
    public final MutableState carVisible = StateFactory.mutableStateOf(false);
    public final MutableState serviceVisible = StateFactory.mutableStateOf(false);
    public final MutableState appsVisible = StateFactory.mutableStateOf(false);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to be MainActivity, and a new store is built on
        // every view creation.
        menuPrefs = new MenuPreferenceStore((MainActivity) getActivity());
        View root = inflater.inflate(R.layout.menu_home_dashboard, container, false);
        // Holds the ID currently being looked up, so after a break out of the block the error
        // message names exactly the view that was missing.
        int missingId;
        // Each step sets missingId first and leaves the block on the first null, so no later ID is
        // looked up once one is absent; this order decides which ID gets reported.
        lookup:
        {
            missingId = R.id.compose_custom_menu_apps;
            ComposeView appsCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (appsCompose == null) break lookup;
            missingId = R.id.compose_custom_menu_car;
            ComposeView carCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (carCompose == null) break lookup;
            missingId = R.id.compose_custom_menu_media;
            ComposeView mediaCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (mediaCompose == null) break lookup;
            missingId = R.id.compose_custom_menu_nav;
            ComposeView navCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (navCompose == null) break lookup;
            missingId = R.id.compose_custom_menu_phone;
            ComposeView phoneCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (phoneCompose == null) break lookup;
            missingId = R.id.compose_custom_menu_service;
            ComposeView serviceCompose = (ComposeView) ViewLookup.findChild(root, missingId);
            if (serviceCompose == null) break lookup;
            missingId = R.id.frame_menu_reset;
            FrameLayout resetFrame = (FrameLayout) ViewLookup.findChild(root, missingId);
            if (resetFrame == null) break lookup;
            missingId = R.id.linear_custom_menu_apps;
            LinearLayout appsLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (appsLinear == null) break lookup;
            missingId = R.id.linear_custom_menu_car;
            LinearLayout carLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (carLinear == null) break lookup;
            missingId = R.id.linear_custom_menu_media;
            LinearLayout mediaLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (mediaLinear == null) break lookup;
            missingId = R.id.linear_custom_menu_nav;
            LinearLayout navLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (navLinear == null) break lookup;
            missingId = R.id.linear_custom_menu_phone;
            LinearLayout phoneLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (phoneLinear == null) break lookup;
            missingId = R.id.linear_custom_menu_service;
            LinearLayout serviceLinear = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (serviceLinear == null) break lookup;
            missingId = R.id.linear_customize_menu;
            LinearLayout customizeMenu = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (customizeMenu == null) break lookup;
            missingId = R.id.linear_customize_menu_container;
            LinearLayout customizeMenuContainer = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (customizeMenuContainer == null) break lookup;
            missingId = R.id.linear_setting_custom_menu;
            LinearLayout settingCustomMenu = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (settingCustomMenu == null) break lookup;
            missingId = R.id.linear_setting_reset_panels;
            LinearLayout settingResetPanels = (LinearLayout) ViewLookup.findChild(root, missingId);
            if (settingResetPanels == null) break lookup;

            // Reached only when all seventeen views were found; the inflated root itself is cast
            // to ScrollView.
            binding = new StatsLeftBinding((ScrollView) root, appsCompose, carCompose, mediaCompose, navCompose,
                    phoneCompose, serviceCompose, resetFrame, appsLinear, carLinear, mediaLinear, navLinear,
                    phoneLinear, serviceLinear, customizeMenu, customizeMenuContainer, settingCustomMenu,
                    settingResetPanels);
            menuPrefs.setActive(true);

            // Read current settings
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_nav", true, navVisible);
            // Every key defaults to true, so with nothing stored all six flags start on and the
            // reset frame is hidden when onViewCreated runs.
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_media", true, mediaVisible);
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_phone", true, phoneVisible);
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_car", true, carVisible);
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_service", true, serviceVisible);
            ThemeAttributes.bindBoolean(preferences(), "pref_user_custom_menu_apps", true, appsVisible);

            // Wire compose toggles
            bindToggle(this, (ComposeView) binding.navToggle, navVisible,    new BooleanEventDispatcher(this, 5));
            // Each BooleanEventDispatcher code matches the PanelToggleClickListener code given to
            // the same entry's row in onViewCreated: nav 5, media 0, phone 1, car 2, service 3,
            // apps 4.
            bindToggle(this, (ComposeView) binding.mediaToggle, mediaVisible,  new BooleanEventDispatcher(this, 0));
            bindToggle(this, (ComposeView) binding.phoneToggle, phoneVisible,   new BooleanEventDispatcher(this, 1));
            bindToggle(this, (ComposeView) binding.carToggle, carVisible,    new BooleanEventDispatcher(this, 2));
            bindToggle(this, (ComposeView) binding.serviceToggle, serviceVisible, new BooleanEventDispatcher(this, 3));
            bindToggle(this, (ComposeView) binding.appsToggle, appsVisible,   new BooleanEventDispatcher(this, 4));

            return (ScrollView) this.binding.rootView;
        }
        // getResourceName turns the numeric ID into its resource name for the message; if fail
        // returns, null is returned and the fragment gets no view.
        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    // Falls back to the shared default preferences when the store's context is missing or unusable
    private SharedPreferences preferences() {
        // A null context, a null result from open, or any exception while opening all lead to this
        // shared default, so callers get either the opened preferences or this fallback.
        SharedPreferences fallback = PreferenceDefaults.shared;
        Context context = menuPrefs.context;
        if (context != null) {
            try {
                SharedPreferences preferences = PreferenceAccess.open(context);
                if (preferences != null) {
                    return preferences;
                }
            } catch (Exception e) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * Static so it can be applied to any of the six toggle views; it installs a MenuToggleContent
     * built from the given state, click handler and fragment as the view's composable content,
     * replacing any earlier content.
     */
    public static final void bindToggle(CustomMenuFragment fragment, ComposeView view, MutableState state, UnaryFunction onClick) {
        MenuToggleContent content = new MenuToggleContent(state, onClick, fragment, 0);
        view.setContent(new ComposableContent(1503693183, true, content));
    }

    @Override
    public final void onDestroyView() {
        // After these are dropped, methods that touch binding, such as updateResetVisibility or
        // refreshNavbar, must not run until a new view has been created.
        this.menuPrefs = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Configuration config;

        // Hidden unless the screen is in landscape
        Resources res = ((MainActivity) getActivity()).getResources();
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE. Null resources or a null
        // configuration give null here, which the check below treats as not landscape, so the row
        // is set to View.GONE (8).
        Integer orientation = (res == null || (config = res.getConfiguration()) == null)
                ? null : Integer.valueOf(config.orientation);
        if (orientation == null || orientation.intValue() != 2) {
            ((LinearLayout) binding.landscapeOnlyRow).setVisibility(8);
        }
        // Runs after the flags were loaded in onCreateView, so the frame's first visibility
        // matches the stored preferences.
        updateResetVisibility();

        ((LinearLayout) binding.mediaRow).setOnClickListener(new PanelToggleClickListener(this, 0));
        ((LinearLayout) binding.phoneRow).setOnClickListener(new PanelToggleClickListener(this, 1));
        ((LinearLayout) binding.carRow).setOnClickListener(new PanelToggleClickListener(this, 2));
        ((LinearLayout) binding.serviceRow).setOnClickListener(new PanelToggleClickListener(this, 3));
        ((LinearLayout) binding.appsRow).setOnClickListener(new PanelToggleClickListener(this, 4));
        // One listener class serves all nine views, told apart only by its code: 0 to 5 for the
        // six entry rows, 6 for the reset frame, 7 for the customize row and 8 for the
        // reset-panels row.
        binding.navRow.setOnClickListener(new PanelToggleClickListener(this, 5));
        ((FrameLayout) binding.resetFrame).setOnClickListener(new PanelToggleClickListener(this, 6));
        ((LinearLayout) binding.customizeRow).setOnClickListener(new PanelToggleClickListener(this, 7));
        ((LinearLayout) binding.resetPanelsRow).setOnClickListener(new PanelToggleClickListener(this, 8));
    }

    /**
     * Hides the reset frame (8 is View.GONE) only when all six flags are true and shows it (0 is
     * View.VISIBLE) otherwise. For example, with only appsVisible false the frame becomes visible.
     */
    public final void updateResetVisibility() {
        ((FrameLayout) binding.resetFrame).setVisibility(
                (((Boolean) navVisible.getValue()).booleanValue()
                && ((Boolean) mediaVisible.getValue()).booleanValue()
                && ((Boolean) phoneVisible.getValue()).booleanValue()
                && ((Boolean) carVisible.getValue()).booleanValue()
                && ((Boolean) serviceVisible.getValue()).booleanValue()
                && ((Boolean) appsVisible.getValue()).booleanValue()) ? 8 : 0
        );
    }

    /**
     * Calls restoreMenuState on each NavbarFragment held by MainActivity's fragment manager that
     * is in landscape, then recomputes the reset frame from the current flags.
     */
    public final void refreshNavbar() {
        List<BaseFragment3> fragments = (List<BaseFragment3>) ((MainActivity) getActivity()).fragmentManager.manager.getFragments();
        for (BaseFragment3 fragment : fragments) {
            if (fragment instanceof NavbarFragment) {
                NavbarFragment navbar = (NavbarFragment) fragment;
                // Navbar fragments not in landscape are left untouched.
                if (navbar.isLandscape) {
                    navbar.restoreMenuState();
                }
            }
        }
        updateResetVisibility();
    }
}
