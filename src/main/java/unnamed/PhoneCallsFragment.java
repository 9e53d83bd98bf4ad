/*
 * A fragment that shows recent calls in a RecyclerView, either as a one-column list or as a grid,
 * depending on a saved contact preference. onCreateView builds the preferences, registers a
 * receiver for the menu-update broadcast, inflates the layout and binds the required children.
 * onViewCreated picks the layout manager, styles the views, launches the loader on the IO scope
 * and attaches the listeners. onDestroyView cancels the scope's jobs, unregisters the receiver and
 * clears the managers, preferences and binding. callSettings and binding are therefore set only
 * between onCreateView and onDestroyView.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import com.dradabex.provider.ApplicationProvider;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.dradabex.extension.preference.ContactPrefs;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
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

import java.util.Objects;

public final class PhoneCallsFragment extends Fragment {
    /**
     * Its running jobs are cancelled in onDestroyView; the scope itself stays usable.
     */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(JobKt.Job(null)).plus(new ScopeExceptionHandler(this)));
    /**
     * Built with this fragment and selector 19; it is registered in onCreateView and unregistered
     * in onDestroyView.
     */
    public final IndexedBroadcastReceiver menuUpdateReceiver = new IndexedBroadcastReceiver(this, 19);
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and updateSpanCount use it
     * without a null check, so they must run only while the view exists.
     */
    public ContactPrefs callSettings;
    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView.
     */
    public ContentLayoutBinding binding;
    /**
     * Only one of the two managers is set in onViewCreated, according to the list/grid preference;
     * the other stays null.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is cast to MainActivity, so hosting this fragment in any other activity
        // throws ClassCastException.
        Context context = this.getContext();
        MainActivity mainActivity = (MainActivity) context;
        this.callSettings = new ContactPrefs(mainActivity);
        MainActivity hostActivity = (MainActivity) this.getActivity();
        IntentFilter filter = new IntentFilter("com.dradabex.menu.MENU_UPDATE");
        // Registration goes through ApplicationProvider on the host activity, while onDestroyView
        // unregisters on the activity directly.
        ApplicationProvider.INSTANCE.registerReceiver(hostActivity, this.menuUpdateReceiver, filter);
        View root = inflater.inflate(com.dradabex.R.layout.fragment_phone_calls, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = com.dradabex.R.id.card_option_phone_recent_sort;
        // Each lookup first stores its id in missingId, so when a lookup returns null the
        // exception names exactly that view. The checks run in a fixed order, so the first missing
        // view is the one reported. Some views are only checked for presence and are not kept in
        // the binding.
        CardView sortCard = (CardView) ViewBindings.findChildViewById(root, com.dradabex.R.id.card_option_phone_recent_sort);
        if (sortCard != null) {
            missingId = com.dradabex.R.id.card_option_phone_recent_view;
            if ((CardView) ViewBindings.findChildViewById(root, com.dradabex.R.id.card_option_phone_recent_view) != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = com.dradabex.R.id.frame_option_phone_recent_sort;
                FrameLayout sortFrame = (FrameLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.frame_option_phone_recent_sort);
                if (sortFrame != null) {
                    missingId = com.dradabex.R.id.frame_option_phone_recent_view;
                    FrameLayout viewFrame = (FrameLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.frame_option_phone_recent_view);
                    if (viewFrame != null) {
                        missingId = com.dradabex.R.id.frame_progress_phone_recent;
                        FrameLayout progressFrame = (FrameLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.frame_progress_phone_recent);
                        if (progressFrame != null) {
                            missingId = com.dradabex.R.id.image_view_msg_no_call;
                            if ((ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.image_view_msg_no_call) != null) {
                                missingId = com.dradabex.R.id.linear_msg_no_call;
                                LinearLayout noCallLayout = (LinearLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.linear_msg_no_call);
                                if (noCallLayout != null) {
                                    missingId = com.dradabex.R.id.linear_phone_recent_option;
                                    HorizontalScrollView optionScroll = (HorizontalScrollView) ViewBindings.findChildViewById(root, com.dradabex.R.id.linear_phone_recent_option);
                                    if (optionScroll != null) {
                                        missingId = com.dradabex.R.id.list_phone_recent_toc;
                                        ListView tocList = (ListView) ViewBindings.findChildViewById(root, com.dradabex.R.id.list_phone_recent_toc);
                                        if (tocList != null) {
                                            missingId = com.dradabex.R.id.progress_bar_phone_recent;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, com.dradabex.R.id.progress_bar_phone_recent);
                                            if (progressBar != null) {
                                                missingId = com.dradabex.R.id.recycler_call_recent;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, com.dradabex.R.id.recycler_call_recent);
                                                if (recyclerView != null) {
                                                    missingId = com.dradabex.R.id.text_msg_no_call;
                                                    if ((TextView) ViewBindings.findChildViewById(root, com.dradabex.R.id.text_msg_no_call) != null) {
                                                        missingId = com.dradabex.R.id.text_msg_no_call_desc;
                                                        if ((TextView) ViewBindings.findChildViewById(root, com.dradabex.R.id.text_msg_no_call_desc) != null) {
                                                            missingId = com.dradabex.R.id.view_phone_recent_scroll_down;
                                                            ImageView scrollDown = (ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.view_phone_recent_scroll_down);
                                                            if (scrollDown != null) {
                                                                missingId = com.dradabex.R.id.view_phone_recent_scroll_sort;
                                                                if ((ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.view_phone_recent_scroll_sort) != null) {
                                                                    missingId = com.dradabex.R.id.view_phone_recent_scroll_up;
                                                                    ImageView scrollUp = (ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.view_phone_recent_scroll_up);
                                                                    if (scrollUp != null) {
                                                                        missingId = com.dradabex.R.id.view_phone_recent_switch_view;
                                                                        ImageView switchView = (ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.view_phone_recent_switch_view);
                                                                        if (switchView != null) {
                                                                            // The binding is stored before returning, so
                                                                            // onViewCreated, which runs next, can use its views.
                                                                            this.binding = new ContentLayoutBinding(rootLayout, sortCard, sortFrame, viewFrame, progressFrame, noCallLayout, optionScroll, tocList, progressBar, recyclerView, scrollDown, scrollUp, switchView, 2);
                                                                            return rootLayout;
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

        // This is reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // The scope's jobs are cancelled before the binding is released, so work launched from
        // onViewCreated is told to stop while its views still exist.
        JobKt.cancelChildren(this.coroutineScope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);

        // Unregistering a receiver that is not registered throws, and any exception is swallowed
        // so the rest of the teardown still runs.
        try {
            ((MainActivity) this.getActivity()).unregisterReceiver(this.menuUpdateReceiver);
        } catch (Exception e) {
        }

        // Dropping these references lets the managers, preferences and views be collected once the
        // view is gone, while the fragment instance itself may live on.
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        this.callSettings = null;
        ContentLayoutBinding currentBinding = this.binding;
        // The adapter is detached from the RecyclerView before the binding reference is cleared.
        if (currentBinding != null) {
            currentBinding.recyclerView.setAdapter(null);
        }

        this.binding = null;
        // The superclass teardown runs last, after this fragment's own references are released.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) this.getActivity();
        activity.setBarsVisible(true);
        // The preference is read once to choose the manager. True gives a vertical list and false
        // gives a 2-column grid.
        boolean linear = this.callSettings.loadContactRecentIsLinear();
        if (linear) {
            MainActivity linearHost = (MainActivity) this.getActivity();
            // Orientation 1 is RecyclerView.VERTICAL and false means the layout is not reversed.
            this.linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
            this.binding.recyclerView.setLayoutManager(this.linearLayoutManager);
        } else {
            if (linear) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            MainActivity gridHost = (MainActivity) this.getActivity();
            // The grid starts with 2 spans; updateSpanCount may later change it to 4.
            this.gridLayoutManager = new GridLayoutManager(requireContext(), 2);
            this.binding.recyclerView.setLayoutManager(this.gridLayoutManager);
        }

        MainActivity recyclerHost = (MainActivity) this.getActivity();
        LayoutProvider2.configureRecycler(recyclerHost, this.binding.recyclerView, 12);
        MainActivity switchHost = (MainActivity) this.getActivity();
        ImageView imageRight = this.binding.imageRight;
        // The preference is read again here, so the switch icon matches the mode that was just
        // chosen.
        LayoutProvider2.updateSwitchIcon(switchHost, imageRight, this.callSettings.loadContactRecentIsLinear());
        MainActivity progressHost = (MainActivity) this.getActivity();
        ProgressBar progressBar = this.binding.progressBar;
        LayoutProvider2.INSTANCE.styleProgressBar(progressHost, progressBar);

        // The loader runs on the fragment's scope on the IO dispatcher, so the cancelChildren call
        // in onDestroyView cancels it.
        RecentCallsLoader loader = new RecentCallsLoader(this, null, 0);
        BuildersKt.launch(this.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, loader);

        this.binding.recyclerView.setOnScrollChangeListener(new ScrollChangeListener(9, this));

        // One listener class serves four click targets, told apart by index 0 to 3; the long-click
        // handler uses indexes 0 and 1 in the same way.
        this.binding.secondaryFrame.setOnClickListener(new PhoneOptionClickListener(this, 0));
        // The layout-change listener is attached to the fragment's root view rather than to a
        // child.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 13));

        this.binding.imageCenter.setOnClickListener(new PhoneOptionClickListener(this, 1));

        this.binding.imageCenter.setOnLongClickListener(new LongClickHandler(this, 0));

        this.binding.imageLeft.setOnClickListener(new PhoneOptionClickListener(this, 2));

        this.binding.imageLeft.setOnLongClickListener(new LongClickHandler(this, 1));

        this.binding.primaryFrame.setOnClickListener(new PhoneOptionClickListener(this, 3));
    }

    /**
     * Always passes the recycler and the two scroll images to updateScrollButtons. In grid mode it
     * also sets the span count; in list mode it stops after the buttons.
     */
    public final void updateSpanCount() {
        RecyclerView recyclerView = this.binding.recyclerView;
        ImageView imageCenter = this.binding.imageCenter;
        ImageView imageLeft = this.binding.imageLeft;
        LayoutProvider2.updateScrollButtons(recyclerView, imageCenter, imageLeft);
        if (!this.callSettings.loadContactRecentIsLinear()) {
            MainActivity activity = (MainActivity) this.getActivity();
            SharedPreferences preferences;
            // If reading the default preferences throws, or returns null (caught through
            // requireNonNull), the shared fallback preferences are used instead.
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                Objects.requireNonNull(preferences);
            } catch (Exception e) {
                // unavailable preferences fall back to the defaults
                preferences = DefaultPreferences.fallback;
            }

            int spanCount;
            // A missing key counts as true. Example: toggle true and a wide layout give 4 spans;
            // toggle true and a narrow layout give 2; toggle false gives 2 whatever the width.
            if (preferences.getBoolean("pref_app_config_hide_toggle", true)) {
                if (LayoutProvider2.isWideLayout((MainActivity) this.getActivity())) {
                    spanCount = 4;
                } else {
                    spanCount = 2;
                }
            } else {
                spanCount = 2;
            }
            // The grid manager can be null here, for example when onViewCreated chose the list
            // manager, so the span is set only when it exists.
            GridLayoutManager manager = this.gridLayoutManager;
            if (manager != null) {
                manager.setSpanCount(spanCount);
            }
        }
    }
}
