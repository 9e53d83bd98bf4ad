/*
 * Dispatches clicks from many screens through one View.OnClickListener: each ClickHandler holds an
 * action code that picks a branch of onClick, plus a target and an argument whose types that
 * branch assumes and casts. Most branches pass a clicked item, position or filter to a Kotlin
 * callback stored on an adapter. Others open a URL, handle a wrong PIN, show or load a rewarded
 * ad, or remove a saved query. The app-selection branch stores the chosen package in shared
 * preferences, a media list or a per-fixture drawer list, depending on the adapter's SelectType.
 * The last three branches replace a RecyclerView's adapter on the host MainActivity with a letter
 * or day filter, and enable its sort button only when more than one row remains.
 */
package unnamed;

import com.dradabex.dto.DiscoveredDevice;
import androidx.fragment.app.Fragment;
import com.dradabex.contact.ContactEntity;
import androidx.fragment.app.FragmentActivity;
import com.dradabex.application.SelectType;
import com.dradabex.provider.ApplicationProvider;
import com.dradabex.ui.page.navigation.NavigationMapFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.application.AppEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.PlaceEntity;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.ui.activity.ExpiredLockoutActivity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The action and both payloads are final and onClick only reads them, so every click on the same
 * instance runs the same branch with the same objects.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick; any code without its own case, including unlisted numbers,
     * falls to the default day-log branch.
     */
    public final int action;
    /**
     * First payload, whose type depends on action; a mismatched type fails with ClassCastException
     * only when the click arrives.
     */
    public final Object target;
    /**
     * Second payload, cast per action like target; for action 20 it is the view used to schedule
     * the loader timeout.
     */
    public final Object argument;

    /**
     * Shortcut for the rewarded-ad button: fixes action to 20 so onClick runs the premium-unlock
     * branch with the fragment as target and the clicked view as anchor.
     */
    public ClickHandler(PremiumUnlockFragment target, View argument) {
        this.action = 20;
        Handler handler = AdManager.mainHandler;
        this.target = target;
        this.argument = argument;
    }

    /**
     * General constructor; the caller must pair the action with a target and argument of the types
     * that branch casts to, because nothing is checked before onClick.
     */
    public ClickHandler(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Maps the fifteen BASIC slot types to the inner switch codes 4 to 18 by list position plus
     * four, so BASIC_ONE at index 0 gives 4 and BASIC_FIFTEEN at index 14 gives 18. Any other type
     * has indexOf -1 and returns 0, which no inner case handles, so it reaches the logged default.
     */
    private static int basicSlotCase(SelectType type) {
        int index = java.util.Arrays.asList(SelectType.BASIC_ONE, SelectType.BASIC_TWO, SelectType.BASIC_THREE, SelectType.BASIC_FOUR, SelectType.BASIC_FIVE, SelectType.BASIC_SIX, SelectType.BASIC_SEVEN, SelectType.BASIC_EIGHT, SelectType.BASIC_NINE, SelectType.BASIC_TEN, SelectType.BASIC_ELEVEN, SelectType.BASIC_TWELVE, SelectType.BASIC_THIRTEEN, SelectType.BASIC_FOURTEEN, SelectType.BASIC_FIFTEEN).indexOf(type);
        return index < 0 ? 0 : index + 4;
    }

    @Override
    public final void onClick(View view) {
        // ===== Routing by action =====
        switch (action) {
            // Turns the contact's names into a string and passes it to the adapter's helper
            // callback; a null contact does nothing.
            case 1: {
                ContactEntity item = (ContactEntity) target;
                LetterIndexAdapter adapter = (LetterIndexAdapter) argument;
                if (item != null) {
                    String letter = String.valueOf(item.getNames());
                    ((kotlin.jvm.functions.Function1) adapter.helper).invoke(letter);
                }
                break;
            }
            // Opens the URL with an ACTION_VIEW intent started from the lockout activity; any
            // exception, such as no app being able to handle the link, is swallowed, so the click
            // simply does nothing.
            case 3: {
                Context context = (ExpiredLockoutActivity) target;
                String url = (String) argument;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            }
            case 5: {
                TutorialViewHolder holder = (TutorialViewHolder) target;
                EventListAdapter adapter = (EventListAdapter) argument;
                // getAdapterPosition returns NO_POSITION when the holder is no longer bound to a
                // row, so the click is dropped instead of indexing the list with -1.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Reads the item at that position from the adapter's extra list and passes it
                    // to the callback stored in its items field.
                    Object item = ((List) adapter.extra).get(position);
                    ((kotlin.jvm.functions.Function1) adapter.items).invoke(item);
                }
                break;
            }
            case 7: {
                NumberViewHolder holder = (NumberViewHolder) target;
                NumberPickerAdapter adapter = (NumberPickerAdapter) argument;
                // Only a bound row passes its position to selectionListener.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) adapter.selectionListener.invoke(position);
                break;
            }
            case 8: {
                MessageFragment fragment = (MessageFragment) target;
                String fullBody = (String) argument;
                // While the shared lock state is active the click changes nothing; otherwise the
                // fragment is marked revealed and its body is redrawn with the full text.
                Boolean isActive = (Boolean) LockState.shared.active.getValue();
                if (!isActive) {
                    fragment.revealed = true;
                    MessageFragment.updateBody(fragment, fullBody);
                }
                break;
            }
            // Passes the news filter's value to the adapter's extra callback; action 22 does the
            // same for radio filters.
            case 17: {
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                NewsFilterItem filter = (NewsFilterItem) argument;
                ((kotlin.jvm.functions.Function1) adapter.extra).invoke(filter.filter);
                break;
            }
            case 18: {
                EventListAdapter adapter = (EventListAdapter) target;
                // Passes the tapped transfer session to the callback held in the adapter's extra
                // field.
                com.dradabex.offlinemaps.transfer.MapTransferRepository.TransferSession session = (com.dradabex.offlinemaps.transfer.MapTransferRepository.TransferSession) argument;
                ((kotlin.jvm.functions.Function1) adapter.extra).invoke(session);
                break;
            }
            case 19: {
                // Handles a rejected PIN: shows the wrong-PIN message if the status view exists,
                // then empties the input so the user can type again.
                FleetLockFragment fragment = (FleetLockFragment) target;
                EditText pinInput = (EditText) argument;
                MapHelper helper = fragment.stringResolver;
                // getClass() throws NullPointerException if the resolver is null; its result is
                // not used.
                helper.getClass();
                TextView statusView = fragment.statusView;
                if (statusView != null) statusView.setText(R.string.fleet_pin_wrong);
                pinInput.getText().clear();
                break;
            }
            case 20: {
                PremiumUnlockFragment fragment = (PremiumUnlockFragment) target;
                Handler handler = AdManager.mainHandler;
                View anchor = (View) argument;
                // The click is ignored while a reward has already been earned or an ad is loading,
                // so further taps do nothing until both flags are clear.
                boolean currentlyLoading = fragment.rewardEarned || fragment.adLoading;
                if (!currentlyLoading) {
                    // getActivity returns null when the fragment is not attached; in that case no
                    // ad is shown or loaded.
                    FragmentActivity host = fragment.getActivity();
                    if (host != null) {
                        // A rewarded ad already held by AdManager is shown at once; otherwise a
                        // new one is requested.
                        if (AdManager.rewardedAd != null) {
                            fragment.showRewardedAd();
                        } else {
                            // Each load increments requestId and captures the new value for the
                            // callback, so handleAdReady gets the id of the request that started
                            // it. For example, if requestId was 1, this load captures 2, and a
                            // reply to the earlier load still carries 1.
                            fragment.requestId++;
                            int currentId = fragment.requestId;
                            fragment.setLoading(true);
                            // hideLoaderTask is posted on the anchor view to run after 15000 ms,
                            // that is 15 seconds, whether or not the load has answered by then.
                            anchor.postDelayed(fragment.hideLoaderTask, 15000L);
                            AdManager.loadRewardedAd(host, (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) loaded -> {
                                fragment.handleAdReady(currentId, loaded);
                                return kotlin.Unit.INSTANCE;
                            });
                        }
                    }
                }
                break;
            }
            case 21: {
                LetterIndexAdapter adapter = (LetterIndexAdapter) target;
                QueryEntity query = (QueryEntity) argument;
                ArrayList list = adapter.items;
                // list.remove drops the first equal entry and returns false when none matches; in
                // that case neither the view nor the stored queries change.
                if (list != null && list.remove(query)) {
                    adapter.notifyDataSetChanged();
                    // The copy passed to setSavedQueries leaves out null entries, while the
                    // adapter's own list keeps them.
                    ArrayList filteredList = new ArrayList();
                    Iterator iterator = list.iterator();
                    iterator.getClass();
                    while (iterator.hasNext()) {
                        QueryEntity element = (QueryEntity) iterator.next();
                        if (element != null) {
                            filteredList.add(element);
                        }
                    }
                    NavigationPreferences prefs = (NavigationPreferences) adapter.helper;
                    // Saving is skipped when the adapter holds no preferences object, but the
                    // on-screen removal still stands.
                    if (prefs != null) prefs.setSavedQueries(filteredList);
                }
                break;
            }
            case 22: {
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                RadioFilterItem filter = (RadioFilterItem) argument;
                ((kotlin.jvm.functions.Function1) adapter.extra).invoke(filter.radioFilter);
                break;
            }
            case 24: {
                // Assigns the chosen app to the slot the adapter was opened for; an app with a
                // null or empty package name is ignored.
                AppEntity selectedApp = (AppEntity) target;
                NotificationAdapter adapter = (NotificationAdapter) argument;
                // Fallback preferences, used in each inner branch whenever the context is null or
                // defaultPrefs throws.
                SharedPreferences prefs = DefaultPreferences.fallback;
                String pkg = selectedApp.getPackageName();
                if (pkg == null || pkg.length() == 0) break;
                SelectType type = (SelectType) adapter.handlerOrSlot;
                MainActivity mainActivity = (MainActivity) adapter.revealedOrActivity;
                Context context = adapter.context;
                // Turns the SelectType into a code: null gives -1, the connect, media and drawer
                // selectors give 1 to 3, and basicSlotCase gives 4 to 18 or 0. For example,
                // BASIC_THREE becomes 6 and is stored with addAppOfType(pkg, BASIC_THREE).
                switch (type == null ? -1 : type == SelectType.SELECT_CONNECT_APP ? 1 : type == SelectType.SELECT_MEDIA_APP ? 2 : type == SelectType.SELECT_DRAWER_APP ? 3 : basicSlotCase(type)) {
                    // Connect app: the package is saved under one key, a broadcast announces the
                    // change, then the screen is hidden and a confirmation snackbar is shown.
                    case 1:
                        try {
                            if (context != null) prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception ignored) {}
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.getClass();
                        editor.putString("pref_app_connect_app", pkg);
                        editor.apply();
                        mainActivity.sendBroadcast(new Intent("com.dradabex.fixture.CONNECT_UPDATE"));
                        mainActivity.hideScreen(true);
                        AppNotifyHelper.showInfoSnackbar(context, context.getText(R.string.common_added).toString());
                        break;
                    // Media app: adds the app to the stored media list unless an entry with the
                    // same package already exists, compared null-safely. The list is stored and
                    // the media sources page opened in either case.
                    case 2:
                        com.dradabex.extension.preference.AppPrefs prefManager = new com.dradabex.extension.preference.AppPrefs(context);
                        String newPackage = selectedApp.getPackageName();
                        if (newPackage == null) break;
                        AppEntity newItem = new AppEntity(selectedApp.getName(), newPackage, null, null, 8, null);
                        ArrayList currentList = prefManager.loadMediaAppList();
                        ArrayList workingList;
                        // Changes go into a new list filled from the loaded one, or into an empty
                        // list when none is stored.
                        if (currentList != null) {
                            workingList = new ArrayList();
                            kotlin.collections.CollectionsKt.toCollection(currentList, workingList);
                        } else {
                            workingList = new ArrayList();
                        }
                        String targetPackage = newItem.getPackageName();
                        boolean exists = false;
                        if (!workingList.isEmpty()) {
                            Iterator iterator = workingList.iterator();
                            iterator.getClass();
                            while (iterator.hasNext()) {
                                AppEntity entry = (AppEntity) iterator.next();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(entry != null ? entry.getPackageName() : null, targetPackage)) {
                                    exists = true;
                                    break;
                                }
                            }
                        }
                        if (!exists) workingList.add(newItem);
                        prefManager.storeMediaAppList(workingList);
                        mainActivity.navigateToMediaSources();
                        break;
                    // Drawer app: adds the package to the drawer list of the selected fixture,
                    // stored as a JSON array of package names under a key ending in the fixture
                    // id.
                    case 3:
                        SharedPreferences sel = prefs;
                        try {
                            if (context != null) sel = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception ignored) {}
                        // Gives -1 when no fixture is selected, and the drawer key is then built
                        // with -1 as well.
                        int fixtureId = sel.getInt("pref_app_select_fixture_id", -1);
                        List currentApps = kotlin.collections.CollectionsKt.emptyList();
                        SharedPreferences drawerPrefs = prefs;
                        try {
                            if (context != null) drawerPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception ignored) {}
                        String jsonStr = drawerPrefs.getString("pref_app_drawer_fixture_" + fixtureId, null);
                        // A missing key, JSON that fails to parse or a null result all leave the
                        // list empty instead of failing the click.
                        if (jsonStr != null) {
                            Type typeTok = new com.google.gson.reflect.TypeToken<List<String>>() {}.getType();
                            typeTok.getClass();
                            try {
                                List parsed = (List) JsonHelper.fromJson(jsonStr, typeTok);
                                if (parsed != null) currentApps = parsed;
                            } catch (Exception ignored) {}
                        }
                        ArrayList listToEdit = new ArrayList(currentApps);
                        // A package already in the list only shows a notice; returning here also
                        // skips resetting the fixture id, the broadcast and closing the dialog.
                        if (listToEdit.contains(pkg)) {
                            AppNotifyHelper.showInfoSnackbar(context, context.getString(R.string.drawer_app_already_added));
                            return;
                        }
                        while (listToEdit.size() >= 6) listToEdit.remove(0);
                        // The loop above drops the oldest entries until at most five remain, so
                        // the list holds at most six after this add: adding g to [a,b,c,d,e,f]
                        // removes a and stores [b,c,d,e,f,g].
                        listToEdit.add(pkg);
                        SharedPreferences pm = prefs;
                        try {
                            if (context != null) pm = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception ignored) {}
                        String saveJson;
                        // Serialization errors, and the StackOverflowError from a cyclic object
                        // graph, are logged and only skip the write; the steps after it still run.
                        try {
                            saveJson = JsonHelper.gson.toJson(listToEdit);
                        } catch (Exception e) {
                            Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
                            saveJson = null;
                        } catch (StackOverflowError e) {
                            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
                            saveJson = null;
                        }
                        if (saveJson != null) {
                            SharedPreferences.Editor ed = pm.edit();
                            ed.getClass();
                            ed.putString("pref_app_drawer_fixture_" + fixtureId, saveJson);
                            ed.apply();
                        }
                        SharedPreferences son = prefs;
                        try {
                            if (context != null) son = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception ignored) {}
                        SharedPreferences.Editor ed = son.edit();
                        ed.getClass();
                        // Resets the fixture selection to -1 once the app is handled, so a later
                        // read sees no fixture selected.
                        ed.putInt("pref_app_select_fixture_id", -1);
                        ed.apply();
                        Intent drawerUpdate = new Intent("com.dradabex.fixture.DRAWER_UPDATE");
                        // The broadcast carries the id of the fixture whose drawer list was just
                        // written.
                        drawerUpdate.putExtra("extra_fixture_id", fixtureId);
                        mainActivity.sendBroadcast(drawerUpdate);
                        // Closes the picker only if the fragment tagged app_dialog is a
                        // DialogFragment.
                        Fragment dialogFrag = mainActivity.getSupportFragmentManager().findFragmentByTag("app_dialog");
                        if (dialogFrag instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) dialogFrag).dismiss();
                        AppNotifyHelper.showInfoSnackbar(context, context.getText(R.string.common_added).toString());
                        break;
                    // Codes 4 to 18 each map back to the matching BASIC slot, which the adapter
                    // stores through addAppOfType.
                    case 4:
                        adapter.addAppOfType(pkg, SelectType.BASIC_ONE);
                        break;
                    case 5:
                        adapter.addAppOfType(pkg, SelectType.BASIC_TWO);
                        break;
                    case 6:
                        adapter.addAppOfType(pkg, SelectType.BASIC_THREE);
                        break;
                    case 7:
                        adapter.addAppOfType(pkg, SelectType.BASIC_FOUR);
                        break;
                    case 8:
                        adapter.addAppOfType(pkg, SelectType.BASIC_FIVE);
                        break;
                    case 9:
                        adapter.addAppOfType(pkg, SelectType.BASIC_SIX);
                        break;
                    case 10:
                        adapter.addAppOfType(pkg, SelectType.BASIC_SEVEN);
                        break;
                    case 11:
                        adapter.addAppOfType(pkg, SelectType.BASIC_EIGHT);
                        break;
                    case 12:
                        adapter.addAppOfType(pkg, SelectType.BASIC_NINE);
                        break;
                    case 13:
                        adapter.addAppOfType(pkg, SelectType.BASIC_TEN);
                        break;
                    case 14:
                        adapter.addAppOfType(pkg, SelectType.BASIC_ELEVEN);
                        break;
                    case 15:
                        adapter.addAppOfType(pkg, SelectType.BASIC_TWELVE);
                        break;
                    case 16:
                        adapter.addAppOfType(pkg, SelectType.BASIC_THIRTEEN);
                        break;
                    case 17:
                        adapter.addAppOfType(pkg, SelectType.BASIC_FOURTEEN);
                        break;
                    case 18:
                        adapter.addAppOfType(pkg, SelectType.BASIC_FIFTEEN);
                        break;
                    // Reached for a null type (-1) or for any type basicSlotCase does not list
                    // (0).
                    default:
                        Log.d("SelectAdapter", "Calling wrong select app type");
                        break;
                }
                break;
            }
            case 26: {
                OfflineMapAdapter adapter = (OfflineMapAdapter) target;
                InstalledRegion region = (InstalledRegion) argument;
                // Passes the tapped installed region to the adapter's onRegionClick callback.
                adapter.onRegionClick.invoke(region);
                break;
            }
            case 27: {
                // Letter filter for the all-apps list: finds MainActivity, sets an adapter limited
                // to the tapped letter, then updates the sort button.
                ContactIndex contactIndex = (ContactIndex) target;
                LetterGroup entry = (LetterGroup) argument;
                MainActivity hostActivity = contactIndex.activity;
                MainActivity activity = null;
                if (hostActivity != null) {
                    Context context = hostActivity;
                    // Walks base contexts until a MainActivity is found or the chain leaves
                    // ContextWrapper; because hostActivity is already a MainActivity, the first
                    // check matches.
                    while (context instanceof ContextWrapper) {
                        if (context instanceof MainActivity) {
                            activity = (MainActivity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                // Without the activity or the list view, the adapter is not replaced and the
                // button is left as it is.
                RecyclerView rv = null;
                if (activity != null) {
                    rv = (RecyclerView) activity.findViewById(R.id.recycler_apps_all);
                }
                if (rv != null) {
                    Character ch = entry.symbol;
                    hostActivity.getClass();
                    // The letter filter replaces both the cached and the full app lists, so later
                    // readers of either see only the filtered apps.
                    // getAppListByLetterCached replaces both cached app lists, as TocAppAdapter does.
                    rv.setAdapter(ApplicationProvider.INSTANCE.getAppListByLetterCached(hostActivity, ch));
                }
                FrameLayout filterBtn = null;
                if (activity != null) {
                    filterBtn = (FrameLayout) activity.findViewById(R.id.frame_option_app_all_sort);
                }
                // The sort button is usable only when more than one app is listed: 5 rows give
                // full alpha and enabled, while 1 or 0 rows give half alpha and disabled. A null
                // adapter leaves the button untouched.
                if (filterBtn != null && rv != null) {
                    RecyclerView.Adapter adp = rv.getAdapter();
                    Integer cnt = adp != null ? adp.getItemCount() : null;
                    if (cnt != null) {
                        if (cnt > 1) {
                            filterBtn.setAlpha(1f);
                            filterBtn.setEnabled(true);
                        } else {
                            filterBtn.setAlpha(0.5f);
                            filterBtn.setEnabled(false);
                        }
                    }
                }
                break;
            }
            case 28: {
                // Same pattern for the car history list, filtered by the tapped day's label.
                ContactIndex contactIndex = (ContactIndex) target;
                DayGroup entry = (DayGroup) argument;
                Context hostContext = contactIndex.activity;
                MainActivity activity = null;
                if (hostContext != null) {
                    Context context = hostContext;
                    while (context instanceof ContextWrapper) {
                        if (context instanceof MainActivity) {
                            activity = (MainActivity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                RecyclerView rv = null;
                if (activity != null) {
                    rv = (RecyclerView) activity.findViewById(R.id.recycler_car_history);
                }
                if (activity != null && rv != null) {
                    // The day's entries are loaded twice, once for the cache and once for the
                    // adapter; the previous cache is read but not used.
                    // getHistoryByDay replaces the cached history with the day's entries, as
                    // TocHistoryAdapter does.
                    rv.setAdapter(com.dradabex.provider.InsightProvider.INSTANCE.getHistoryByDay(activity, entry.label));
                    // The sort button follows the same rule as the app list and is enabled only
                    // for more than one entry.
                    FrameLayout sortBtn = (FrameLayout) activity.findViewById(R.id.frame_option_car_history_sort);
                    RecyclerView.Adapter adp = rv.getAdapter();
                    Integer cnt = adp != null ? adp.getItemCount() : null;
                    if (sortBtn != null && cnt != null) {
                        if (cnt > 1) {
                            sortBtn.setAlpha(1f);
                            sortBtn.setEnabled(true);
                        } else {
                            sortBtn.setAlpha(0.5f);
                            sortBtn.setEnabled(false);
                        }
                    }
                }
                break;
            }
            default: {
                // Every action without its own case lands here and expects ContactIndex and
                // DayGroup payloads, filtering the navigation log by day.
                ContactIndex contactIndex = (ContactIndex) target;
                DayGroup entry = (DayGroup) argument;
                Context hostContext = contactIndex.activity;
                MainActivity activity = null;
                if (hostContext != null) {
                    Context context = hostContext;
                    while (context instanceof ContextWrapper) {
                        if (context instanceof MainActivity) {
                            activity = (MainActivity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                RecyclerView rv = null;
                if (activity != null) {
                    rv = (RecyclerView) activity.findViewById(R.id.recycler_nav_log);
                }
                if (activity != null && rv != null) {
                    LocationService locationService = LocationUtils.locationService;
                    // The shared navLogEntries field is set to the day's logs before the adapter
                    // is built from its own getLogsForDay call, so code reading LocationUtils sees
                    // the same filtered day.
                    LocationUtils.navLogEntries = LocationUtils.getLogsForDay(entry.label);
                    rv.setAdapter(new com.dradabex.service.location.log.LocationAdapter(activity, LocationUtils.getLogsForDay(entry.label)));
                    // Same sort-button rule as the other lists: more than one entry enables it,
                    // otherwise it is dimmed and disabled.
                    FrameLayout sortBtn = (FrameLayout) activity.findViewById(R.id.frame_option_nav_log_sort);
                    RecyclerView.Adapter adp = rv.getAdapter();
                    Integer cnt = adp != null ? adp.getItemCount() : null;
                    if (sortBtn != null && cnt != null) {
                        if (cnt > 1) {
                            sortBtn.setAlpha(1f);
                            sortBtn.setEnabled(true);
                        } else {
                            sortBtn.setAlpha(0.5f);
                            sortBtn.setEnabled(false);
                        }
                    }
                }
            }
        }
    }
}
