/*
 * Handles clicks on the navigation log screen. Each listener has one action code, fixed at
 * construction, and acts on its NavigationLogFragment and that fragment's view model. Code 0 shows
 * the calendar dialog, and 1 flips the stored linear or grid log mode and then launches a
 * LocationListUpdater. Code 2 inverts the stored sort flag and installs a new adapter built with
 * it. Code 3 reads K0 from the active layout manager and passes a position one lower to the
 * recycler view's c0. Any other code reads L0 and passes a position one higher, but only below the
 * adapter's last position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;

public final class ClickActionListener3 implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0 to 3 falls into the default branch of onClick.
     */
    public final int action;
    public final NavigationLogFragment owner;

    public ClickActionListener3(NavigationLogFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Boolean descOrder = null;
        NavigationLogFragment fragment = this.owner;
        switch (action) {
            case 0:
                new CalendarDialogFragment().show(fragment.getParentFragmentManager(), "calendar_dialog");
                return;
            case 1: {
                AppSettings settings = fragment.navLogViewModel;
                // getClass() serves only as a null check: a missing view model throws
                // NullPointerException here, and the same pattern repeats below.
                settings.getClass();
                boolean linearLayoutMode = settings.isLogViewLinear();
                if (linearLayoutMode) {
                    settings = fragment.navLogViewModel;
                    settings.getClass();
                    settings.setLogViewLinear(false);
                } else if (linearLayoutMode) {
                    Assertions2.unreachable();
                    return;
                } else {
                    settings = fragment.navLogViewModel;
                    settings.getClass();
                    settings.setLogViewLinear(true);
                }
                CoroutineScopeHolder viewScope = fragment.scope;
                MainDispatcher main = Dispatchers.a;
                // Launched only after the new mode is stored, in the fragment's coroutine scope on
                // the default dispatcher.
                CoroutineLauncher.createDeferredCoroutineDefaults(viewScope, DefaultDispatchers.dispatcher, null, new LocationListUpdater(fragment, null, 1), 2);
                return;
            }
            case 2: {
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                RecyclerAdapter adapter = binding.recyclerView.getAdapter();
                // A missing adapter gives null, which the getClass check below turns into a
                // NullPointerException, so this branch needs an adapter.
                Number number = adapter != null ? adapter.getItemCount() : null;
                number.getClass();
                int itemCount = number.intValue();
                // With zero or one item the sort order is left alone and the click does nothing.
                if (itemCount > 1) {
                    AppSettings settings2 = fragment.navLogViewModel;
                    if (settings2 != null) {
                        Context context = settings2.context;
                        // Starts from the shared fallback preferences and switches to the
                        // context's default preferences only when the context is present and the
                        // lookup does not throw.
                        SharedPreferences prefs = PreferenceDefaults.preferences;
                        if (context != null) {
                            try {
                                SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
                                preferences.getClass();
                                prefs = preferences;
                            } catch (Exception e) {
                                // keep the fallback preferences
                            }
                        }
                        // If the view model is null, descOrder stays null and neither branch below
                        // runs.
                        descOrder = prefs.getBoolean("pref_user_nav_log_desc", false);
                    }
                    // Each branch stores the inverse of the flag it read and passes that same
                    // value to createNavLogAdapter, so the list and the stored setting agree: true
                    // becomes false and false becomes true.
                    if (ObjectsUtil.areEqual(descOrder, Boolean.TRUE)) {
                        settings2 = fragment.navLogViewModel;
                        if (settings2 != null) {
                            settings2.setNavLogDesc(false);
                        }
                        binding = fragment.binding;
                        binding.getClass();
                        RecyclerView recyclerView = binding.recyclerView;
                        LocationService utils = LocationUtils.locationService;
                        HostActivity hostActivity = fragment.getActivity();
                        hostActivity.getClass();
                        // The cast requires the fragment to be hosted by MainActivity; any other
                        // host throws ClassCastException.
                        MainActivity mainActivity = (MainActivity) hostActivity;
                        recyclerView.setAdapter(LocationUtils.createNavLogAdapter(mainActivity, false));
                    } else if (ObjectsUtil.areEqual(descOrder, Boolean.FALSE)) {
                        settings2 = fragment.navLogViewModel;
                        if (settings2 != null) {
                            settings2.setNavLogDesc(true);
                        }
                        binding = fragment.binding;
                        binding.getClass();
                        RecyclerView recyclerView = binding.recyclerView;
                        LocationService utils = LocationUtils.locationService;
                        HostActivity hostActivity = fragment.getActivity();
                        hostActivity.getClass();
                        MainActivity mainActivity = (MainActivity) hostActivity;
                        recyclerView.setAdapter(LocationUtils.createNavLogAdapter(mainActivity, true));
                    }
                }
                return;
            }
            case 3: {
                AppSettings settings3 = fragment.navLogViewModel;
                settings3.getClass();
                boolean linearLayoutMode4 = settings3.isLogViewLinear();
                int itemCount;
                // Reads from whichever layout manager field matches the stored mode; both fields
                // are typed LinearLayoutManager.
                if (linearLayoutMode4) {
                    LinearLayoutManager layoutManager = fragment.linearLayoutManager;
                    layoutManager.getClass();
                    itemCount = layoutManager.K0();
                } else if (linearLayoutMode4) {
                    Assertions2.unreachable();
                    return;
                } else {
                    LinearLayoutManager layoutManager = fragment.gridLayoutManager;
                    layoutManager.getClass();
                    int newIndex = layoutManager.K0();
                    itemCount = newIndex;
                }
                // Clamps so the position passed to c0 is never negative: a K0 result of 0 or -1
                // becomes 1, and 1 - 1 gives 0, while a result of 5 passes 4.
                if (itemCount < 1) {
                    itemCount = 1;
                }
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.c0(itemCount - 1);
                return;
            }
            default: {
                AppSettings settings4 = fragment.navLogViewModel;
                settings4.getClass();
                boolean linearLayoutMode2 = settings4.isLogViewLinear();
                int lastCompletelyVisible;
                if (linearLayoutMode2) {
                    LinearLayoutManager layoutManager2 = fragment.linearLayoutManager;
                    layoutManager2.getClass();
                    lastCompletelyVisible = layoutManager2.L0();
                } else if (linearLayoutMode2) {
                    Assertions2.unreachable();
                    return;
                } else {
                    LinearLayoutManager layoutManager2 = fragment.gridLayoutManager;
                    layoutManager2.getClass();
                    lastCompletelyVisible = layoutManager2.L0();
                }
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                RecyclerView recyclerView2 = binding.recyclerView;
                RecyclerAdapter recyclerAdapter = recyclerView2.getAdapter();
                recyclerAdapter.getClass();
                // Steps forward one position only while the index is below the adapter's last
                // position.
                if (lastCompletelyVisible < recyclerAdapter.getItemCount() - 1) {
                    // With 10 items, an index of 8 passes 9 and an index of -1 passes 0, while 9
                    // or more leaves the list untouched.
                    ContentLayoutBinding binding2 = fragment.binding;
                    binding2.getClass();
                    RecyclerView recyclerView3 = binding2.recyclerView;
                    recyclerView3.c0(lastCompletelyVisible + 1);
                }
                return;
            }
        }
    }
}
