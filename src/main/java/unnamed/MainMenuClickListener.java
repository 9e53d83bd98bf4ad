/*
 * Handles clicks on the list screen's menu buttons, one class covering five actions chosen by
 * switching_field: toggling all-apps visibility, toggling the linear layout, flipping the
 * user-apps sort order, and scrolling the RecyclerView up or down. Preferences are read from the
 * store PreferencesProvider returns for the helper's context, falling back to
 * DefaultPreferences.prefs when the context is null or the lookup throws. Each branch reads
 * fragment state (prefHelper, contentBinding, layout managers) at click time, so the fragment must
 * have these set before the view can be clicked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * 0 visibility toggle, 1 layout toggle, 2 sort order, 3 scroll up, any other value scroll
     * down.
     */
    public final int switching_field;
    public final ListFragment fragment;

    public MainMenuClickListener(ListFragment listFragment, int i) {
        this.switching_field = i;
        this.fragment = listFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        Integer itemCount = null;
        // Fallback store used whenever the context-specific preferences cannot be obtained.
        SharedPreferences sharedPreferences = DefaultPreferences.prefs;
        ListFragment listFragment = this.fragment;
        LinearLayoutManager linearLayoutManager = null;
        LinearLayoutManager lastLayoutManager = null;
        switch (i) {
            case 0:
                LauncherPreferences visibilityHelper = listFragment.prefHelper;
                visibilityHelper.getClass();
                Context context = visibilityHelper.context;
                // Failing to get the context-specific store is not an error here; the toggle then
                // starts from the default store's value.
                if (context != null) {
                    try {
                        // A store is fetched on every click rather than cached.
                        SharedPreferences preferences = PreferencesProvider.getPreferences(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception ignored) {
                    }
                }
                // Defaults to visible when the key is absent, so the first click hides the view.
                boolean visible = sharedPreferences.getBoolean("pref_app_apps_all_view_is_visible", true);
                if (visible) {
                    LauncherPreferences hideHelper = listFragment.prefHelper;
                    hideHelper.getClass();
                    hideHelper.setAppsAllViewVisible(false);
                } else if (!visible) {
                    LauncherPreferences showHelper = listFragment.prefHelper;
                    showHelper.getClass();
                    showHelper.setAppsAllViewVisible(true);
                } else {
                    Assertions2.fail();
                    return;
                }
                // The app grid is shown again only after the new visibility has been stored.
                HostActivity hostActivity = listFragment.getHostActivity();
                hostActivity.getClass();
                ((MainActivity) hostActivity).showAppGrid();
                return;
            case 1:
                LauncherPreferences layoutHelper = listFragment.prefHelper;
                layoutHelper.getClass();
                // The opposite of the current layout flag is stored, then ToggleAppsCoroutine is
                // launched on DefaultDispatchers.dispatcher in the fragment's scope.
                boolean linear = layoutHelper.isAppsAllViewLinear();
                if (linear) {
                    LauncherPreferences gridHelper = listFragment.prefHelper;
                    gridHelper.getClass();
                    gridHelper.setAppsAllViewLinear(false);
                } else if (!linear) {
                    LauncherPreferences linearHelper = listFragment.prefHelper;
                    linearHelper.getClass();
                    linearHelper.setAppsAllViewLinear(true);
                } else {
                    Assertions2.fail();
                    return;
                }
                CoroutineScopeHolder coroutineScopeHolder = listFragment.scope;
                MainDispatcher mainDispatcher = AppDispatchers.main;
                CoroutineLauncher.launch(coroutineScopeHolder, DefaultDispatchers.dispatcher, null, new ToggleAppsCoroutine(listFragment, null, 1), 2);
                return;
            case 2:
                ContentLayoutBinding contentLayoutBinding = listFragment.contentBinding;
                contentLayoutBinding.getClass();
                // The RecyclerView must have an adapter; with none, itemCount stays null and the
                // next line throws.
                RecyclerView.Adapter adapter = contentLayoutBinding.recyclerView.getAdapter();
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                }
                itemCount.getClass();
                // Sorting toggles only when the list has at least two items; with 0 or 1 the click
                // does nothing.
                if (itemCount.intValue() > 1) {
                    LauncherPreferences sortHelper = listFragment.prefHelper;
                    sortHelper.getClass();
                    // Same fallback as the visibility branch: a null context or a throwing lookup
                    // leaves the default store in use.
                    Context sortContext = sortHelper.context;
                    SharedPreferences sortPreferences;
                    if (sortContext != null) {
                        try {
                            sortPreferences = PreferencesProvider.getPreferences(sortContext);
                            sortPreferences.getClass();
                        } catch (Exception ignored) {
                            sortPreferences = sharedPreferences;
                        }
                    } else {
                        sortPreferences = sharedPreferences;
                    }
                    // An absent key means ascending, so the first click switches to descending.
                    boolean descending = sortPreferences.getBoolean("pref_user_apps_list_desc", false);
                    LauncherPreferences currentHelper = listFragment.prefHelper;
                    // Descending becomes ascending: the flag is cleared, and an adapter built with
                    // false replaces the current one.
                    if (descending) {
                        // A null prefHelper skips the write here, but the adapter is still
                        // replaced.
                        if (currentHelper != null) {
                            currentHelper.setUserAppsListDesc(false);
                        }
                        ContentLayoutBinding ascendingBinding = listFragment.contentBinding;
                        ascendingBinding.getClass();
                        RecyclerView recyclerView = ascendingBinding.recyclerView;
                        HostActivity ascendingHost = listFragment.getHostActivity();
                        ascendingHost.getClass();
                        recyclerView.setAdapter(AppListFactory.getAppList((MainActivity) ascendingHost, false));
                        return;
                    }
                    // Ascending path: the preference is read again, and if it already says
                    // descending nothing changes.
                    currentHelper.getClass();
                    Context currentContext = currentHelper.context;
                    if (currentContext != null) {
                        try {
                            SharedPreferences currentPreferences = PreferencesProvider.getPreferences(currentContext);
                            currentPreferences.getClass();
                            sharedPreferences = currentPreferences;
                        } catch (Exception ignored) {
                        }
                    }
                    if (sharedPreferences.getBoolean("pref_user_apps_list_desc", false)) {
                        return;
                    }
                    // Otherwise the flag is set, and an adapter built with true is installed.
                    LauncherPreferences descendingHelper = listFragment.prefHelper;
                    if (descendingHelper != null) {
                        descendingHelper.setUserAppsListDesc(true);
                    }
                    ContentLayoutBinding descendingBinding = listFragment.contentBinding;
                    descendingBinding.getClass();
                    RecyclerView descendingRecyclerView = descendingBinding.recyclerView;
                    HostActivity descendingHost = listFragment.getHostActivity();
                    descendingHost.getClass();
                    descendingRecyclerView.setAdapter(AppListFactory.getAppList((MainActivity) descendingHost, true));
                    return;
                }
                return;
            case 3:
                LauncherPreferences upHelper = listFragment.prefHelper;
                upHelper.getClass();
                boolean linearUp = upHelper.isAppsAllViewLinear();
                if (linearUp) {
                    // Linear layout uses primaryLayoutManager, otherwise secondaryLayoutManager;
                    // whichever is chosen must be set.
                    LinearLayoutManager primaryManager = listFragment.primaryLayoutManager;
                    primaryManager.getClass();
                    linearLayoutManager = primaryManager;
                } else if (linearUp) {
                    Assertions2.fail();
                    return;
                } else {
                    LinearLayoutManager secondaryManager = listFragment.secondaryLayoutManager;
                    secondaryManager.getClass();
                    linearLayoutManager = secondaryManager;
                }
                int firstPosition = linearLayoutManager.K0();
                // Positions below 1 are raised to 1, so the scroll target firstPosition - 1 is
                // never below 0; e.g. -1 becomes 1, giving target 0.
                if (firstPosition < 1) {
                    firstPosition = 1;
                }
                ContentLayoutBinding upBinding = listFragment.contentBinding;
                upBinding.getClass();
                upBinding.recyclerView.c0(firstPosition - 1);
                return;
            default:
                LauncherPreferences downHelper = listFragment.prefHelper;
                downHelper.getClass();
                boolean linearDown = downHelper.isAppsAllViewLinear();
                // Same layout-manager choice as the scroll-up branch.
                if (linearDown) {
                    LinearLayoutManager primaryManager = listFragment.primaryLayoutManager;
                    primaryManager.getClass();
                    lastLayoutManager = primaryManager;
                } else if (linearDown) {
                    Assertions2.fail();
                    return;
                } else {
                    LinearLayoutManager secondaryManager = listFragment.secondaryLayoutManager;
                    secondaryManager.getClass();
                    lastLayoutManager = secondaryManager;
                }
                int lastPosition = lastLayoutManager.L0();
                ContentLayoutBinding downBinding = listFragment.contentBinding;
                downBinding.getClass();
                // The adapter must be present here; it is dereferenced without a fallback.
                RecyclerView.Adapter downAdapter = downBinding.recyclerView.getAdapter();
                downAdapter.getClass();
                // A scroll to lastPosition + 1 is requested only while lastPosition is below the
                // item count; e.g. with 10 items, 5 scrolls to 6, and 10 or more does nothing.
                if (lastPosition < downAdapter.getItemCount()) {
                    ContentLayoutBinding scrollBinding = listFragment.contentBinding;
                    scrollBinding.getClass();
                    scrollBinding.recyclerView.c0(lastPosition + 1);
                    return;
                }
                return;
        }
    }
}
