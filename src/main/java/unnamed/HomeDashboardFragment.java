/*
 * Runs a dashboard screen. The view is a Compose area plus a progress overlay, and three
 * observable slot lists back its start, center and end panels. When the view is created, the
 * fragment registers for menu-update broadcasts, shows the activity's bars and option button, and
 * fills each list from shared preferences, falling back to the panel's defaults. It then listens
 * for add-fixture results and starts a background task. saveSlotFixtures writes a list back under
 * the same key it was loaded from. onDestroyView reverses this setup before the binding is
 * cleared.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentTransaction;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.ui.activity.MainActivity;

import java.util.Collection;
import java.util.List;

public final class HomeDashboardFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    public LayoutBindings binding;
    public FrameLayout indicatorLayout;
    /**
     * Compose can observe these lists; getSlotFixtures maps each panel type to one of them.
     */
    public final SnapshotStateList slotFixturesCenter;
    public final SnapshotStateList slotFixturesEnd;
    public final SnapshotStateList slotFixturesStart;
    /**
     * Its Job lets onDestroyView cancel all child tasks at once without ending the scope, and the
     * handler passes failures back to this fragment.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(JobKt.Job((kotlinx.coroutines.Job) null)).plus(new ScopeExceptionHandler(this)));
    public final ReceiverDispatcher menuUpdateReceiver = new ReceiverDispatcher(this, 20);

    public HomeDashboardFragment() {
        SnapshotStateList slotList;
        SnapshotStateList slotList2;
        SnapshotStateList slotList3;
        slotList = new SnapshotStateList();
        this.slotFixturesStart = slotList;
        slotList2 = new SnapshotStateList();
        this.slotFixturesCenter = slotList2;
        slotList3 = new SnapshotStateList();
        this.slotFixturesEnd = slotList3;
    }

    @Override // unnamed.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Clears child fragments left from an earlier view before the new view is built.
        removeChildFragments();
        MainActivity mainActivity = (MainActivity) getActivity();
        IntentFilter filter = new IntentFilter("com.dradabex.menu.MENU_UPDATE");
        // Registered against the activity; onDestroyView unregisters through the same activity.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity, this.menuUpdateReceiver, filter);
        // attachToRoot is false, so the container adds the returned root itself.
        View view = inflater.inflate(com.dradabex.R.layout.fragment_home_dashboard, container, false);
        // id is updated before each lookup, so the exception below names the first view that is
        // missing.
        int id = com.dradabex.R.id.compose_dashboard;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, com.dradabex.R.id.compose_dashboard);
        if (composeView != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = com.dradabex.R.id.frame_progress_dashboard;
            FrameLayout progressFrame = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_progress_dashboard);
            if (progressFrame != null) {
                id = com.dradabex.R.id.progress_bar_dashboard;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.dradabex.R.id.progress_bar_dashboard);
                if (progressBar != null) {
                    this.binding = new LayoutBindings(root, composeView, progressFrame, progressBar, 2);
                    return root;
                }
            }
        }
        // Reached when any of the three required child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // unnamed.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(null);
    }

    @Override // unnamed.Fragment
    public final void onDestroyView() {
        // Cancelling the scope's running tasks first stops the background task from touching the
        // binding after it is nulled below.
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        // Android throws if the receiver is no longer registered; that error is ignored so
        // teardown goes on.
        try {
            Context context = getActivity();
            if (context != null) {
                context.unregisterReceiver(this.menuUpdateReceiver);
            }
        } catch (Exception unused) {
        }
        FrameLayout frameLayout = this.indicatorLayout;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(null);
        }
        this.indicatorLayout = null;
        this.binding = null;
        // Any failure while removing children is ignored so that super.onDestroyView still runs.
        try {
            removeChildFragments();
        } catch (Exception unused2) {
        }
        super.onDestroyView();
    }

    @Override // unnamed.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // The casts require the host activity to be a MainActivity, or they throw.
        mainActivity.setBarsVisible(true);
        MainActivity mainActivity2 = (MainActivity) getActivity();
        LayoutBindings layoutBindings = this.binding;
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(mainActivity2, (ProgressBar) layoutBindings.fourthView);
        // The status bar's option button, shown with the first page indicator's icon.
        FrameLayout showStatusAction = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.CLEAR);
        // The icon is set only when the activity returned an option frame; with no frame, no icon
        // is set and no listener is attached.
        if (showStatusAction != null) LayoutProvider2.setFabIcon(getActivity(), (android.widget.ImageView) getActivity().findViewById(com.dradabex.R.id.image_view_fab_option), StatusActionType.INDICATOR_1);
        this.indicatorLayout = showStatusAction;
        if (showStatusAction != null) {
            showStatusAction.setOnClickListener(new ActionClickListener3(this, 14));
        }
        Context context = requireContext();
        ScreenShape displayProfile = AppTheme.screenShapeOf(requireContext());
        // The panels are loaded in a fixed order: start, center, then end.
        for (PanelType panelType : (List<PanelType>) CollectionsKt.listOf(new PanelType[]{PanelType.PANEL_START, PanelType.PANEL_CENTER, PanelType.PANEL_END})) {
            String name = panelType.name();
            SharedPreferences preferences;
            try {
                // If the default preferences can't be obtained, a fallback instance is used so
                // loading still goes on.
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                preferences = DefaultPreferences.fallback;
            }
            // The key is the panel's enum name with a prefix, for example
            // "pref_slot_fixtures_PANEL_START".
            String string = preferences.getString("pref_slot_fixtures_".concat(name), null);
            Collection fixtures;
            if (string != null && !StringsKt.isBlank(string)) {
                fixtures = FixtureListParser.parse(string);
            } else {
                fixtures = CollectionsKt.emptyList();
            }
            SnapshotStateList slotFixtures = getSlotFixtures(panelType);
            // Clearing first stops a recreated view from adding its entries on top of the earlier
            // ones.
            slotFixtures.clear();
            // Both a missing value and a parse that gives nothing lead to the panel's defaults for
            // the current screen shape.
            if (fixtures.isEmpty()) {
                fixtures = panelType.defaultFixtures(displayProfile);
            }
            slotFixtures.addAll(fixtures);
        }
        // Tied to the view's lifecycle owner, so the listener goes away when the view is
        // destroyed.
        getChildFragmentManager().setFragmentResultListener("add_fixture_result", getViewLifecycleOwner(), new MultiCallbackAdapter(this, 7));
        // Runs on the main dispatcher inside the fragment scope, and onDestroyView cancels it
        // through cancelChildren.
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, null, 8));
    }

    public final SnapshotStateList getSlotFixtures(PanelType panelType) {
        // Ordinals 0 and 3 share the start list, and any ordinal above 3 throws.
        switch (panelType.ordinal()) {
            case 0:
            case 3:
                return this.slotFixturesStart;
            case 1:
                return this.slotFixturesCenter;
            case 2:
                return this.slotFixturesEnd;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void removeChildFragments() {
        // Each fragment is removed in its own transaction. Commit runs asynchronously, so the
        // removals finish later.
        for (Fragment fragment : (List<Fragment>) getChildFragmentManager().getFragments()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public final void saveSlotFixtures(PanelType panelType) {
        SnapshotStateList slotFixtures = getSlotFixtures(panelType);
        // Entries are joined with commas and no prefix or suffix, and the -1 limit means no
        // truncation. Each entry goes through ConfigBlockFunction first, so three entries give
        // something like "a,b,c".
        String string = CollectionsKt.joinToString(slotFixtures, ",", "", "", -1, "...", new ConfigBlockFunction(3));
        Context context = requireContext();
        String name = panelType.name();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            preferences = DefaultPreferences.fallback;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_slot_fixtures_".concat(name), string);
        // apply queues the write and returns without waiting for it to reach storage.
        editor.apply();
    }
}
