/*
 * Builds the route-avoidance screen with three options: tolls, highways and ferries. Each option
 * has a ComposeView for display and a LinearLayout row that handles clicks. onCreateView finds
 * each required view, then hands each option's stored preference to an ObservableState. It then
 * snapshots the three state values and sets up one Compose slot per option. onViewCreated attaches
 * a click listener to each row, and hasPreferenceChanges compares the snapshot with the stored
 * values. The index 0, 1 or 2 passed to the slot lambdas and click listeners selects tolls,
 * highways or ferries. Preferences come from PreferenceProvider, with PreferenceDefaults.fallback
 * used when there is no context or the lookup throws.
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

public class NavigationAvoidFragment extends BaseFragment4 {
    public NavigationPreferences preferenceHelper;
    public NavigationLayoutBinding2 binding;
    
    // Compose states holding the stored avoid options
    public final ObservableState tollsState = StateFactory.create(Boolean.FALSE);
    public final ObservableState highwaysState = StateFactory.create(Boolean.FALSE);
    public final ObservableState ferriesState = StateFactory.create(Boolean.FALSE);
    
    // Values at creation, compared later to detect changes
    public boolean avoidTolls;
    public boolean avoidHighways;
    public boolean avoidFerries;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize preference helper
        preferenceHelper = new NavigationPreferences((MainActivity) getHostActivity());
        
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.menu_navigation_route, container, false);
        // id always holds the view currently being looked up, so if a lookup fails the error path
        // reports that view's resource name.
        int id = R.id.compose_navigation_avoid_ferries;
        
        // Look up the required child views
        ComposeView composeAvoidFerries = (ComposeView) ViewFinder.find(rootView, R.id.compose_navigation_avoid_ferries);
        // Each lookup runs only if the one before it succeeded. The first missing view therefore
        // ends the chain and falls through to the error report.
        if (composeAvoidFerries != null) {
            id = R.id.compose_navigation_avoid_highways;
            ComposeView composeAvoidHighways = (ComposeView) ViewFinder.find(rootView, R.id.compose_navigation_avoid_highways);
            if (composeAvoidHighways != null) {
                id = R.id.compose_navigation_avoid_tolls;
                ComposeView composeAvoidTolls = (ComposeView) ViewFinder.find(rootView, R.id.compose_navigation_avoid_tolls);
                if (composeAvoidTolls != null) {
                    id = R.id.linear_navigation_avoid_ferries;
                    LinearLayout linearAvoidFerries = (LinearLayout) ViewFinder.find(rootView, R.id.linear_navigation_avoid_ferries);
                    if (linearAvoidFerries != null) {
                        id = R.id.linear_navigation_avoid_highways;
                        LinearLayout linearAvoidHighways = (LinearLayout) ViewFinder.find(rootView, R.id.linear_navigation_avoid_highways);
                        if (linearAvoidHighways != null) {
                            id = R.id.linear_navigation_avoid_tolls;
                            LinearLayout linearAvoidTolls = (LinearLayout) ViewFinder.find(rootView, R.id.linear_navigation_avoid_tolls);
                            if (linearAvoidTolls != null) {
                                id = R.id.linear_setting_route;
                                LinearLayout linearSettingRoute = (LinearLayout) ViewFinder.find(rootView, R.id.linear_setting_route);
                                if (linearSettingRoute != null) {
                                    // All view references have been found
                                    ScrollView scrollView = (ScrollView) rootView;
                                    binding = new NavigationLayoutBinding2(scrollView,
                                                                            composeAvoidFerries, 
                                                                            composeAvoidHighways, 
                                                                            composeAvoidTolls, 
                                                                            linearAvoidFerries, 
                                                                            linearAvoidHighways, 
                                                                            linearAvoidTolls,
                                                                            6);
                                    
                                    // The same fallback is used for every option whenever the
                                    // helper has no context or the lookup throws.
                                    SharedPreferences fallbackPreferences = PreferenceDefaults.fallback;
                                    Context tollsContext = preferenceHelper.context;
                                    SharedPreferences tollsPreferences = fallbackPreferences;
                                    if (tollsContext != null) {
                                        try {
                                            tollsPreferences = PreferenceProvider.getDefault(tollsContext);
                                        } catch (Exception e) {
                                            tollsPreferences = fallbackPreferences;
                                        }
                                    }
                                    // Tolls and highways go through bindPreferenceAsStateFlow with
                                    // a default of false.
                                    PreferenceStates.bindPreferenceAsStateFlow(tollsPreferences, "pref_user_loc_avoid_tolls", 
                                        false, tollsState);
                                    
                                    Context highwaysContext = preferenceHelper.context;
                                    SharedPreferences highwaysPreferences = fallbackPreferences;
                                    if (highwaysContext != null) {
                                        try {
                                            highwaysPreferences = PreferenceProvider.getDefault(highwaysContext);
                                        } catch (Exception e) {
                                            highwaysPreferences = fallbackPreferences;
                                        }
                                    }
                                    PreferenceStates.bindPreferenceAsStateFlow(highwaysPreferences, "pref_user_loc_avoid_highways", 
                                        false, highwaysState);
                                    
                                    Context ferriesContext = preferenceHelper.context;
                                    SharedPreferences ferriesPreferences = fallbackPreferences;
                                    if (ferriesContext != null) {
                                        try {
                                            ferriesPreferences = PreferenceProvider.getDefault(ferriesContext);
                                        } catch (Exception e) {
                                            ferriesPreferences = fallbackPreferences;
                                        }
                                    }
                                    // Ferries are read once with getBoolean, default false, and
                                    // written straight into the state.
                                    boolean initialFerriesValue = ferriesPreferences.getBoolean("pref_user_loc_avoid_ferries", false);
                                    ferriesState.setValue(initialFerriesValue);
                                    
                                    // The snapshot is taken after each state has been handed its
                                    // preference, and hasPreferenceChanges later compares against
                                    // these fields.
                                    avoidTolls = ((Boolean)tollsState.getValue()).booleanValue();
                                    avoidHighways = ((Boolean)highwaysState.getValue()).booleanValue();
                                    avoidFerries = ((Boolean)ferriesState.getValue()).booleanValue();
                                    
                                    ((ComposeView) binding.avoidTollsCompose).setContent(
                                        new ComposableContentLambda(
                                            -250508088, true,
                                            new ComposeSlotLambda(this, 0)
                                        )
                                    );
                                    
                                    ((ComposeView) binding.avoidHighwaysCompose).setContent(
                                        new ComposableContentLambda(
                                            -724315265, true,
                                            new ComposeSlotLambda(this, 1)
                                        )
                                    );
                                    
                                    ((ComposeView) binding.avoidFerriesCompose).setContent(
                                        new ComposableContentLambda(
                                            241247552, true,
                                            new ComposeSlotLambda(this, 2)
                                        )
                                    );
                                    
                                    // Return the root view
                                    return (ScrollView) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // On this path binding stays null and no view is returned. For example, if only the tolls
        // ComposeView is missing, the reported name is that of compose_navigation_avoid_tolls.
        String resourceName = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Clearing both references means hasPreferenceChanges must not run after this point, since it
     * dereferences preferenceHelper.
     */
    @Override
    public final void onDestroyView() {
        preferenceHelper = null;
        binding = null;
        super.onDestroyView();
    }

    /**
     * Relies on binding having been set by onCreateView. Row indices match the Compose slots: 0
     * for tolls, 1 for highways, 2 for ferries.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set click listeners for toggle actions
        ((LinearLayout) binding.avoidTollsLinear).setOnClickListener(new AvoidClickListener(this, 0));
        ((LinearLayout) binding.avoidHighwaysLinear).setOnClickListener(new AvoidClickListener(this, 1));
        ((LinearLayout) binding.avoidFerriesLinear).setOnClickListener(new AvoidClickListener(this, 2));
    }

    // Marks the screen as changed when any avoid option differs from the stored preference
    public final void hasPreferenceChanges() {
        // The same fallback rule as in onCreateView applies to each preference read below.
        SharedPreferences fallbackPreferences = PreferenceDefaults.fallback;
        boolean changed = false;
        Context tollsContext = preferenceHelper.context;
        SharedPreferences tollsPreferences = fallbackPreferences;
        if (tollsContext != null) {
            try {
                tollsPreferences = PreferenceProvider.getDefault(tollsContext);
            } catch (Exception e) {
                tollsPreferences = fallbackPreferences;
            }
        }
        // The checks stop at the first difference. For example, a snapshot of true against a
        // stored false for tolls marks a change without reading highways or ferries.
        if (avoidTolls == tollsPreferences.getBoolean("pref_user_loc_avoid_tolls", false)) {
            Context highwaysContext = preferenceHelper.context;
            SharedPreferences highwaysPreferences = fallbackPreferences;
            if (highwaysContext != null) {
                try {
                    highwaysPreferences = PreferenceProvider.getDefault(highwaysContext);
                } catch (Exception e) {
                    highwaysPreferences = fallbackPreferences;
                }
            }
            // Reached only when tolls matched.
            if (avoidHighways == highwaysPreferences.getBoolean("pref_user_loc_avoid_highways", false)) {
                Context ferriesContext = preferenceHelper.context;
                SharedPreferences ferriesPreferences = fallbackPreferences;
                if (ferriesContext != null) {
                    try {
                        ferriesPreferences = PreferenceProvider.getDefault(ferriesContext);
                    } catch (Exception e) {
                        ferriesPreferences = fallbackPreferences;
                    }
                }
                // Reached only when tolls and highways both matched, so this last comparison alone
                // decides the result.
                if (avoidFerries != ferriesPreferences.getBoolean("pref_user_loc_avoid_ferries", false)) {
                    changed = true;
                }
            } else {
                changed = true;
            }
        } else {
            changed = true;
        }
        // settingsChanged is inherited and is overwritten on every call, so a later call where
        // everything matches clears it again.
        settingsChanged = changed;
    }
}
