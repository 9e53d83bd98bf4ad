package com.dradabex.ui.page.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.application.AgendaAdapter
import com.dradabex.databinding.FragmentAppAgendaBinding
import com.dradabex.extension.calendar.CalendarEvent
import com.dradabex.extension.calendar.CalendarHelper
import com.dradabex.extension.calendar.CalendarUtils
import com.dradabex.extension.calendar.CalendarUtils.TimeRange
import com.dradabex.extension.preference.ConfigPrefs
import unnamed.PreferenceBackup
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for displaying calendar events in an agenda view.
 *
 * Features:
 * - Event list display
 * - Event filtering by time range
 * - Event statistics and total duration display
 * - Empty states and error handling
 */
class AppAgendaFragment : Fragment() {

    private var _binding: FragmentAppAgendaBinding? = null
    private val binding get() = _binding!!

    // Timeline Components
    private lateinit var agendaAdapter: AgendaAdapter
    
    // Calendar Integration
    lateinit var calendarHelper: CalendarHelper
    
    // Data Storage
    private val allEvents = ArrayList<CalendarEvent>()
    private val filteredEvents = ArrayList<CalendarEvent>()
    
    // State Management
    private var currentFilter: TimeRange = TimeRange.ALL
    /**
     * Spinner adapters fire onItemSelected once for the default position 0 when attached; this
     * flag swallows that call so the list is not filtered and redrawn a second time before any
     * user choice.
     */
    private var isInitialSpinnerSelection = true
    
    // Coroutines
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
    
    private var storage: PreferenceBackup? = null
    // Receiver to handle menu updates
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    // The broadcast can arrive before onViewCreated assigns calendarHelper; the
                    // isInitialized check avoids an UninitializedPropertyAccessException in that
                    // window.
                    if (::calendarHelper.isInitialized) loadEvents()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storage = PreferenceBackup(activity as MainActivity, mode = 0)
        // Registration happens on every onCreateView and is balanced by the unregisterReceiver
        // call in onDestroyView, so each view lifetime owns exactly one registration.
        registerServiceReceiver(activity as MainActivity)
        
        _binding = FragmentAppAgendaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize UI components
        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarEvents)
        setupViews()
        setupRecyclerView()

        // Initialize calendar helper and load events
        calendarHelper = CalendarHelper(requireContext())
        // Without READ_CALENDAR no load is attempted, so the progress frame is hidden by
        // displayNoAccess instead of by the finally block in loadEvents.
        when (calendarHelper.hasCalendarPermission()) {
            true -> loadEvents()
            false -> displayNoAccess()
        }
    }

    /**
     * Display message when calendar permission is denied
     */
    private fun displayNoAccess() {
        // Show no permission state
        binding.linearEventsContent.visibility = View.GONE
        binding.frameProgressEvents.visibility = View.GONE
        binding.linearMsgNoEvents.visibility = View.VISIBLE
        
        // Request permission
        ActivityCompat.requestPermissions(
            activity as MainActivity,
            arrayOf(android.Manifest.permission.READ_CALENDAR),
            11
        )
    }

    /**
     * Sets up the period selector, the event filter spinner and the filter button
     */
    private fun setupViews() {
        // Setup period selector
        val formatter = SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault())
        binding.periodSelector.text = formatter.format(Date())

        // Setup event filter spinner
        val filterOptions = arrayOf(
            getString(R.string.common_all),
            getString(R.string.common_today),
            getString(R.string.common_tomorrow),
            getString(R.string.common_this_week),
            getString(R.string.common_upcoming),
            getString(R.string.common_ongoing)
        )
        
        val adapter = ArrayAdapter(requireContext(), LayoutProvider.getSpinnerItem(), filterOptions)
        adapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerEventFilter.adapter = adapter
        
        binding.spinnerEventFilter.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isInitialSpinnerSelection) {
                    isInitialSpinnerSelection = false
                    return
                }
                
                // Positions must stay in the same order as filterOptions above; an unexpected
                // position falls back to ALL.
                val newFilter = when (position) {
                    0 -> TimeRange.ALL
                    1 -> TimeRange.TODAY
                    2 -> TimeRange.TOMORROW
                    3 -> TimeRange.THIS_WEEK
                    4 -> TimeRange.UPCOMING
                    5 -> TimeRange.ONGOING
                    else -> TimeRange.ALL
                }
                
                // Reselecting the current range does nothing, so the list is not rebuilt
                // needlessly. Also, periodSelector switches from the date text to the filter label
                // only after a real change.
                if (currentFilter != newFilter) {
                    currentFilter = newFilter
                    binding.periodSelector.text = filterOptions[position]
                    applyCurrentFilter()
                    updateUI()
                }
            }
            
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // Setup filter button
        binding.filterButton.setOnClickListener {
            // The button just opens the spinner dropdown, so all filter changes still go through
            // onItemSelected.
            binding.spinnerEventFilter.performClick()
        }
    }

    /**
     * Sets up the RecyclerView with LayoutManager and Adapter
     *
     * Configures the RecyclerView for displaying the agenda events
     */
    private fun setupRecyclerView() {
        // The adapter holds the same filteredEvents list instance; applyCurrentFilter must mutate
        // that list in place and call notifyDataSetChanged, never assign a new list.
        agendaAdapter = AgendaAdapter(filteredEvents) { event -> handleEventClick(event) }
        
        binding.eventsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = agendaAdapter
        }
    }
    
    /**
     * Loads calendar events from the system
     *
     * Reads events for the configured timeline and updates the UI accordingly.
     * Handles loading state and error scenarios.
     */
    private fun loadEvents() {
        coroutineScope.launch {
            try {
                // Preference reads and the calendar query run on the IO dispatcher; only the list
                // mutation and view updates below run on Main, since allEvents, filteredEvents and
                // the adapter are touched from the main thread only.
                val events = withContext(Dispatchers.IO) {
                    // Get calendar timeline setting from preferences
                    val prefs = ConfigPrefs(requireContext())
                    val timelineMode = prefs.loadCalendarTimeline()

                    // Get display day range from CalendarUtils
                    val days = CalendarUtils.getTimelineDays(timelineMode)

                    calendarHelper.readCalendar(
                        daysAhead = days
                    )
                }
                
                // Update data
                allEvents.clear()
                // allEvents is replaced in place rather than reassigned, so a reload always
                // discards the previous result instead of appending to it.
                allEvents.addAll(events)
                
                // Apply current filter and update UI
                applyCurrentFilter()
                // Statistics are computed from allEvents, not filteredEvents, so the counts do not
                // change when the spinner filter changes; they update only on reload.
                updateStatistics()
                updateUI()
                
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.common_failed))
            } finally {
                // Runs on success and on failure, so the progress frame is hidden even when
                // reading the calendar throws.
                _binding?.frameProgressEvents?.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the current filter to events
     */
    private fun applyCurrentFilter() {
        filteredEvents.clear()
        // Filtering always starts from the full allEvents set, so switching between ranges never
        // narrows an already filtered list.
        filteredEvents.addAll(CalendarUtils.filterEventsByTimeRange(allEvents, currentFilter))
        agendaAdapter.notifyDataSetChanged()
    }

    /**
     * Updates statistics display
     */
    private fun updateStatistics() {
        // Calculate statistics
        val activeEvents = CalendarUtils.filterEventsByTimeRange(allEvents, TimeRange.ONGOING)
        val upcomingEvents = CalendarUtils.filterEventsByTimeRange(allEvents, TimeRange.UPCOMING)


        // Update statistics display
        binding.textActiveEventsCount.text = activeEvents.size.toString()
        binding.textUpcomingEventsCount.text = upcomingEvents.size.toString()
        binding.textTotalEventsCount.text = allEvents.size.toString()
        
        // Show/hide statistics layouts
        if (activeEvents.isNotEmpty()) {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsActive, binding.textActiveCaption, null, -1, binding.viewEventsActiveAccent,
                true
            )
        } else {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsActive, binding.textActiveCaption, null, -1, binding.viewEventsActiveAccent,
                false
            )
        }
        
        if (upcomingEvents.isNotEmpty()) {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsUpcoming, binding.textUpcomingCaption, null, -1, binding.viewEventsUpcomingAccent,
                true
            )
        } else {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsUpcoming, binding.textUpcomingCaption, null, -1, binding.viewEventsUpcomingAccent,
                false
            )
        }
        
        if (allEvents.isNotEmpty()) {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsTotal, binding.textTotalCaption, null, -1, binding.viewEventsTotalAccent,
                true
            )
        } else {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsTotal, binding.textTotalCaption, null, -1, binding.viewEventsTotalAccent,
                false
            )
        }

        // Calculate total duration (in minutes)
        var totalMinutes = 0L
        for (event in allEvents) {
            val durationMillis = event.durationInMillis
            if (durationMillis != null) {
                // Integer division truncates each event separately: three 90‑second events add 1 +
                // 1 + 1 = 3 minutes, not 4. Events with a null duration add nothing.
                totalMinutes += durationMillis / (1000 * 60) // Convert milliseconds to minutes
            }
        }
        
        // Format duration as hours and minutes
        val totalHours = totalMinutes / 60
        // Example: 135 total minutes gives 2 hours and 15 minutes, shown as " 2h 15m".
        val remainingMinutes = totalMinutes % 60
        binding.textDurationEventsCount.text = " ${totalHours}h ${remainingMinutes}m"
        
        // The duration card counts as active only when at least one whole minute has been summed;
        // a zero total is shown as " 0h 0m" in the inactive style.
        if (totalHours > 0 || remainingMinutes > 0) {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsDuration, binding.textDurationCaption, null, -1, binding.viewEventsDurationAccent,
                true
            )
        } else {
            LayoutProvider.setDecoration(
                activity as MainActivity, SchemeType.GADGET, binding.frameEventsDuration, binding.textDurationCaption, null, -1, binding.viewEventsDurationAccent,
                false
            )
        }
    }

    /**
     * Updates the UI based on the current state
     *
     * Shows/hides different UI elements based on whether events exist
     */
    private fun updateUI() {
        // Only the list is hidden when the current filter matches nothing; the statistics cards
        // stay visible.
        val hasEvents = filteredEvents.isNotEmpty()
        
        if (hasEvents) {
            binding.eventsRecyclerView.visibility = View.VISIBLE
        } else {
            binding.eventsRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Handles event click events
     *
     * @param event The clicked event
     */
    private fun handleEventClick(event: CalendarEvent) {
        // Show the event title and time
        val message = "${event.title}\n${CalendarUtils.getEventTimeString(requireContext(), event)}"
        (activity as MainActivity).showInfo(message)
    }

    /**
     * Cleans up resources when the fragment's view is destroyed
     *
     * Cancels any pending coroutines and unregisters the receiver
     */
    override fun onDestroyView() {
        // Cancelling parentJob's children stops a pending loadEvents; its finally block checks
        // _binding, so it never touches a null binding. parentJob itself stays active, so loads
        // started after the view is rebuilt inside this same fragment instance still run.
        parentJob.cancelChildren()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Registers a BroadcastReceiver for service updates
     *
     * @param context The context to register the receiver with
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("com.dradabex.menu.MENU_UPDATE")
        }
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }
}
