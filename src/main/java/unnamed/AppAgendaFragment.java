/*
 * Shows calendar events in a list with a filter dropdown and four summary tiles for ongoing,
 * upcoming, total and total-duration figures. onCreateView registers the menu broadcast receiver
 * and binds every required child view, failing with the missing view's resource name.
 * onViewCreated then sets up the header text, the Compose filter, and the adapter over
 * visibleEvents, and either launches a coroutine on the view lifecycle or shows the no-permission
 * state and asks for calendar access. allEvents holds the full list: refreshEvents refills
 * visibleEvents from it through the current filter, and updateSummary recomputes the tiles from
 * it. onDestroyView cancels the scope, unregisters the receiver and clears the binding, so
 * binding-based methods only work between view creation and destruction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.dradabex.extension.calendar.CalendarEvent;
import androidx.lifecycle.LifecycleOwnerKt;
import com.dradabex.ui.activity.content.SchemeType;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppAgendaFragment extends Fragment {

    /**
     * Set at the end of onCreateView and set to null in onDestroyView; each reader calls
     * getClass() on it first, so use after the view is gone raises NullPointerException.
     */
    public NavigationMapBinding binding;
    /**
     * Created in onViewCreated; refreshEvents and onViewCreated throw an uninitialized-property
     * exception if it is read before then.
     */
    public EventListAdapter agendaAdapter;
    /**
     * Full unfiltered event list; updateSummary counts from it and refreshEvents filters it into
     * visibleEvents.
     */
    public final ArrayList allEvents = new ArrayList<>();
    /**
     * This exact list object is handed to the adapter, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    public final ArrayList visibleEvents = new ArrayList<>();

    /**
     * Starts at ALL, so the first refresh shows every event until another filter is chosen.
     */
    public EventFilter filter = EventFilter.ALL;
    public PreferenceHelper permissionChecker;
    public int loadCount;
    /**
     * Cancelled in onDestroyView, so work started in it does not outlive the view.
     */
    public final IoDispatcher scope = ChannelUtils.createScope();
    /**
     * Registered with the host activity in onCreateView and unregistered in onDestroyView; the two
     * calls must stay paired.
     */
    public final ReceiverDispatcher menuReceiver = new ReceiverDispatcher(this, 0);

    public AppAgendaFragment() {}

    /**
     * Inflates the layout and looks up each required child in turn; the binding is built only when
     * every lookup succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getClass() acts as a null check: a null inflater fails here with NullPointerException
        // before any work is done.
        inflater.getClass();

        // A null activity fails the getClass() check, and a host that is not MainActivity fails
        // the cast with ClassCastException.
        FragmentActivity hostActivity1 = this.getActivity();
        hostActivity1.getClass();

        MainActivity mainActivity1 = (MainActivity) hostActivity1;
        FragmentActivity hostActivity2 = this.getActivity();
        hostActivity2.getClass();

        MainActivity mainActivity2 = (MainActivity) hostActivity2;
        IntentFilter intentFilter = new IntentFilter("com.dradabex.menu.MENU_UPDATE");

        // The receiver is registered each time a view is created for the menu-update action;
        // onDestroyView removes it again.
        ApplicationProvider.registerReceiverCompat(mainActivity2, this.menuReceiver, intentFilter);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflatedView = inflater.inflate(R.layout.fragment_app_agenda, container, false);
        // i always holds the ID currently being looked up, so when a lookup fails control falls to
        // the final throw with that ID. For example, a layout without events_recycler_view leaves
        // i at that ID and the message names it.
        int i = R.id.compose_event_filter;
        ComposeView composeEventFilter = (ComposeView) ViewBindings.findChildViewById(inflatedView, R.id.compose_event_filter);

        if (composeEventFilter != null) {
            // The root view of this layout is taken to be a ConstraintLayout; any other root type
            // fails the cast.
            ConstraintLayout root = (ConstraintLayout) inflatedView;

            i = R.id.events_recycler_view;
            RecyclerView eventsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.events_recycler_view);

            if (eventsRecyclerView != null) {
                i = R.id.filter_button;
                FrameLayout filterButton = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.filter_button);

                if (filterButton != null) {
                    i = R.id.frame_events_active;
                    FrameLayout framePeriodTotal = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_events_active);

                    if (framePeriodTotal != null) {
                        i = R.id.frame_events_duration;
                        FrameLayout framePeriodRecord = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_events_duration);

                        if (framePeriodRecord != null) {
                            i = R.id.frame_events_total;
                            FrameLayout framePeriodFiltered = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_events_total);

                            if (framePeriodFiltered != null) {
                                i = R.id.frame_events_upcoming;
                                FrameLayout frameStatTotal = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_events_upcoming);

                                if (frameStatTotal != null) {
                                    i = R.id.frame_progress_events;
                                    FrameLayout frameStatHour = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_progress_events);

                                    if (frameStatHour != null) {
                                        i = R.id.image_view_msg_no_events;

                                        // Some views, such as this image, are only checked for
                                        // presence and are not stored in the binding.
                                        if ((ImageView) ViewBindings.findChildViewById(inflatedView, R.id.image_view_msg_no_events) != null) {
                                            i = R.id.linear_events_active;

                                            if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_events_active) != null) {
                                                i = R.id.linear_events_content;
                                                LinearLayout linearPeriodStats = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_events_content);

                                                if (linearPeriodStats != null) {
                                                    i = R.id.linear_events_duration;

                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_events_duration) != null) {
                                                        i = R.id.linear_events_total;

                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_events_total) != null) {
                                                            i = R.id.linear_events_upcoming;

                                                            if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_events_upcoming) != null) {
                                                                i = R.id.linear_msg_no_events;
                                                                LinearLayout linearStatHourIcon = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_msg_no_events);

                                                                if (linearStatHourIcon != null) {
                                                                    i = R.id.period_selector;
                                                                    TextView tvDate = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.period_selector);

                                                                    if (tvDate != null) {
                                                                        i = R.id.progress_bar_events;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedView, R.id.progress_bar_events);

                                                                        if (progressBar != null) {
                                                                            i = R.id.text_active_caption;
                                                                            TextView tvPeriodTotal = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_active_caption);

                                                                            if (tvPeriodTotal != null) {
                                                                                i = R.id.text_active_events_count;
                                                                                TextView tvPeriodRecord = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_active_events_count);

                                                                                if (tvPeriodRecord != null) {
                                                                                    i = R.id.text_duration_caption;
                                                                                    TextView tvPeriodFiltered = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_duration_caption);

                                                                                    if (tvPeriodFiltered != null) {
                                                                                        i = R.id.text_duration_events_count;
                                                                                        TextView tvStatTotal = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_duration_events_count);

                                                                                        if (tvStatTotal != null) {
                                                                                            i = R.id.text_msg_no_log;
                                                                                            TextView tvStatHour = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_msg_no_log);

                                                                                            if (tvStatHour != null) {
                                                                                                i = R.id.text_msg_no_log_desc;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_msg_no_log_desc) != null) {
                                                                                                    i = R.id.text_total_caption;
                                                                                                    TextView tvPeriodTotalLabel = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_total_caption);

                                                                                                    if (tvPeriodTotalLabel != null) {
                                                                                                        i = R.id.text_total_events_count;
                                                                                                        TextView tvPeriodRecordLabel = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_total_events_count);

                                                                                                        if (tvPeriodRecordLabel != null) {
                                                                                                            i = R.id.text_upcoming_caption;
                                                                                                            TextView tvPeriodFilteredLabel = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_upcoming_caption);

                                                                                                            if (tvPeriodFilteredLabel != null) {
                                                                                                                i = R.id.text_upcoming_events_count;
                                                                                                                TextView tvStatTotalLabel = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_upcoming_events_count);

                                                                                                                if (tvStatTotalLabel != null) {
                                                                                                                    i = R.id.view_events_active_accent;
                                                                                                                    ImageView ivPeriodTotalDot = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.view_events_active_accent);

                                                                                                                    if (ivPeriodTotalDot != null) {
                                                                                                                        i = R.id.view_events_duration_accent;
                                                                                                                        ImageView ivPeriodRecordDot = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.view_events_duration_accent);

                                                                                                                        if (ivPeriodRecordDot != null) {
                                                                                                                            i = R.id.view_events_total_accent;
                                                                                                                            ImageView ivPeriodFilteredDot = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.view_events_total_accent);

                                                                                                                            if (ivPeriodFilteredDot != null) {
                                                                                                                                i = R.id.view_events_upcoming_accent;
                                                                                                                                ImageView ivStatTotalDot = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.view_events_upcoming_accent);

                                                                                                                                if (ivStatTotalDot != null) {
                                                                                                                                    // Reached only when all lookups are non-null; the
                                                                                                                                    // binding keeps root plus every view captured above.
                                                                                                                                    this.binding = new NavigationMapBinding(
                                                                                                                                            root, composeEventFilter, eventsRecyclerView, filterButton,
                                                                                                                                            framePeriodTotal, framePeriodRecord, framePeriodFiltered,
                                                                                                                                            frameStatTotal, frameStatHour,
                                                                                                                                            linearPeriodStats, linearStatHourIcon, tvDate,
                                                                                                                                            progressBar, tvPeriodTotal, tvPeriodRecord,
                                                                                                                                            tvPeriodFiltered, tvStatTotal, tvStatHour,
                                                                                                                                            tvPeriodTotalLabel, tvPeriodRecordLabel, tvPeriodFilteredLabel,
                                                                                                                                            tvStatTotalLabel, ivPeriodTotalDot, ivPeriodRecordDot,
                                                                                                                                            ivPeriodFilteredDot, ivStatTotalDot);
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

        // Reached only when a lookup returned null; getResourceName turns the ID in i into a
        // readable resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    /**
     * Rebuilds the shown list from allEvents under the current filter and redraws the whole list.
     * It needs the adapter from onViewCreated.
     */
    public final void refreshEvents() {

        this.visibleEvents.clear();
        // RangeValidator.filterBy decides which events pass the filter; the order it returns is
        // the order shown.
        this.visibleEvents.addAll(RangeValidator.filterBy(this.allEvents, this.filter));

        RecyclerView.Adapter adapter = this.agendaAdapter;

        if (adapter != null) {
            // notifyDataSetChanged redraws every row, since the list was replaced wholesale rather
            // than changed item by item.
            adapter.notifyDataSetChanged();
        } else {
            // This call always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("agendaAdapter");
            throw null;
        }
    }

    /**
     * Hides the content and progress areas and shows the no-events panel. When autoRequested is
     * false, it also sets the no-permission text and asks for READ_CALENDAR; when true, only the
     * visibility changes.
     */
    public final void showNoPermission(boolean autoRequested) {

        NavigationMapBinding currentBinding = this.binding;
        currentBinding.getClass();

        // 8 is View.GONE and 0 is View.VISIBLE.
        currentBinding.linearEventsContent.setVisibility(8);
        currentBinding = this.binding;
        currentBinding.getClass();

        ((FrameLayout) currentBinding.frameProgressEvents).setVisibility(8);
        currentBinding = this.binding;
        currentBinding.getClass();

        currentBinding.linearMsgNoEvents.setVisibility(0);

        if (!autoRequested) {
            currentBinding = this.binding;
            currentBinding.getClass();

            TextView messageView = (TextView) currentBinding.textMsgNoLog;
            FragmentActivity hostActivity = this.getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;

            messageView.setText(mainActivity.getString(R.string.inline_no_permission));
            String[] permissions = new String[] { "android.permission.READ_CALENDAR" };
            hostActivity = this.getActivity();
            // 11 is the request code sent with the READ_CALENDAR request, so the permission result
            // can be matched to it.
            PermissionRequester.requestPermissions((MainActivity) hostActivity, permissions, 11);
        }
    }

    /**
     * Static, with the fragment passed as self. It reads allEvents, not visibleEvents, so the
     * tiles ignore the current filter. Each tile's text and active or inactive style are set from
     * its own figure.
     */
    public static final void updateSummary(AppAgendaFragment self) {

        ArrayList events = self.allEvents;

        // Two separate filter passes over the same full list give the ongoing and upcoming counts.
        List ongoing = RangeValidator.filterBy((ArrayList) events, (EventFilter) EventFilter.ONGOING);
        List upcoming = RangeValidator.filterBy((ArrayList) events, (EventFilter) EventFilter.UPCOMING);

        NavigationMapBinding currentBinding = self.binding;
        currentBinding.getClass();

        ((TextView) currentBinding.textActiveEventsCount).setText(String.valueOf(((ArrayList) ongoing).size()));

        currentBinding = self.binding;
        currentBinding.getClass();

        ((TextView) currentBinding.textUpcomingEventsCount).setText(String.valueOf(((ArrayList) upcoming).size()));

        currentBinding = self.binding;
        currentBinding.getClass();

        ((TextView) currentBinding.textTotalEventsCount).setText(String.valueOf(events.size()));

        FragmentActivity hostActivity = self.getActivity();
        hostActivity.getClass();

        MainActivity mainActivity = (MainActivity) hostActivity;

        currentBinding = self.binding;
        currentBinding.getClass();

        FrameLayout frame = (FrameLayout) currentBinding.frameEventsActive;

        currentBinding = self.binding;
        currentBinding.getClass();

        TextView caption = currentBinding.textActiveCaption;

        currentBinding = self.binding;
        currentBinding.getClass();

        ImageView accent = currentBinding.viewEventsActiveAccent;

        // A tile is styled active when its list is non-empty and inactive otherwise; the two
        // applyButtonStyle calls differ only in the final flag. The same pattern repeats for the
        // upcoming, total and duration tiles.
        if (!((ArrayList) ongoing).isEmpty()) {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, true);
        } else {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, false);
        }

        hostActivity = self.getActivity();
        hostActivity.getClass();

        mainActivity = (MainActivity) hostActivity;

        currentBinding = self.binding;
        currentBinding.getClass();

        frame = (FrameLayout) currentBinding.frameEventsUpcoming;

        currentBinding = self.binding;
        currentBinding.getClass();

        caption = (TextView) currentBinding.textUpcomingCaption;

        currentBinding = self.binding;
        currentBinding.getClass();

        accent = (ImageView) currentBinding.viewEventsUpcomingAccent;

        if (!((ArrayList) upcoming).isEmpty()) {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, true);
        } else {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, false);
        }

        hostActivity = self.getActivity();
        hostActivity.getClass();

        mainActivity = (MainActivity) hostActivity;

        currentBinding = self.binding;
        currentBinding.getClass();

        frame = (FrameLayout) currentBinding.frameEventsTotal;

        currentBinding = self.binding;
        currentBinding.getClass();

        caption = (TextView) currentBinding.textTotalCaption;

        currentBinding = self.binding;
        currentBinding.getClass();

        accent = (ImageView) currentBinding.viewEventsTotalAccent;

        if (!events.isEmpty()) {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, true);
        } else {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, false);
        }

        // Sums event lengths across allEvents only, not the filtered list.
        Iterator iterator = events.iterator();
        // Sum of all event durations in minutes
        long totalDuration = 0L;

        while (iterator.hasNext()) {
            CalendarEvent event = (CalendarEvent) iterator.next();
            // Each length is the millisecond gap divided by 60000, truncated toward zero. For
            // example, an event of 90 minutes 30 seconds gives 5,430,000 ms and counts as 90
            // minutes. An event whose end is before its start gives a negative value.
            long durationMinutes = ((event.end.getTime() - event.start.getTime()) / 60000L);

            totalDuration += durationMinutes;
        }

        // Splits the total into hours and leftover minutes. For example, 135 minutes gives hours 2
        // and minutes 15.
        long hours = totalDuration / 60L;
        long minutes = totalDuration % 60L;

        currentBinding = self.binding;
        currentBinding.getClass();

        ((TextView) currentBinding.textDurationEventsCount).setText(Hashing.startBuilder(hours, " ", "").append(minutes).append("").toString());

        hostActivity = self.getActivity();
        hostActivity.getClass();

        mainActivity = (MainActivity) hostActivity;

        currentBinding = self.binding;
        currentBinding.getClass();

        frame = (FrameLayout) currentBinding.frameEventsDuration;

        currentBinding = self.binding;
        currentBinding.getClass();

        caption = (TextView) currentBinding.textDurationCaption;

        currentBinding = self.binding;
        currentBinding.getClass();

        accent = (ImageView) currentBinding.viewEventsDurationAccent;

        // Because hours and minutes come from the same total, this holds exactly when
        // totalDuration is greater than zero.
        if (hours > 0L || minutes > 0L) {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, true);
        } else {
            LayoutProvider2.INSTANCE.applyButtonStyle(mainActivity, SchemeType.GADGET, frame, caption, null, -1, accent, false);
        }
    }

    /**
     * Undoes what onCreateView and onViewCreated set up before the view is released.
     */
    @Override
    public final void onDestroyView() {

        // Stops work in the fragment's scope before the binding is cleared.
        this.scope.cancel(null);
        FragmentActivity hostActivity = this.getActivity();
        hostActivity.getClass();

        ((MainActivity) hostActivity).unregisterReceiver(this.menuReceiver);
        // Dropping the binding releases the destroyed view hierarchy; later binding reads fail at
        // their getClass() checks.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Wires the screen after onCreateView has set the binding. The filter, adapter and list must
     * be set up before any load is started, because loading ends up in refreshEvents, which needs
     * the adapter.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        view.getClass();

        FragmentActivity hostActivity = this.getActivity();
        hostActivity.getClass();

        MainActivity mainActivity = (MainActivity) hostActivity;

        // Makes the host activity's bars visible for this screen.
        mainActivity.setBarsVisible(true);
        hostActivity = this.getActivity();
        hostActivity.getClass();

        mainActivity = (MainActivity) hostActivity;

        NavigationMapBinding currentBinding = this.binding;
        currentBinding.getClass();

        ProgressBar progressBar = (ProgressBar) currentBinding.progressBarEvents;

        LayoutProvider2.INSTANCE.tintIndeterminate(mainActivity, progressBar);
        // Formats the current time in the default locale and shows it in the period selector.
        String today = (new SimpleDateFormat("", Locale.getDefault())).format(new Date());

        currentBinding = this.binding;
        currentBinding.getClass();

        currentBinding.periodSelector.setText(today);

        // Six localized labels, in this order, are passed to the filter composable.
        List<String> labels = CollectionsKt.listOf(new String[] { this.getString(R.string.common_all), this.getString(R.string.common_today), this.getString(R.string.common_tomorrow), this.getString(R.string.common_this_week), this.getString(R.string.common_upcoming), this.getString(R.string.common_ongoing) });

        // One state object is shared by the composable and the filter button's ClickAction, so
        // both read and change the same expanded value.
        MutableState expanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        currentBinding = this.binding;
        currentBinding.getClass();

        ComposeView filterView = currentBinding.composeEventFilter;

        int contentKey = 1067587014;
        boolean tracked = true;
        ComposeLambda3 content = new ComposeLambda3(expanded, labels, this, 0);

        filterView.setContent(new ContentLambda(contentKey, tracked, content));
        currentBinding = this.binding;
        currentBinding.getClass();

        ((FrameLayout) currentBinding.filterButton).setOnClickListener(new ClickAction(expanded, 0));
        // CallbackDispatcher is built around this fragment with selector 11 and passed to the
        // adapter as the row click handler.
        CallbackDispatcher onEventClick = new CallbackDispatcher(this, 11);
        // The adapter receives the visibleEvents instance itself, which is why refreshEvents
        // refills that list in place.
        this.agendaAdapter = new EventListAdapter(this.visibleEvents, onEventClick);
        currentBinding = this.binding;
        currentBinding.getClass();

        RecyclerView recyclerView = (RecyclerView) currentBinding.eventsRecyclerView;

        recyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        EventListAdapter adapter = this.agendaAdapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agendaAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        // The permission helper is stored in permissionChecker and checked once here to choose
        // between loading and the no-permission state.
        boolean hasPermission = (this.permissionChecker = new PreferenceHelper(this.requireContext(), 0)).hasCalendarPermission();

        if (hasPermission) {
            // The coroutine runs on the view lifecycle's scope, so it is cancelled when the view
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, null, 0));
            return;
        }
        if (!hasPermission) {
            // Passing false makes showNoPermission set the message and start the permission
            // request.
            this.showNoPermission(false);
            return;
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }
}
