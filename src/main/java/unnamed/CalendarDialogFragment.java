/*
 * Lets the user pick a date and, when the dialog closes, reloads the date-filtered log lists in
 * the main activity's open fragments. onViewCreated resets the shared calendar field to now. It
 * then starts the date picker on today, with a CalendarDateListener that receives this fragment.
 * onDismiss reads whatever date calendar holds at that point. For each NavigationLogFragment and
 * CarLogsFragment in the store, it hides a fixed set of views, stores the date's entries in a
 * static cache, and shows either a RecyclerView bound to a NavLogAdapter or an empty-state
 * container.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarDialogFragment extends BaseDialogFragment {
    /**
     * Selected date read by onDismiss. The constructor sets it to the current time and
     * onViewCreated does so again, so an earlier selection does not carry into a new view.
     */
    public Calendar calendar;

    public CalendarDialogFragment() {
        Calendar instance = Calendar.getInstance();
        instance.getClass();
        calendar = instance;
    }

    @Override
    public final int getLayoutId() {
        return com.dradabex.R.layout.dialog_calendar_content;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // getClass() on this and the later references throws NullPointerException on null, so a
        // missing dialog, host, binding or view fails before any visibility change.
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
        HostActivity hostActivity = this.getHostActivity();
        hostActivity.getClass();
        // The cast throws ClassCastException if the host is not MainActivity; only MainActivity's
        // fragment store is searched.
        MainActivity mainActivity = (MainActivity) hostActivity;
        Calendar calendar = this.calendar;
        calendar.getClass();
        NavLogBinding navRecyclerFragment;
        CarLogsBinding carsBinding;
        // Fragments of any other type are left unchanged; each matching fragment is refreshed on
        // its own, so two log fragments both get the new date.
        for (BaseFragment3 baseFragment3 : (List<BaseFragment3>) mainActivity.fragmentManager.fragmentStore.getFragments()) {
            if (baseFragment3 instanceof NavigationLogFragment) {
                NavigationLogFragment logFrag = (NavigationLogFragment) baseFragment3;
                navRecyclerFragment = logFrag.binding;
                navRecyclerFragment.getClass();
                // These four views are hidden before either result branch runs, so afterwards only
                // the recycler or the empty container can be visible.
                navRecyclerFragment.list.setVisibility(View.GONE);
                navRecyclerFragment = logFrag.binding;
                navRecyclerFragment.getClass();
                navRecyclerFragment.imageCenter.setVisibility(View.GONE);
                navRecyclerFragment = logFrag.binding;
                navRecyclerFragment.getClass();
                navRecyclerFragment.imageLeft.setVisibility(View.GONE);
                navRecyclerFragment = logFrag.binding;
                navRecyclerFragment.getClass();
                navRecyclerFragment.scrollView.setVisibility(View.GONE);
                LocationService s = LocationUtils.locationService;
                HostActivity fragmentActivity = logFrag.getHostActivity();
                fragmentActivity.getClass();
                MainActivity logActivity = (MainActivity) fragmentActivity;
                // LocationUtils.navLogEntries is refreshed as a static cache for the chosen date
                // before the count is taken, and again before the adapter is built.
                LocationUtils.navLogEntries = LocationUtils.getLogsForDate(calendar);
                ArrayList logs = LocationUtils.getLogsForDate(calendar);
                new ListOptions();
                // Example: three log entries for the date give 3, which takes the list branch;
                // zero entries take the empty-state branch.
                int selectedDateItems = CollectionHelpers.toList(logs).size();

                RecyclerView list;
                if (selectedDateItems > 0) {
                    navRecyclerFragment = logFrag.binding;
                    navRecyclerFragment.getClass();
                    LinearLayout container = (LinearLayout) navRecyclerFragment.container;
                    container.setVisibility(View.GONE);
                    navRecyclerFragment = logFrag.binding;
                    navRecyclerFragment.getClass();
                    list = navRecyclerFragment.recyclerView;
                    list.setVisibility(View.VISIBLE);
                    navRecyclerFragment = logFrag.binding;
                    navRecyclerFragment.getClass();
                    list = navRecyclerFragment.recyclerView;
                    HostActivity owner = logFrag.getHostActivity();
                    owner.getClass();
                    MainActivity myFragment = (MainActivity) owner;
                    LocationUtils.navLogEntries = LocationUtils.getLogsForDate(calendar);
                    // The adapter gets a fresh lookup for the same date and mode 1; the car branch
                    // passes mode 0 to the same adapter class.
                    NavLogAdapter adp = new NavLogAdapter(myFragment, LocationUtils.getLogsForDate(calendar), 1);
                    list.setAdapter(adp);
                } else {
                    navRecyclerFragment = logFrag.binding;
                    navRecyclerFragment.getClass();
                    list = navRecyclerFragment.recyclerView;
                    // With no entries the list is hidden and the container shown instead, the
                    // reverse of the branch above.
                    list.setVisibility(View.GONE);
                    navRecyclerFragment = logFrag.binding;
                    navRecyclerFragment.getClass();
                    LinearLayout layout = (LinearLayout) navRecyclerFragment.container;
                    layout.setVisibility(View.VISIBLE);
                }
            } else if (baseFragment3 instanceof CarLogsFragment) {
                CarLogsFragment carsFragment = (CarLogsFragment) baseFragment3;
                carsBinding = carsFragment.binding;
                carsBinding.getClass();
                ((ListView) carsBinding.sixthFrame).setVisibility(View.GONE);
                carsBinding = carsFragment.binding;
                carsBinding.getClass();
                ((ListView) carsBinding.fifthFrame).setVisibility(View.GONE);
                carsBinding = carsFragment.binding;
                carsBinding.getClass();
                carsBinding.logoPlaceholder.setVisibility(View.GONE);
                carsBinding = carsFragment.binding;
                carsBinding.getClass();
                carsBinding.logoImage.setVisibility(View.GONE);
                carsBinding = carsFragment.binding;
                carsBinding.getClass();
                ((HorizontalScrollView) carsBinding.fourthFrame).setVisibility(View.GONE);
                ArrayList cachedHistory = InsightHelper.historyCache;
                HostActivity owner = carsFragment.getHostActivity();
                owner.getClass();
                MainActivity carsFragFrag = (MainActivity) owner;
                // InsightHelper.historyCache plays the role navLogEntries plays above and is
                // refreshed for the chosen date before counting.
                InsightHelper.historyCache = InsightHelper.getEntriesForDate(calendar);
                ArrayList entries = InsightHelper.getEntriesForDate(calendar);
                new ListOptions();
                int size = CollectionHelpers.toList(entries).size();

                RecyclerView list;
                // Example: two history entries make size 2, so the linear layout is hidden and
                // seventhView shows the list.
                if (size > 0) {
                    carsBinding = carsFragment.binding;
                    carsBinding.getClass();
                    LinearLayout layout = (LinearLayout) carsBinding.linearLayout;
                    layout.setVisibility(View.GONE);
                    carsBinding = carsFragment.binding;
                    carsBinding.getClass();
                    list = (RecyclerView) carsBinding.seventhView;
                    list.setVisibility(View.VISIBLE);
                    carsBinding = carsFragment.binding;
                    carsBinding.getClass();
                    list = (RecyclerView) carsBinding.seventhView;
                    HostActivity owner2 = carsFragment.getHostActivity();
                    owner2.getClass();
                    MainActivity myFragment = (MainActivity) owner2;
                    InsightHelper.historyCache = InsightHelper.getEntriesForDate(calendar);
                    NavLogAdapter adp = new NavLogAdapter(myFragment, InsightHelper.getEntriesForDate(calendar), 0);
                    list.setAdapter(adp);
                } else {
                    carsBinding = carsFragment.binding;
                    carsBinding.getClass();
                    list = (RecyclerView) carsBinding.seventhView;
                    list.setVisibility(View.GONE);
                    carsBinding = carsFragment.binding;
                    carsBinding.getClass();
                    LinearLayout layout = (LinearLayout) carsBinding.linearLayout;
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public final void onViewCreated(View view) {
        ArrayList tempList = ActivityHelper.entries;
        HostActivity hostActivity = getHostActivity();
        hostActivity.getClass();
        // The host must be MainActivity, or the cast throws before the picker is set up.
        ActivityHelper.register((MainActivity) hostActivity);
        View mainContainer = view.findViewById(com.dradabex.R.id.include_dialog_calendar);
        // The picker sits inside the included layout, so it is looked up from that container
        // rather than from the root view.
        DatePicker datePicker = (DatePicker) mainContainer.findViewById(com.dradabex.R.id.calendar_view);
        Calendar currDate = Calendar.getInstance();
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.getClass();
        calendar = calendarInstance;
        int year = currDate.get(Calendar.YEAR);
        int month = currDate.get(Calendar.MONTH);
        int day = currDate.get(Calendar.DAY_OF_MONTH);
        // The picker starts on today's year, month (zero-based, as in Calendar) and day; date
        // changes go to CalendarDateListener, which holds this fragment.
        DatePicker.OnDateChangedListener listener = new CalendarDateListener(this);
        datePicker.init(year, month, day, listener);
    }
}
