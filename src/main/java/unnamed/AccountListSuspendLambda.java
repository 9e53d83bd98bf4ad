/*
 * Two suspendable bodies share one class and one fragment reference, and caseIndex chooses between
 * them at every entry point. Case 0 reads two account ids and the stored account index from
 * preferences and fills the account list with a filtered subset. It then either wires the history
 * and weekday adapters and shows their views, or, when the history is empty, hides them and dims
 * the controls. The other case rebuilds the history RecyclerView: it reads a value from the old
 * layout manager, strips decorations, installs a fresh manager, decoration and adapters, and hands
 * the value back to the view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine bodies for the car log screen: case 0 fills the account list and the history views,
 * the other case rebuilds the history list layout.
 */
public final class AccountListSuspendLambda extends d97 implements TwoArgCallback {

    /**
     * Chooses the body in create, invoke and invokeSuspend: 0 runs the account-list body and any
     * other value runs the layout rebuild.
     */
    public final int caseIndex;
    /**
     * Both bodies reach every view they change through this fragment's binding, so the binding
     * must still be set when a body runs.
     */
    public final CarLogsFragment fragment;

    /**
     * caseIndex is stored unchanged, so values other than 0 and 1 are accepted and behave like 1.
     */
    public AccountListSuspendLambda(CarLogsFragment fragment, Continuation2 cont, int caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Makes a fresh instance bound to the same fragment and the new continuation. obj is ignored,
     * and any caseIndex other than 0 becomes 1.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 cont) {
        switch (this.caseIndex) {
            case 0:
                return new AccountListSuspendLambda(this.fragment, cont, 0);
            default:
                return new AccountListSuspendLambda(this.fragment, cont, 1);
        }
    }

    /**
     * Both branches do the same thing. They cast obj to h81 and obj2 to Continuation2, run the
     * body on a new instance from create, and return vo7.a whatever invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ((AccountListSuspendLambda) create((h81) obj, (Continuation2) obj2)).invokeSuspend(vo7.a);
                return vo7.a;
            default:
                ((AccountListSuspendLambda) create((h81) obj, (Continuation2) obj2)).invokeSuspend(vo7.a);
                return vo7.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                lu9.e(result);
                ListView listView = (ListView) this.fragment.binding.fifthFrame;
                HostActivity host = this.fragment.getHostActivity();

                // The host is cast to MainActivity here and at each later lookup, and a host of
                // another type makes the cast throw.
                MainActivity context = (MainActivity) host;
                int currentAccountId;
                // Each of the three reads below first asks PreferencesProvider for preferences. It
                // falls back to DefaultPreferences.preferences when that call throws or returns
                // null, so a throwing provider does not stop the list from being filled.
                SharedPreferences defaultPrefs = DefaultPreferences.preferences;
                SharedPreferences prefs = null;
                try {
                    prefs = PreferencesProvider.getPreferences(context);
                } catch (Exception e) {
                    // ignore
                }
                if (prefs != null) {
                    // A missing key yields 1, and 1 is also the value that makes the filter below
                    // accept every account.
                    currentAccountId = prefs.getInt("pref_user_account_current_user", 1);
                } else {
                    currentAccountId = defaultPrefs.getInt("pref_user_account_current_user", 1);
                }

                int preferredAccountId;
                SharedPreferences prefs2 = null;
                try {
                    prefs2 = PreferencesProvider.getPreferences(context);
                } catch (Exception e) {
                    // ignore
                }
                if (prefs2 != null) {
                    // This read also defaults to 1 when the key is missing, and it only matters
                    // when the current account id is not 1.
                    preferredAccountId = prefs2.getInt("pref_user_account_history_user", 1);
                } else {
                    preferredAccountId = defaultPrefs.getInt("pref_user_account_history_user", 1);
                }

                ArrayList visibleAccounts = new ArrayList();
                SharedPreferences prefs3 = null;
                try {
                    prefs3 = PreferencesProvider.getPreferences(context);
                } catch (Exception e) {
                    // ignore
                }
                // The stored index string, or null when the key is absent, goes to
                // AccountUtils.parseAccountList. A null result means there is no list, and it is
                // replaced below.
                ArrayList accounts = (ArrayList) AccountUtils.parseAccountList(
                        (prefs3 != null ? prefs3 : defaultPrefs).getString("pref_app_account_index", null));
                List safeAccounts = accounts;
                if (safeAccounts != null) {
                    Iterator it = accounts.iterator();
                    while (it.hasNext()) {
                        AccountEntity entry = (AccountEntity) it.next();
                        if (entry != null) {
                            // Entries are changed in place before filtering, so the adapter
                            // receives entries on which normalizeNullFields has already run.
                            entry.normalizeNullFields();
                        }
                    }
                } else {
                    // Only a null parse result reaches here, and t02.a takes its place so the
                    // filtering loop always has a list to walk.
                    safeAccounts = t02.a;
                }

                Iterator it2 = safeAccounts.iterator();
                while (it2.hasNext()) {
                    AccountEntity entry = (AccountEntity) it2.next();
                    if (entry != null) {
                        int accountId = entry.getAccountId();
                        // A current id of 1 keeps every non-null entry, and any other current id
                        // keeps only entries whose id equals the history id. For example, current
                        // 3 and history 5 with entries whose ids are 1, 5 and 7 leave just the
                        // entry with id 5.
                        if (currentAccountId == 1 || preferredAccountId == accountId) {
                            visibleAccounts.add(entry);
                        }
                    }
                }

                // The adapter gets the filtered list even when it is empty, and null entries never
                // reach it.
                listView.setAdapter(new AccountListAdapter(context, visibleAccounts));
                List entries = InsightHelper.historyCache;
                HostActivity history = this.fragment.getHostActivity();
                // The branch depends only on whether the history adapter from InsightHelper has
                // items, and the account list above is set either way.
                if (InsightHelper.getHistory((MainActivity) history).items.size() > 0) {
                    RecyclerView historyView = (RecyclerView) this.fragment.binding.seventhView;
                    HostActivity hostContext = this.fragment.getHostActivity();

                    MainActivity historyHost = (MainActivity) hostContext;
                    historyView.setAdapter(InsightHelper.getHistory(historyHost));
                    ((ListView) this.fragment.binding.sixthFrame).setAdapter(
                            InsightHelper.getWeekdaySchedule((MainActivity) this.fragment.getHostActivity()));
                    ((RecyclerView) this.fragment.binding.seventhView).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.fragment.binding.linearLayout).setVisibility(View.GONE);
                    // calendarButton is a nullable fragment field, so it is only shown when it
                    // exists.
                    View calendarButton = this.fragment.calendarButton;
                    if (calendarButton != null) {
                        calendarButton.setVisibility(View.VISIBLE);
                    }
                    this.fragment.binding.logoPlaceholder.setVisibility(View.VISIBLE);
                    this.fragment.binding.logoImage.setVisibility(View.VISIBLE);
                    ((HorizontalScrollView) this.fragment.binding.fourthFrame).setVisibility(View.VISIBLE);
                    CardView button = (CardView) this.fragment.binding.cardRoot;
                    RecyclerView recyclerView = (RecyclerView) this.fragment.binding.seventhView;
                    h56 listAdapter = recyclerView.getAdapter();
                    // The card is enabled only when the history adapter reports more than one
                    // item. A count of 1 dims it to half alpha and disables it, and a missing
                    // adapter leaves its state untouched.
                    Integer listItemCount = listAdapter != null ? Integer.valueOf(listAdapter.a()) : null;
                    if (listItemCount != null) {
                        if (listItemCount.intValue() > 1) {
                            button.setAlpha(1.0f);
                            button.setEnabled(true);
                        } else {
                            button.setAlpha(0.5f);
                            button.setEnabled(false);
                        }
                    }
                } else {
                    // With an empty history, the history views are hidden and linearLayout is
                    // shown in their place. contentFrame and firstFrame are dimmed to half alpha
                    // and made neither enabled nor clickable.
                    this.fragment.binding.logoPlaceholder.setVisibility(View.GONE);
                    this.fragment.binding.logoImage.setVisibility(View.GONE);
                    ((HorizontalScrollView) this.fragment.binding.fourthFrame).setVisibility(View.GONE);
                    ((RecyclerView) this.fragment.binding.seventhView).setVisibility(View.GONE);
                    ((ListView) this.fragment.binding.sixthFrame).setVisibility(View.GONE);
                    ((LinearLayout) this.fragment.binding.linearLayout).setVisibility(View.VISIBLE);
                    this.fragment.binding.contentFrame.setEnabled(false);
                    this.fragment.binding.contentFrame.setClickable(false);
                    this.fragment.binding.contentFrame.setAlpha(0.5f);
                    ((FrameLayout) this.fragment.binding.firstFrame).setEnabled(false);
                    ((FrameLayout) this.fragment.binding.firstFrame).setClickable(false);
                    ((FrameLayout) this.fragment.binding.firstFrame).setAlpha(0.5f);
                    View calendarButton2 = this.fragment.calendarButton;
                    if (calendarButton2 != null) {
                        calendarButton2.setVisibility(View.GONE);
                    }
                    HostActivity previousContext = this.fragment.getHostActivity();

                    MainActivity previousApp = (MainActivity) previousContext;
                    SharedPreferences prefs4 = null;
                    try {
                        prefs4 = PreferencesProvider.getPreferences(previousApp);
                    } catch (Exception e) {
                        // ignore
                    }
                    // The account index is parsed again from preferences here, separately from the
                    // list built above, and only its size is used.
                    ArrayList previousAccounts = (ArrayList) AccountUtils.parseAccountList(
                            (prefs4 != null ? prefs4 : defaultPrefs).getString("pref_app_account_index", null));
                    ArrayList accountsList = previousAccounts;
                    if (accountsList != null) {
                        Iterator it3 = previousAccounts.iterator();
                        while (it3.hasNext()) {
                            AccountEntity entry = (AccountEntity) it3.next();
                            if (entry != null) {
                                entry.normalizeNullFields();
                            }
                        }
                    }
                    // In this empty-history branch only, fifthFrame (the account list) is hidden
                    // when there is no list or at most one account. A single stored account
                    // therefore hides it, while two or more leave its visibility as it was.
                    if (previousAccounts == null || previousAccounts.isEmpty() || previousAccounts.size() <= 1) {
                        ((ListView) this.fragment.binding.fifthFrame).setVisibility(View.GONE);
                    }
                }
                ((FrameLayout) this.fragment.binding.secondFrame).setVisibility(View.GONE);
                // secondFrame has just been hidden, whichever branch ran.
                return vo7.a;
            }
            default: {
                // secondFrame is made visible and the history list hidden while the layout is
                // rebuilt, and both changes are reversed at the end of this body.
                lu9.e(result);
                ((FrameLayout) this.fragment.binding.secondFrame).setVisibility(View.VISIBLE);
                ((RecyclerView) this.fragment.binding.seventhView).setVisibility(View.GONE);
                // The mode is read from settings before anything changes. The saved value comes
                // from the layout manager that matches that mode, or is 0 when that manager field
                // is still null.
                CarDisplayPrefs displayPrefs = this.fragment.settings;
                boolean isLinear = displayPrefs.isHistoryViewLinear();
                int scrollState;
                if (isLinear) {
                    LinearLayoutManager manager = this.fragment.listLayoutManager;
                    scrollState = manager != null ? manager.K0() : 0;
                } else if (!isLinear) {
                    LinearLayoutManager manager = this.fragment.gridLayoutManager;
                    scrollState = manager != null ? manager.K0() : 0;
                } else {
                    Assertions2.noWhenBranchMatched();
                    return null;
                }

                // The loop ends only once getItemDecorationCount reaches 0, and it runs before the
                // spacing decoration below is added.
                while (((RecyclerView) this.fragment.binding.seventhView).getItemDecorationCount() > 0) {
                    ((RecyclerView) this.fragment.binding.seventhView).V();
                }

                CarDisplayPrefs currentDisplayPrefs = this.fragment.settings;
                boolean isLinearView = currentDisplayPrefs.isHistoryViewLinear();
                if(isLinearView){
                    HostActivity hostContext = this.fragment.getHostActivity();
                    MainActivity context = (MainActivity) hostContext;
                    // The new manager is stored in the fragment field, so the next rebuild reads
                    // its value at the start of this body.
                    this.fragment.listLayoutManager = new LinearLayoutManager(1);
                    ((RecyclerView) this.fragment.binding.seventhView).setLayoutManager(this.fragment.listLayoutManager);
                } else if (!isLinearView) {
                    HostActivity hostContext = this.fragment.getHostActivity();
                    MainActivity context = (MainActivity) hostContext;
                    // The grid manager is likewise kept in its field, and updateGridSpanCount runs
                    // only after that manager is attached to the view.
                    this.fragment.gridLayoutManager = new GridLayoutManager(2);
                    ((RecyclerView) this.fragment.binding.seventhView).setLayoutManager(this.fragment.gridLayoutManager);
                    this.fragment.updateGridSpanCount();
                } else {
                    Assertions2.noWhenBranchMatched();
                    return null;
                }


                HostActivity hostContext2 = this.fragment.getHostActivity();
                MainActivity context2 = (MainActivity) hostContext2;
                LayoutProvider2.addSpacingDecoration(context2, (RecyclerView) this.fragment.binding.seventhView, 12);
                HostActivity hostContext3 = this.fragment.getHostActivity();
                MainActivity context3 = (MainActivity) hostContext3;
                // The mode icon is set from a fresh read of settings, which matches the manager
                // just installed.
                LayoutProvider2.setViewModeIcon(context3,
                        (ImageView) this.fragment.binding.accentImage,
                        this.fragment.settings.isHistoryViewLinear());
                RecyclerView recyclerView = (RecyclerView) this.fragment.binding.seventhView;

                List entries = InsightHelper.historyCache;
                HostActivity host = this.fragment.getHostActivity();
                MainActivity historyHost = (MainActivity) host;
                // Adapters are set only after the new manager is attached, and the value saved at
                // the start is passed to a0 once the adapter is in place.
                recyclerView.setAdapter(InsightHelper.getHistory(historyHost));
                ((ListView) this.fragment.binding.sixthFrame).setAdapter(
                        InsightHelper.getWeekdaySchedule((MainActivity) this.fragment.getHostActivity()));
                ((RecyclerView) this.fragment.binding.seventhView).a0(scrollState);
                CardView button = (CardView) this.fragment.binding.cardRoot;
                RecyclerView countView = (RecyclerView) this.fragment.binding.seventhView;
                h56 listAdapter = countView.getAdapter();
                // setEnabledByCount receives null when the view has no adapter, and the adapter's
                // item count otherwise.
                LayoutProvider2.setEnabledByCount(button, listAdapter != null ? Integer.valueOf(listAdapter.a()) : null);
                ((RecyclerView) this.fragment.binding.seventhView).setVisibility(View.VISIBLE);
                // These calls restore the shown state: the history list and logo become visible,
                // and secondFrame is hidden again.
                this.fragment.binding.logoPlaceholder.setVisibility(View.VISIBLE);
                this.fragment.binding.logoImage.setVisibility(View.VISIBLE);
                ((FrameLayout) this.fragment.binding.secondFrame).setVisibility(View.GONE);
                return vo7.a;
            }
        }
    }
}
