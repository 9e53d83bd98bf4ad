/*
 * Shows the device's contacts in a RecyclerView, laid out either as a vertical list or as a grid
 * according to a saved ContactPrefs flag. The constructor builds a coroutine scope and a
 * BroadcastRouter that last as long as the fragment object. onCreateView loads the preferences,
 * registers the router for two broadcast actions, inflates the layout and confirms its required
 * child views before it creates the binding. onViewCreated then sets up the list, wires every
 * button and starts loading contacts on the default dispatcher. onDestroyView undoes this work, so
 * binding, appPreferences and the layout managers are non-null only between those two callbacks.
 */
package unnamed;

import com.dradabex.databinding.FragmentPhoneContactsBinding;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.dradabex.extension.preference.ContactPrefs;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.Dispatchers;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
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

import com.dradabex.ui.activity.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class PhoneContactsFragment extends Fragment {

    /**
     * Assigned in onCreateView only after every required child view has been found, and cleared in
     * onDestroyView. onViewCreated and updateSpanCount check it with getClass(), so calling either
     * of them outside that window throws NullPointerException.
     */
    public FragmentPhoneContactsBinding  binding;
    /**
     * onViewCreated creates only one of these two managers, chosen by the linear flag it reads.
     * The other one stays null.
     */
    public LinearLayoutManager   linearLayoutManager;
    public GridLayoutManager     gridLayoutManager;
    /**
     * Built from the host activity in onCreateView, before the layout is inflated, and set to null
     * in onDestroyView.
     */
    public ContactPrefs  appPreferences;
    /**
     * Holds the global search bar that the activity hands out, so that onDestroyView can remove
     * the click listener this fragment attached to it.
     */
    public FrameLayout           searchBar;
    /**
     * Created once in the constructor and never replaced. onDestroyView cancels only the Job's
     * children, so the Job stays active and the same scope can launch again when the view is
     * recreated.
     */
    public final CoroutineScope scope;
    /**
     * Kept as a single instance, so the object registered in onCreateView is the same one that
     * onDestroyView unregisters.
     */
    public final BroadcastRouter  receiver;

    public PhoneContactsFragment() {
        // A fresh Job with no parent becomes the scope's Job. It is combined with the default
        // dispatcher, and the exception handler, created with this fragment, is added to that
        // context with plus.
        Job job = JobKt.Job(null);
        PhoneContactsExceptionHandler phoneContactsExceptionHandler = new PhoneContactsExceptionHandler(this);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(
                CoroutineContextFactory.combine(
                        defaultDispatcher,
                        job
                ).plus(phoneContactsExceptionHandler)
        );
        this.receiver = new BroadcastRouter(this, 20);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
                                   Bundle savedInstanceState) {
        // Each getClass() call here and below serves only as a null check. It throws
        // NullPointerException if the inflater or activity is null, for example when the fragment
        // is not attached.
        inflater.getClass();
        FragmentActivity context = this.getActivity();
        context.getClass();
        // The host activity must be a MainActivity, or this cast throws ClassCastException before
        // anything is inflated.
        this.appPreferences = new ContactPrefs((MainActivity) context);
        context = this.getActivity();
        context.getClass();
        // The router is registered for the menu-update and handwriting-result actions on every
        // onCreateView, and onDestroyView balances each registration by unregistering it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        intentFilter.addAction("com.dradabex.search.HANDWRITING_RESULT");
        ApplicationProvider.registerReceiverCompat(
                (MainActivity) context,
                this.receiver,
                intentFilter
        );
        // attachToRoot is false, so parent supplies only layout parameters and the returned root
        // is attached by the fragment framework.
        View view = inflater.inflate(com.dradabex.R.layout.fragment_phone_contacts, parent, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = com.dradabex.R.id.card_option_phone_all_sort;
        CardView cardOptionPhoneAllSort = (CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_option_phone_all_sort);
        if (cardOptionPhoneAllSort != null) {
            missingId = com.dradabex.R.id.card_option_phone_all_view;
            if ((CardView) ViewBindings.findChildViewById(view, com.dradabex.R.id.card_option_phone_all_view) != null) {
                // The inflated root must itself be a ConstraintLayout. This cast is the view that
                // gets returned.
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = com.dradabex.R.id.frame_option_phone_all_sort;
                FrameLayout frameOptionPhoneAllSort = (FrameLayout) ViewBindings.findChildViewById(view,
                        com.dradabex.R.id.frame_option_phone_all_sort);
                if (frameOptionPhoneAllSort != null) {
                    missingId = com.dradabex.R.id.frame_option_phone_all_view;
                    FrameLayout frameOptionPhoneAllView = (FrameLayout) ViewBindings.findChildViewById(view,
                            com.dradabex.R.id.frame_option_phone_all_view);
                    if (frameOptionPhoneAllView != null) {
                        missingId = com.dradabex.R.id.frame_progress_phone_all;
                        FrameLayout frameProgressPhoneAll = (FrameLayout) ViewBindings.findChildViewById(view,
                                com.dradabex.R.id.frame_progress_phone_all);
                        if (frameProgressPhoneAll != null) {
                            missingId = com.dradabex.R.id.image_view_msg_no_contacts_all;
                            if ((ImageView) ViewBindings.findChildViewById(view,
                                    com.dradabex.R.id.image_view_msg_no_contacts_all) != null) {
                                missingId = com.dradabex.R.id.linear_msg_no_contacts_all;
                                LinearLayout linearMsgNoContactsAll = (LinearLayout) ViewBindings.findChildViewById(view,
                                        com.dradabex.R.id.linear_msg_no_contacts_all);
                                if (linearMsgNoContactsAll != null) {
                                    missingId = com.dradabex.R.id.linear_phone_all_option;
                                    HorizontalScrollView linearPhoneAllOption = (HorizontalScrollView) ViewBindings.findChildViewById(view,
                                            com.dradabex.R.id.linear_phone_all_option);
                                    if (linearPhoneAllOption != null) {
                                        missingId = com.dradabex.R.id.list_phone_toc;
                                        ListView listPhoneToc = (ListView) ViewBindings.findChildViewById(view,
                                                com.dradabex.R.id.list_phone_toc);
                                        if (listPhoneToc != null) {
                                            missingId = com.dradabex.R.id.progress_bar_phone_all;
                                            ProgressBar progressBarPhoneAll = (ProgressBar) ViewBindings.findChildViewById(view,
                                                    com.dradabex.R.id.progress_bar_phone_all);
                                            if (progressBarPhoneAll != null) {
                                                missingId = com.dradabex.R.id.recycler_contact_all;
                                                RecyclerView recyclerContactAll = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        com.dradabex.R.id.recycler_contact_all);
                                                if (recyclerContactAll != null) {
                                                    missingId = com.dradabex.R.id.text_msg_no_contacts_all;
                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                            com.dradabex.R.id.text_msg_no_contacts_all) != null) {
                                                        missingId = com.dradabex.R.id.text_msg_no_contacts_all_desc;
                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                com.dradabex.R.id.text_msg_no_contacts_all_desc)
                                                                != null) {
                                                            missingId = com.dradabex.R.id.view_phone_all_scroll_down;
                                                            ImageView viewPhoneAllScrollDown = (ImageView) ViewBindings.findChildViewById(view,
                                                                    com.dradabex.R.id.view_phone_all_scroll_down);
                                                            if (viewPhoneAllScrollDown != null) {
                                                                missingId = com.dradabex.R.id.view_phone_all_scroll_sort;
                                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                                        com.dradabex.R.id.view_phone_all_scroll_sort)
                                                                        != null) {
                                                                    missingId = com.dradabex.R.id.view_phone_all_scroll_up;
                                                                    ImageView viewPhoneAllScrollUp = (ImageView) ViewBindings.findChildViewById(view,
                                                                            com.dradabex.R.id.view_phone_all_scroll_up);
                                                                    if (viewPhoneAllScrollUp != null) {
                                                                        missingId = com.dradabex.R.id.view_phone_all_switch_view;
                                                                        ImageView viewPhoneAllSwitchView = (ImageView) ViewBindings.findChildViewById(view,
                                                                                com.dradabex.R.id.view_phone_all_switch_view);
                                                                        if (viewPhoneAllSwitchView != null) {
                                                                            // This line is reached only when all seventeen
                                                                            // lookups have succeeded. Any earlier null falls
                                                                            // through to the throw below without storing a
                                                                            // binding.
                                                                            this.binding = FragmentPhoneContactsBinding.bind(view);
                                                                            root.getClass();
                                                                            return root;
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
        // missingId is updated just before each lookup, so it names the view that was not found.
        // For example, if frame_option_phone_all_view is absent, missingId already holds that id
        // when its lookup returns null, and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Cancels coroutines that are still running, such as an unfinished contact load, before
        // the binding and preferences are cleared below. A null cause lets the library use its
        // default CancellationException.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        // Any failure while unregistering is swallowed so the rest of the teardown still runs.
        // This covers a missing activity and a receiver that is not registered.
        try {
            FragmentActivity context = this.getActivity();
            context.getClass();
            ((MainActivity) context).unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        // The search bar belongs to the activity and can outlive this view. Its listener was
        // constructed with this fragment, so it is removed before the reference is dropped.
        FrameLayout frameLayout = this.searchBar;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(null);
        }
        this.searchBar = null;
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        FragmentPhoneContactsBinding contentLayoutBinding = this.binding;
        // The adapter is detached from the RecyclerView before the binding is released.
        if (contentLayoutBinding != null) {
            contentLayoutBinding.recyclerContactAll.setAdapter(null);
        }
        this.binding = null;
        this.appPreferences = null;
        try {
            // The fragment list is copied with toList, so the transaction's removals never iterate
            // the live list. An empty list skips the transaction, and any exception in this step
            // is dropped silently.
            List u = this.getFragmentHost().fragmentStore.getFragments();
            u.getClass();
            List list = CollectionsKt.toList(u);
            if (!list.isEmpty()) {
                Fragment fragmentManager2 = this.getFragmentHost();
                fragmentManager2.getClass();
                PendingTransaction fragmentTransaction = new PendingTransaction(fragmentManager2);
                Iterator<Object> it = list.iterator();
                while (it.hasNext()) {
                    fragmentTransaction.remove((Fragment) it.next());
                }
                fragmentTransaction.commit();
                fragmentTransaction.execute();
            }
        } catch (Exception ex) {
        }
        // The superclass runs last, after every reference this fragment holds has been released.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View itemView, Bundle savedInstanceState) {
        itemView.getClass();
        FragmentActivity context = this.getActivity();
        context.getClass();
        MainActivity mainActivity = (MainActivity) context;
        // The activity's bars are shown every time this view is created.
        mainActivity.setBarsVisible(true);
        ContactPrefs appPreferences = this.appPreferences;
        appPreferences.getClass();
        // A true flag gives a vertical, non-reversed LinearLayoutManager (orientation 1). A false
        // flag gives a two-span GridLayoutManager, whose span count updateSpanCount may later
        // raise to four.
        boolean allViewLinear = appPreferences.loadContactAllIsLinear();
        boolean b = allViewLinear;
        if (b) {
            FragmentActivity context2 = this.getActivity();
            context2.getClass();
            MainActivity linearActivity = (MainActivity) context2;
            this.linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
            FragmentPhoneContactsBinding itemBinding = this.binding;
            itemBinding.getClass();
            itemBinding.recyclerContactAll.setLayoutManager(this.linearLayoutManager);
        } else if (allViewLinear) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            FragmentActivity context3 = this.getActivity();
            context3.getClass();
            MainActivity gridActivity = (MainActivity) context3;
            this.gridLayoutManager = new GridLayoutManager(requireContext(), 2);
            FragmentPhoneContactsBinding itemBinding = this.binding;
            itemBinding.getClass();
            itemBinding.recyclerContactAll.setLayoutManager(this.gridLayoutManager);
        }
        FragmentActivity cfg2 = this.getActivity();
        cfg2.getClass();
        // The spacing decoration goes onto the RecyclerView of the current binding, so each
        // recreated view receives it again.
        LayoutProvider2.addSpacingDecoration(
                (MainActivity) cfg2,
                this.binding.recyclerContactAll,
                12
        );
        FragmentActivity cfg3 = this.getActivity();
        cfg3.getClass();
        FragmentPhoneContactsBinding cfg4 = this.binding;
        cfg4.getClass();
        ImageView imageView = cfg4.viewPhoneAllSwitchView;
        ContactPrefs appPreferences2 = this.appPreferences;
        appPreferences2.getClass();
        // The icon is chosen from the same linear flag, read again from the preferences, that
        // picked the layout manager above.
        LayoutProvider2.setViewModeIcon(
                (MainActivity) cfg3,
                imageView,
                appPreferences2.loadContactAllIsLinear()
        );
        FragmentActivity cfg5 = this.getActivity();
        cfg5.getClass();
        FragmentPhoneContactsBinding cfg6 = this.binding;
        cfg6.getClass();
        ProgressBar progressBar = cfg6.progressBarPhoneAll;
        LayoutProvider2.INSTANCE.tintIndeterminate((MainActivity) cfg5, progressBar);
        FragmentActivity cfg7 = this.getActivity();
        cfg7.getClass();
        // showGlobalSearchBar may return null. The listener is attached only when a bar exists,
        // and the reference is stored for onDestroyView.
        FrameLayout frameLayout = ((MainActivity) cfg7).showGlobalSearchBar();
        this.searchBar = frameLayout;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new PhoneContactsClickListener(this, 4));
        }
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Loading is launched in scope on the default dispatcher, after the layout manager has
        // been set, so it starts off the main thread.
        LoadContactsSuspend loadContactsSuspend = new LoadContactsSuspend(this, null, 0);
        BuildersKt.launch(this.scope, defaultDispatcher, CoroutineStart.DEFAULT, loadContactsSuspend);
        FragmentPhoneContactsBinding mBinding = this.binding;
        mBinding.getClass();
        // Each click listener receives this fragment and an integer: 0 for the view-switch frame,
        // 1 and 2 for the scroll-up and scroll-down buttons, 3 for the sort frame and 4 for the
        // search bar. The long-click listeners use 0 and 1 for the two scroll buttons.
        mBinding.frameOptionPhoneAllView.setOnClickListener(new PhoneContactsClickListener(this, 0));
        itemView.addOnLayoutChangeListener(new PhoneContactsLayoutListener(this, 14));
        FragmentPhoneContactsBinding contentLayoutBinding = this.binding;
        contentLayoutBinding.getClass();
        RecyclerView items = contentLayoutBinding.recyclerContactAll;
        // The layout-change listener goes on the root view that was passed in, while this scroll
        // listener goes on the RecyclerView itself.
        items.setOnScrollChangeListener(new PhoneContactsScrollListener(10, this));
        FragmentPhoneContactsBinding contentLayoutBinding2 = this.binding;
        contentLayoutBinding2.getClass();
        contentLayoutBinding2.viewPhoneAllScrollUp.setOnClickListener(new PhoneContactsClickListener(this, 1));
        FragmentPhoneContactsBinding contentLayoutBinding3 = this.binding;
        contentLayoutBinding3.getClass();
        contentLayoutBinding3.viewPhoneAllScrollUp.setOnLongClickListener(new PhoneContactsLongClickListener(this, 0));
        FragmentPhoneContactsBinding contentLayoutBinding4 = this.binding;
        contentLayoutBinding4.getClass();
        contentLayoutBinding4.viewPhoneAllScrollDown.setOnClickListener(new PhoneContactsClickListener(this, 2));
        FragmentPhoneContactsBinding contentLayoutBinding5 = this.binding;
        contentLayoutBinding5.getClass();
        contentLayoutBinding5.viewPhoneAllScrollDown.setOnLongClickListener(new PhoneContactsLongClickListener(this, 1));
        FragmentPhoneContactsBinding contentBinding = this.binding;
        contentBinding.getClass();
        contentBinding.frameOptionPhoneAllSort.setOnClickListener(new PhoneContactsClickListener(this, 3));
    }

    /**
     * Must run while the view exists, because binding is dereferenced. It first passes the
     * RecyclerView and both scroll buttons to updateScrollButtons, and only in grid mode does it
     * go on to choose a span count.
     */
    public final void updateSpanCount() {
        FragmentPhoneContactsBinding contentLayoutBinding = this.binding;
        contentLayoutBinding.getClass();
        RecyclerView recyclerView = contentLayoutBinding.recyclerContactAll;
        FragmentPhoneContactsBinding contentLayoutBinding2 = this.binding;
        contentLayoutBinding2.getClass();
        ImageView imageView = contentLayoutBinding2.viewPhoneAllScrollUp;
        FragmentPhoneContactsBinding contentLayoutBinding3 = this.binding;
        contentLayoutBinding3.getClass();
        LayoutProvider2.updateScrollButtons(recyclerView, imageView, contentLayoutBinding3.viewPhoneAllScrollDown);
        ContactPrefs appPreferences = this.appPreferences;
        appPreferences.getClass();
        if (!appPreferences.loadContactAllIsLinear()) {
            FragmentActivity context2 = this.getActivity();
            context2.getClass();
            MainActivity activity = (MainActivity) context2;
            SharedPreferences prefs;
            try {
                // If the default preferences cannot be obtained, DefaultPreferences.fallback is
                // read instead.
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                prefs.getClass();
            } catch (Exception ex) {
                prefs = DefaultPreferences.fallback;
            }
            int spanCount;
            // The hide-toggle preference counts as true when it is unset. For example, unset in
            // landscape gives 4 spans, unset in portrait gives 2, and false gives 2 in either
            // orientation.
            if (prefs.getBoolean("pref_app_config_hide_toggle", true)) {
                FragmentActivity context3 = this.getActivity();
                context3.getClass();
                if (LayoutProvider2.isLandscape((MainActivity) context3)) {
                    spanCount = 4;
                } else {
                    spanCount = 2;
                }
            } else {
                spanCount = 2;
            }
            // This manager is null when onViewCreated chose linear mode and nothing else has set
            // it. In that case the computed span count is not applied.
            GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
    }
}
