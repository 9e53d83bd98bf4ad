/*
 * Fragment that shows a log list in a RecyclerView, either as a vertical list or as a grid, chosen
 * from AppSettings. onCreateView creates the settings object, registers a broadcast receiver for a
 * menu update action, inflates the layout and checks each required child before building
 * ContentLayoutBinding. onViewCreated relies on those fields to set the layout manager,
 * decorations, icons, listeners and a coroutine on the fragment scope. onDestroyView cancels child
 * coroutines, unregisters the receiver, detaches the adapter and clears the references.
 * updateSpanCount reads binding and settings, so it works only between onCreateView and
 * onDestroyView.
 */
package unnamed;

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

public final class NavigationLogFragment extends androidx.fragment.app.Fragment {

    /**
     * Set only after every required view is found in onCreateView, and reset to null in
     * onDestroyView. Any access outside that window throws a NullPointerException.
     */
    public ContentLayoutBinding binding;

    /**
     * Only one of the two layout managers is created per view, depending on the linear setting.
     * The other stays null, which is why updateSpanCount checks gridLayoutManager before using it.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public AppSettings navLogViewModel;
    /**
     * Frame obtained from the activity's calendar action. Its listener is removed in onDestroyView
     * so the frame stops holding a listener built around this fragment.
     */
    public FrameLayout calendarButton;

    /**
     * Scope on the main dispatcher with its own Job and a FragmentExceptionHandler built around
     * this fragment. onDestroyView cancels only the Job's children, so the Job stays active and
     * the same scope can launch again when the view is recreated.
     */
    public final kotlinx.coroutines.CoroutineScope scope =
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(

                    kotlinx.coroutines.Dispatchers.getMain().plus(
                            kotlinx.coroutines.JobKt.Job(null)
                    ).plus(new FragmentExceptionHandler(this))
            );

    /**
     * One receiver instance is kept for the fragment's life, so the object registered in
     * onCreateView is the same one passed to unregisterReceiver.
     */
    public final BroadcastRouter logReceiver =
            new BroadcastRouter(this, 11);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before inflation because onViewCreated and updateSpanCount read the linear-view
        // setting from it.
        navLogViewModel = new AppSettings(

                (MainActivity) getActivity(),
                false
        );

        // Registered on every onCreateView and unregistered in onDestroyView, which ties the
        // registration to the view's lifetime.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(
                (MainActivity) getActivity(),
                logReceiver,
                new android.content.IntentFilter("com.dradabex.menu.MENU_UPDATE")
        );

        View v = inflater.inflate(

                R.layout.fragment_navigation_log, container, false);
        // i always holds the ID currently being checked, so when a lookup returns null the
        // exception at the end names that exact view.
        int i = R.id.card_option_nav_log_sort;
        CardView cardSort = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(
                v, R.id.card_option_nav_log_sort);

        if (cardSort != null) {

            i = R.id.card_option_nav_log_view;
            // Some views, such as this card, only have to exist and are not passed on to
            // ContentLayoutBinding.
            if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.card_option_nav_log_view)) != null) {

                // The inflated root is cast to ConstraintLayout; it becomes the binding root and
                // the view that is returned.
                ConstraintLayout baseLayout = (ConstraintLayout) v;
                i = R.id.frame_option_nav_log_sort;
                FrameLayout secondaryFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.frame_option_nav_log_sort);

                if (secondaryFrame != null) {
                    i = R.id.frame_option_nav_log_view;
                    FrameLayout primaryFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.frame_option_nav_log_view);

                    if (primaryFrame != null) {
                        i = R.id.frame_progress_navigation_log;
                        FrameLayout progressFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.frame_progress_navigation_log);

                        if (progressFrame != null) {
                            i = R.id.image_view_msg_no_log;
                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.image_view_msg_no_log)) != null) {
                                i = R.id.linear_msg_no_log;

                                LinearLayout emptyStateLayout =
                                        (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.linear_msg_no_log);

                                if (emptyStateLayout != null) {
                                    i = R.id.linear_nav_log_option;
                                    HorizontalScrollView optionLayout = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.linear_nav_log_option);

                                    if (optionLayout != null) {
                                        i = R.id.list_log_toc;
                                        ListView componentList = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.list_log_toc);

                                        if (componentList != null) {
                                            i = R.id.progress_bar_nav_log;
                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.progress_bar_nav_log);

                                            if (progressBar != null) {
                                                i = R.id.recycler_nav_log;
                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.recycler_nav_log);

                                                if (recyclerView != null) {
                                                    i = R.id.text_msg_no_log;
                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.text_msg_no_log)) != null) {
                                                        i = R.id.text_msg_no_log_desc;
                                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.text_msg_no_log_desc)) != null) {
                                                            i = R.id.view_log_scroll_down;
                                                            ImageView scrollDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_log_scroll_down);

                                                            if (scrollDown != null) {
                                                                i = R.id.view_log_scroll_up;
                                                                ImageView scrollUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_log_scroll_up);

                                                                if (scrollUp != null) {
                                                                    i = R.id.view_media_nav_log_sort;
                                                                    if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_media_nav_log_sort)) != null) {

                                                                        i = R.id.view_nav_log_switch_view;
                                                                        ImageView imageRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.view_nav_log_switch_view);

                                                                        if (imageRight != null) {

                                                                            // Reached only after every lookup has succeeded, so
                                                                            // each view passed in here is non-null.
                                                                            binding = new ContentLayoutBinding(
                                                                                    baseLayout,
                                                                                    cardSort,
                                                                                    secondaryFrame,
                                                                                    primaryFrame,
                                                                                    progressFrame,
                                                                                    emptyStateLayout,
                                                                                    optionLayout,
                                                                                    componentList,
                                                                                    progressBar,
                                                                                    recyclerView,
                                                                                    scrollDown,
                                                                                    scrollUp,
                                                                                    imageRight,
                                                                                    1
                                                                            );

                                                                            return baseLayout;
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

        // Reached when any lookup returned null. getResourceName(i) turns the failing ID into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " +
                        v.getResources().getResourceName(i)
        );
    }

    @Override
    public final void onDestroyView() {

        // Cancels child coroutines, including the one launched in onViewCreated, before binding is
        // cleared, so they stop touching views that are about to be released.
        kotlinx.coroutines.JobKt.cancelChildren(scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);

        // The exception is swallowed so a failed unregister, for example when the receiver is not
        // registered, does not stop the remaining cleanup.
        try {

            ((MainActivity) getActivity()).unregisterReceiver(logReceiver);
        } catch (Exception ignored) {
        }

        // Must run while binding is still set; it lets the RecyclerView drop its adapter before
        // the reference is cleared.
        binding.recyclerView.setAdapter(null);

        linearLayoutManager = null;
        gridLayoutManager = null;

        if (calendarButton != null) {
            calendarButton.setOnClickListener(null);
        }

        calendarButton = null;
        navLogViewModel = null;
        // binding is cleared after every step above that still reads it.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // These casts assume the host is MainActivity; any other host fails with a
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();

        int defaultFlags = MainActivity.defaultFlags;
        mainActivity.setBarsVisible(true);

        // The calendar frame belongs to the activity and may be null, so a listener is attached
        // only when the frame exists.
        calendarButton = ((MainActivity) getActivity()).getActionFrame(
                StatusActionType.CALENDAR
        );

        if (calendarButton != null) {

            calendarButton.setOnClickListener(

                    new NavigationLogClickListener(this, 0)
            );
        }

        // A true setting gives a LinearLayoutManager with orientation 1, which is vertical and not
        // reversed. A false setting gives a two-span grid that updateSpanCount may widen later.
        boolean isLinearView = navLogViewModel.isLogViewLinear();

        if (isLinearView) {

            linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
            binding.recyclerView.setLayoutManager(linearLayoutManager);

        } else {

            if (isLinearView) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }

        // Decoration and progress styling are applied on every view creation, because each
        // inflation produces a new RecyclerView and ProgressBar.
        LayoutProvider2.addSpacingDecoration(
                (MainActivity) getActivity(),
                binding.recyclerView,
                12
        );

        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(

                (MainActivity) getActivity(),

                binding.progressBar
        );

        LayoutProvider2.setViewModeIcon(
                (MainActivity) getActivity(),

                binding.imageRight,

                navLogViewModel.isLogViewLinear()
        );

        // Launched on the fragment scope, so the cancelChildren call in onDestroyView stops it.
        kotlinx.coroutines.BuildersKt.launch(
                scope,

                kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,

                new LocationListUpdater(this, null, 0)
        );

        v.addOnLayoutChangeListener(
                new LayoutChangeListener(this, 12)
        );

        binding.recyclerView.setOnScrollChangeListener(
                new ScrollChangeListener(8, this)
        );

        // The click listeners all use NavigationLogClickListener and differ only by integer code:
        // 1 to 4 here and 0 for the calendar. The two long-click listeners use codes 0 and 1.
        binding.secondaryFrame.setOnClickListener(
                new NavigationLogClickListener(this, 1)
        );

        binding.primaryFrame.setOnClickListener(
                new NavigationLogClickListener(this, 2)
        );

        binding.imageCenter.setOnClickListener(
                new NavigationLogClickListener(this, 3)
        );

        binding.imageCenter.setOnLongClickListener(
                new NavigationLogLongClickListener(this, 0)
        );

        binding.imageLeft.setOnClickListener(
                new NavigationLogClickListener(this, 4)
        );

        binding.imageLeft.setOnLongClickListener(
                new NavigationLogLongClickListener(this, 1)
        );
    }

    /**
     * Refreshes the scroll buttons, then in grid mode only sets the span count to 2, or to 4 when
     * the hide-toggle preference is true and the activity is in landscape. Example: grid mode with
     * the preference missing and the device in landscape gives 4; portrait gives 2; a false
     * preference gives 2 in either orientation.
     */
    public final void updateSpanCount() {

        LayoutProvider2.updateScrollButtons(

                binding.recyclerView,

                binding.imageCenter,

                binding.imageLeft
        );

        // List mode leaves the layout manager alone, since only the grid has a span count.
        if (!navLogViewModel.isLogViewLinear()) {

            MainActivity activity = (MainActivity) getActivity();
            SharedPreferences preferences;
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {
                // Fall back when the preferences cannot be opened
                preferences = DefaultPreferences.fallback;
            }

            int spanCount = 2;

            // The default of true means a missing preference counts as enabled.
            if (preferences.getBoolean("pref_app_config_hide_toggle", true)) {

                MainActivity mainActivity = (MainActivity) getActivity();
                boolean isLandscape =

                        LayoutProvider2.isLandscape(mainActivity);

                if (isLandscape) {
                    spanCount = 4;
                }
            }

            // A call after onCreateView but before onViewCreated finds no grid manager yet, so
            // nothing is changed.
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
    }
}
