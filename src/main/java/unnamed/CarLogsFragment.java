/*
 * Fragment that shows a history list in a RecyclerView, laid out either as a vertical list or as a
 * grid, as chosen by CarDisplayPrefs. onCreateView reads the settings and account store from the
 * MainActivity host, registers the menu receiver and binds the required views. onViewCreated then
 * uses that binding to pick the layout manager, style the list, start a fresh coroutine scope and
 * attach listeners. onDestroyView cancels the scope, unregisters the receiver and drops the view
 * references. updateGridSpanCount can be called while a view exists to refresh the scroll buttons
 * and the grid's column count.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class CarLogsFragment extends BaseFragment3
{
    /**
     * Created in the constructor, made again for each new view and cancelled in onDestroyView.
     */
    public CoroutineScopeHolder scope;
    /**
     * Built from the host in onCreateView, so it is null before the first view; onViewCreated and
     * updateGridSpanCount read it to choose between list and grid.
     */
    public CarDisplayPrefs settings;
    public AccountStore userAccountStore;
    /**
     * Holds the views bound in onCreateView and is null after onDestroyView; every use calls
     * getClass first, so touching it then throws a NullPointerException instead of acting on stale
     * views.
     */
    public NewsBriefingItemBinding binding;
    /**
     * Button returned by the host's showStatusAction, which may be null; its listener is removed
     * in onDestroyView because the button comes from the activity, not from this fragment's
     * binding.
     */
    public FrameLayout calendarButton;
    /**
     * Only one of the two layout managers is set per view, matching the mode read in
     * onViewCreated; the other stays null.
     */
    public LinearLayoutManager listLayoutManager;
    public GridLayoutManager gridLayoutManager;
    /**
     * A single receiver instance is kept for the fragment's life, so the object registered in
     * onCreateView is the same one unregistered in onDestroyView.
     */
    public final ReceiverDispatcher menuReceiver;

    public CarLogsFragment() {
        super();
        // Gives the scope field a value before any view exists; onViewCreated replaces it with a
        // new scope for each view.
        final IoDispatcher io = ChannelUtils.a();
        final eq exception = new eq(this);
        final MainDispatcher main = Dispatchers.a;
        final DefaultDispatcher default1 = DefaultDispatchers.a;
        // getClass here and throughout the class serves only as a null check, throwing
        // NullPointerException on null.
        default1.getClass();
        this.scope = CoroutineScopeFactory.a(CoroutineContextFactory.e(default1, io).plus(exception));
        this.menuReceiver = new ReceiverDispatcher(this, 17);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        final HostActivity o = this.getActivity();
        o.getClass();
        // Every getActivity result is cast to MainActivity, so hosting this fragment in any other
        // activity throws ClassCastException.
        final MainActivity activity = (MainActivity)o;
        final HostActivity o2 = this.getActivity();
        o2.getClass();
        this.settings = new CarDisplayPrefs((MainActivity)o2);
        final HostActivity o3 = this.getActivity();
        o3.getClass();
        this.userAccountStore = new AccountStore((MainActivity)o3);
        final HostActivity o4 = this.getActivity();
        o4.getClass();
        final MainActivity receiverActivity = (MainActivity)o4;
        // Registration happens on every onCreateView, before inflation, and is paired with the
        // unregister in onDestroyView; on the missing-view path below it has already taken place.
        final IntentFilter filter = PreferenceWriter.createIntentFilter("com.dradabex.menu.MENU_UPDATE");
        ReceiverRegistry.register(receiverActivity, this.menuReceiver, filter);
        final View inflate = inflater.inflate(R.layout.fragment_car_logs, container, false);
        // n always holds the id being looked up, so the failure message names the first missing
        // view; e.g. if recycler_car_history is absent, n is R.id.recycler_car_history when
        // control falls out of the nested checks.
        int n = R.id.card_option_car_history_sort;
        final CardView cardView = (CardView)ViewFinder.findChildViewById(inflate, R.id.card_option_car_history_sort);
        if (cardView != null) {
            n = R.id.card_option_car_history_view;
            // Some views are only checked for presence and are not kept in the binding.
            if ((CardView)ViewFinder.findChildViewById(inflate, R.id.card_option_car_history_view) != null) {
                // The inflated root must itself be a ConstraintLayout; it becomes both the
                // returned view and the first view in the binding.
                final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
                n = R.id.frame_option_car_history_sort;
                final FrameLayout frameLayout = (FrameLayout)ViewFinder.findChildViewById(inflate, R.id.frame_option_car_history_sort);
                if (frameLayout != null) {
                    n = R.id.frame_option_car_history_view;
                    final FrameLayout frameLayout2 = (FrameLayout)ViewFinder.findChildViewById(inflate, R.id.frame_option_car_history_view);
                    if (frameLayout2 != null) {
                        n = R.id.frame_progress_car_history;
                        final FrameLayout frameLayout3 = (FrameLayout)ViewFinder.findChildViewById(inflate, R.id.frame_progress_car_history);
                        if (frameLayout3 != null) {
                            n = R.id.image_view_msg_no_car_history;
                            if ((ImageView)ViewFinder.findChildViewById(inflate, R.id.image_view_msg_no_car_history) != null) {
                                n = R.id.linear_car_history_option;
                                final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewFinder.findChildViewById(inflate, R.id.linear_car_history_option);
                                if (horizontalScrollView != null) {
                                    n = R.id.linear_msg_no_car_history;
                                    final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(inflate, R.id.linear_msg_no_car_history);
                                    if (linearLayout != null) {
                                        n = R.id.list_car_history_initials;
                                        final ListView listView = (ListView)ViewFinder.findChildViewById(inflate, R.id.list_car_history_initials);
                                        if (listView != null) {
                                            n = R.id.list_car_history_toc;
                                            final ListView listView2 = (ListView)ViewFinder.findChildViewById(inflate, R.id.list_car_history_toc);
                                            if (listView2 != null) {
                                                n = R.id.progress_bar_car_history;
                                                final ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(inflate, R.id.progress_bar_car_history);
                                                if (progressBar != null) {
                                                    n = R.id.recycler_car_history;
                                                    final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(inflate, R.id.recycler_car_history);
                                                    if (recyclerView != null) {
                                                        n = R.id.text_msg_no_car_history;
                                                        if ((TextView)ViewFinder.findChildViewById(inflate, R.id.text_msg_no_car_history) != null) {
                                                            n = R.id.text_msg_no_car_history_desc;
                                                            if ((TextView)ViewFinder.findChildViewById(inflate, R.id.text_msg_no_car_history_desc) != null) {
                                                                n = R.id.view_car_history_scroll_down;
                                                                final ImageView imageView = (ImageView)ViewFinder.findChildViewById(inflate, R.id.view_car_history_scroll_down);
                                                                if (imageView != null) {
                                                                    n = R.id.view_car_history_scroll_up;
                                                                    final ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(inflate, R.id.view_car_history_scroll_up);
                                                                    if (imageView2 != null) {
                                                                        n = R.id.view_car_history_switch_view;
                                                                        final ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(inflate, R.id.view_car_history_switch_view);
                                                                        if (imageView3 != null) {
                                                                            n = R.id.view_media_car_history_sort;
                                                                            if ((ImageView)ViewFinder.findChildViewById(inflate, R.id.view_media_car_history_sort) != null) {
                                                                                // Reached only when every looked-up view exists; the
                                                                                // binding keeps fourteen of them.
                                                                                this.binding = new NewsBriefingItemBinding(constraintLayout, cardView, frameLayout, frameLayout2, frameLayout3, horizontalScrollView, linearLayout, listView, listView2, progressBar, recyclerView, imageView, imageView2, imageView3);
                                                                                constraintLayout.getClass();
                                                                                return constraintLayout;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null: the error is reported, binding is not assigned,
        // and null is returned as the view.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Cancels the scope before the binding is cleared below, so its coroutines are stopped
        // before the views are released. A new scope is made in onViewCreated.
        CoroutineScopeFactory.c(this.scope, null);
        // Failures are swallowed, e.g. when getActivity's result fails the null check, or when
        // unregisterReceiver rejects a receiver that is not registered.
        try {
            final HostActivity o = this.getActivity();
            o.getClass();
            ((MainActivity)o).unregisterReceiver(this.menuReceiver);
        }
        catch (Exception ex) {}
        // Removes the listener that refers to this fragment from the activity-provided button
        // before the reference is dropped.
        final View calendarButton = this.calendarButton;
        if (calendarButton != null) {
            calendarButton.setOnClickListener(null);
        }
        this.calendarButton = null;
        this.listLayoutManager = null;
        this.gridLayoutManager = null;
        // The adapter is detached from the RecyclerView before the binding is released; binding
        // can already be null when onCreateView returned without binding.
        final NewsBriefingItemBinding e = this.binding;
        if (e != null) {
            ((RecyclerView)e.seventhView).setAdapter(null);
        }
        this.binding = null;
        // Sets the base class's mCalled flag directly in place of calling the superclass
        // onDestroyView.
        super.mCalled = true;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        final HostActivity o = this.getActivity();
        o.getClass();
        ((MainActivity)o).setBarsVisible(true);
        final HostActivity o2 = this.getActivity();
        o2.getClass();
        // showStatusAction may return null, so the click listener is attached only to a non-null
        // button.
        this.calendarButton = ((MainActivity)o2).showStatusAction(StatusActionType.CALENDAR);
        final FrameLayout calendarButton = this.calendarButton;
        if (calendarButton != null) {
            calendarButton.setOnClickListener(new CarLogsClickListener(this, 0));
        }
        final CarDisplayPrefs settings = this.settings;
        settings.getClass();
        // The mode is read once here: true gives a vertical list, false gives a grid that starts
        // with two columns.
        final boolean historyViewLinear = settings.isHistoryViewLinear();
        if (historyViewLinear) {
            final HostActivity o3 = this.getActivity();
            o3.getClass();
            final MainActivity listActivity = (MainActivity)o3;
            // Orientation 1 is RecyclerView's vertical orientation; false keeps the items in
            // normal, not reversed, order.
            this.listLayoutManager = new LinearLayoutManager(listActivity, 1, false);
            final NewsBriefingItemBinding binding = this.binding;
            binding.getClass();
            ((RecyclerView)binding.seventhView).setLayoutManager(this.listLayoutManager);
        }
        else {
            // unreachable: the flag was already checked above
            if (historyViewLinear) {
                Assertions2.noWhenBranchMatched();
                return;
            }
            final HostActivity o4 = this.getActivity();
            o4.getClass();
            final MainActivity gridActivity = (MainActivity)o4;
            // Starts with two spans; updateGridSpanCount may later raise this to four.
            this.gridLayoutManager = new GridLayoutManager(gridActivity, 2);
            final NewsBriefingItemBinding binding2 = this.binding;
            binding2.getClass();
            ((RecyclerView)binding2.seventhView).setLayoutManager(this.gridLayoutManager);
        }
        final HostActivity o5 = this.getActivity();
        o5.getClass();
        final MainActivity mainActivity = (MainActivity)o5;
        final NewsBriefingItemBinding binding3 = this.binding;
        binding3.getClass();
        // Spacing, progress tint and the mode icon all dereference binding, so onCreateView must
        // have bound the views before this runs.
        LayoutProvider2.addSpacingDecoration(mainActivity, (RecyclerView)binding3.seventhView, 12);
        final HostActivity o6 = this.getActivity();
        o6.getClass();
        final MainActivity mainActivity2 = (MainActivity)o6;
        final NewsBriefingItemBinding binding4 = this.binding;
        binding4.getClass();
        final ProgressBar progressBar = (ProgressBar)binding4.progressBar;
        LayoutProvider2.INSTANCE.tintIndeterminate(mainActivity2, progressBar);
        final HostActivity o7 = this.getActivity();
        o7.getClass();
        final MainActivity mainActivity3 = (MainActivity)o7;
        final NewsBriefingItemBinding binding5 = this.binding;
        binding5.getClass();
        final ImageView imageView = (ImageView)binding5.accentImage;
        final CarDisplayPrefs settings2 = this.settings;
        settings2.getClass();
        // The mode icon reflects the same preference that chose the layout manager above.
        LayoutProvider2.setViewModeIcon(mainActivity3, imageView, settings2.isHistoryViewLinear());
        final AccountStore userAccountStore = this.userAccountStore;
        userAccountStore.getClass();
        final int a = userAccountStore.getHistoryUser();
        // Any history user other than 1 is written back to pref_user_account_history_user; a value
        // of 1 leaves the stored preference untouched.
        if (a != 1) {
            final CarDisplayPrefs settings3 = this.settings;
            settings3.getClass();
            final MainActivity activity = settings3.activity;
            SharedPreferences e;
            // If getPreferences throws or returns null (the getClass check then throws inside the
            // try), the write goes to DefaultPreferences.FALLBACK instead.
            try {
                e = PreferencesProvider.getPreferences(activity);
                e.getClass();
            }
            catch (Exception ex) {
                e = DefaultPreferences.FALLBACK;
            }
            PreferenceWriter.putInt(e, "pref_user_account_history_user", a);
        }
        // A new scope is made for each view, so work launched for this view is cancelled by
        // onDestroyView; it must exist before the launch on the next line.
        this.scope = CoroutineScopeFactory.a(CoroutineContextFactory.e(DefaultDispatchers.a, ChannelUtils.a()).plus(new eq(this)));
        // The account-list work runs on DefaultDispatchers.a inside that scope and starts as soon
        // as the view is created.
        CoroutineLauncher.e(this.scope, DefaultDispatchers.a, null, new AccountListSuspendLambda(this, null, 0), 2);
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 4));
        final NewsBriefingItemBinding binding6 = this.binding;
        binding6.getClass();
        ((RecyclerView)binding6.seventhView).setOnScrollChangeListener(new ScrollChangeListener(1, this));
        final NewsBriefingItemBinding binding7 = this.binding;
        binding7.getClass();
        ((FrameLayout)binding7.firstFrame).setOnClickListener(new CarLogsClickListener(this, 1));
        final NewsBriefingItemBinding binding8 = this.binding;
        binding8.getClass();
        binding8.contentFrame.setOnClickListener(new CarLogsClickListener(this, 2));
        final NewsBriefingItemBinding binding9 = this.binding;
        binding9.getClass();
        // The two views that updateGridSpanCount passes to updateScrollButtons get both a click
        // and a long-click listener.
        binding9.logoPlaceholder.setOnClickListener(new CarLogsClickListener(this, 3));
        final NewsBriefingItemBinding binding10 = this.binding;
        binding10.getClass();
        binding10.logoPlaceholder.setOnLongClickListener(new CarLogsLongClickListener(this, 0));
        final NewsBriefingItemBinding binding11 = this.binding;
        binding11.getClass();
        binding11.logoImage.setOnClickListener(new CarLogsClickListener(this, 4));
        final NewsBriefingItemBinding binding12 = this.binding;
        binding12.getClass();
        binding12.logoImage.setOnLongClickListener(new CarLogsLongClickListener(this, 1));
    }

    /**
     * Refreshes the scroll buttons on every call, then, in grid mode only, sets the column count:
     * 4 when pref_app_config_hide_toggle is true (true when unset) and the host is landscape,
     * otherwise 2. E.g. grid mode with the preference unset gives 4 in landscape and 2 in
     * portrait; with the preference false it gives 2 in either orientation. Needs a bound view,
     * since binding is null-checked first.
     */
    public final void updateGridSpanCount() {
        final NewsBriefingItemBinding binding = this.binding;
        binding.getClass();
        final RecyclerView recyclerView = (RecyclerView)binding.seventhView;
        final NewsBriefingItemBinding binding2 = this.binding;
        binding2.getClass();
        final ImageView logoPlaceholder = binding2.logoPlaceholder;
        final NewsBriefingItemBinding binding3 = this.binding;
        binding3.getClass();
        LayoutProvider2.updateScrollButtons(recyclerView, logoPlaceholder, binding3.logoImage);
        final CarDisplayPrefs settings = this.settings;
        settings.getClass();
        if (!settings.isHistoryViewLinear()) {
            final HostActivity o = this.getActivity();
            o.getClass();
            final MainActivity activity = (MainActivity)o;
            // Falls back to DefaultPreferences.FALLBACK when the preferences cannot be obtained,
            // as in onViewCreated.
            SharedPreferences e;
            try {
                e = PreferencesProvider.getPreferences(activity);
                e.getClass();
            }
            catch (Exception ex) {
                e = DefaultPreferences.FALLBACK;
            }
            final int n;
            if (e.getBoolean("pref_app_config_hide_toggle", true)) {
                final HostActivity o2 = this.getActivity();
                o2.getClass();
                n = LayoutProvider2.isLandscape((MainActivity)o2) ? 4 : 2;
            }
            else {
                n = 2;
            }
            // gridLayoutManager is null when the view was created in list mode, even if the
            // preference has since switched to grid, and after onDestroyView; the computed count
            // is then discarded.
            final GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(n);
            }
        }
    }
}
