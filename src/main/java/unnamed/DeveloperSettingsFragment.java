/*
 * Builds a developer settings screen with three switches: onCreateView inflates the layout, checks
 * that seven child views exist, wraps them in a binding, then ties each Compose-hosted switch to a
 * boolean state, two of which are paired with shared preference keys. onViewCreated then attaches
 * four click listeners to the binding's row layouts, so it depends on the binding set by
 * onCreateView; onDestroyView drops the binding and helper objects.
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

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class DeveloperSettingsFragment extends BaseFragment3 {
    public ActivityHolder activityHolder;
    public UnitPreferences contextHolder;
    public NavigationPreferences developerSettings;

    public NavigationLayoutBinding binding;
    /**
     * Each switch state starts false until onCreateView supplies its real starting value.
     */
    public final ValueState obd2SimulationState = StateFactory.create(Boolean.FALSE);
    public final ValueState simulationState = StateFactory.create(Boolean.FALSE);
    public final ValueState subscriberSimulationState = StateFactory.create(Boolean.FALSE);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Default preferences are kept as the fallback used when a preferences file cannot be
        // opened for either the obd2 or the subscriber key.
        SharedPreferences prefs = DefaultPreferences.fallback;
        MainActivity activity = (MainActivity) getActivity();
        developerSettings = new NavigationPreferences(activity);
        ActivityHolder holder = new ActivityHolder(18, false);
        holder.value = (MainActivity) getActivity();
        activityHolder = holder;
        contextHolder = new UnitPreferences((MainActivity) getActivity());

        View view = inflater.inflate(R.layout.fragment_setting_developer, container, false);

        // Views are looked up one after another and id is reassigned before each lookup, so when
        // one is missing it still holds the ID that the failure path reports.
        int id = R.id.compose_config_developer_obd2_simulation;
        ComposeView obd2SwitchButton = (ComposeView) ViewFinder.find(view, id);
        if (obd2SwitchButton != null) {
            id = R.id.compose_config_developer_simulation;
            ComposeView simulationSwitchButton = (ComposeView) ViewFinder.find(view, id);
            if (simulationSwitchButton != null) {
                id = R.id.compose_config_developer_subscriber;
                ComposeView subscriberSwitchButton = (ComposeView) ViewFinder.find(view, id);
                if (subscriberSwitchButton != null) {
                    id = R.id.linear_config_developer_inject_trip;
                    LinearLayout injectTrip = (LinearLayout) ViewFinder.find(view, id);
                    if (injectTrip != null) {
                        id = R.id.linear_config_developer_obd2_simulation;
                        LinearLayout obd2SimulationLayout = (LinearLayout) ViewFinder.find(view, id);
                        if (obd2SimulationLayout != null) {
                            id = R.id.linear_config_developer_simulation;
                            LinearLayout simulationLayout = (LinearLayout) ViewFinder.find(view, id);
                            if (simulationLayout != null) {
                                id = R.id.linear_config_developer_subscriber;
                                LinearLayout subscriberSimulationLayout = (LinearLayout) ViewFinder.find(view, id);
                                if (subscriberSimulationLayout != null) {
                                    // The inflated root is cast to ScrollView, so the layout's top
                                    // element must be one or this cast throws.
                                    ScrollView rootView = (ScrollView) view;
                                    binding = new NavigationLayoutBinding(rootView, obd2SwitchButton, simulationSwitchButton, subscriberSwitchButton, injectTrip, obd2SimulationLayout, simulationLayout, subscriberSimulationLayout, 4);

                                    // The first switch takes its starting value from
                                    // developerSettings rather than from a preference key.
                                    obd2SimulationState.setValue(developerSettings.isEnabled());
                                    ((ComposeView) binding.rootLayout).setContent(new ContentLambda(92919174, true, new DeveloperSettingsContent(this, 0)));

                                    SharedPreferences obd2Preferences;
                                    try {
                                        obd2Preferences = PreferenceAccess.open((MainActivity) activityHolder.value);
                                    } catch (Exception e) {
                                        // Fall back to the default preferences when they cannot be opened.
                                        obd2Preferences = prefs;
                                    }
                                    // The "pref_user_obd2_simulation" key, with default false, is
                                    // passed together with simulationState, not
                                    // obd2SimulationState.
                                    PreferenceUtils.bindBoolean(obd2Preferences, "pref_user_obd2_simulation", false, simulationState);
                                    ((ComposeView) binding.maneuverImage).setContent(new ContentLambda(-1748770065, true, new DeveloperSettingsContent(this, 1)));

                                    // The subscriber key uses the context held by contextHolder; a
                                    // null context skips the open and keeps the default
                                    // preferences, and this key's default is true, unlike the
                                    // other key.
                                    Context context = contextHolder.context;
                                    if (context != null) {
                                        try {
                                            prefs = PreferenceAccess.open(context);
                                        } catch (Exception e) {
                                            // Keep the default preferences.
                                        }
                                    }
                                    PreferenceUtils.bindBoolean(prefs, "pref_app_config_subscriber_simulation", true, subscriberSimulationState);
                                    ((ComposeView) binding.headlineLayout).setContent(new ContentLambda(-2054404594, true, new DeveloperSettingsContent(this, 2)));
                                    return (ScrollView) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; reports the resource name of that missing ID
        // and returns null instead of a view.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Drops the references to the helpers and binding created in onCreateView, then sets the
        // inherited called flag.
        developerSettings = null;
        activityHolder = null;
        contextHolder = null;
        binding = null;
        called = true;
    }

    /**
     * Shows the activity's bars and attaches listeners with actions 0 through 3, one per row; it
     * reads binding, so it needs a successful onCreateView first.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        ((MainActivity) getActivity()).setBarsVisible(true);
        ((LinearLayout) binding.stepCounterText).setOnClickListener(new DeveloperSettingsClickListener(this, 0));
        ((LinearLayout) binding.thenImage).setOnClickListener(new DeveloperSettingsClickListener(this, 1));
        ((LinearLayout) binding.instructionsText).setOnClickListener(new DeveloperSettingsClickListener(this, 2));
        ((LinearLayout) binding.thenLayout).setOnClickListener(new DeveloperSettingsClickListener(this, 3));
    }
}
