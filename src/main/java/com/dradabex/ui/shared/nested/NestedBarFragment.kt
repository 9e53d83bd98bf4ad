/*
 * Shows a bar of sibling pages for the module that the saved current page belongs to, and sends
 * taps on those pages to the host activity's navigation methods. onCreateView builds the
 * preference helpers from the host activity and inflates the binding. onViewCreated then maps the
 * stored page to a module, sets up the RecyclerView and adapter, and submits that module's pages
 * with the current one marked. The list runs vertically in landscape and horizontally otherwise.
 * The host must be MainActivity, because each `as MainActivity` cast throws for any other
 * activity; onDestroyView drops all view-bound state.
 */
package com.dradabex.ui.shared.nested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradabex.databinding.FragmentNestedBarBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType

/**
 * Reusable nested bottombar fragment
 */
class NestedBarFragment : Fragment() {

    /**
     * Backing binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentNestedBarBinding? = null
    /**
     * Throws when read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created in setupRecyclerView and cleared in onDestroyView, so every call through it is made
     * with a safe call.
     */
    private var adapter: NestedBarAdapter? = null
    /**
     * Derived from the stored current page in onViewCreated; loadNestedPages returns without
     * submitting anything while it is unset.
     */
    private var currentModule: ModuleType? = null
    /**
     * Built in onCreateView and read with !! in onViewCreated and loadNestedPages, so those must
     * run after onCreateView and before onDestroyView.
     */
    private var storage: ConfigPrefs? = null
    /**
     * Only the navigation page list reads this, to decide whether the route page is offered.
     */
    private var locationStorage: LocationPrefs? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both preference helpers are created before inflation from the host activity, which must
        // be MainActivity or the cast throws.
        storage = ConfigPrefs(activity as MainActivity)
        locationStorage = LocationPrefs(activity as MainActivity)
        _binding = FragmentNestedBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get current module from storage
        currentModule = getModuleFromPage(storage!!.loadConfigCurrentPage())

        // The adapter must exist before loadNestedPages, because submitList is called through a
        // safe call and would silently do nothing on a null adapter.
        setupRecyclerView()
        loadNestedPages()
    }

    private fun setupRecyclerView() {
        // Orientation
        val orientation = if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            LinearLayoutManager.VERTICAL
        } else {
            LinearLayoutManager.HORIZONTAL
        }
        // Landscape gives a vertical column and portrait a horizontal row, never reversed.
        binding.recyclerNestedBar.layoutManager =
            LinearLayoutManager(context, orientation, false)

        // The vertical flag comes from the same orientation value as the layout manager, so the
        // adapter's styling and the scroll direction stay in step.
        adapter = NestedBarAdapter(
            binding.root.context,
            orientation == LinearLayoutManager.VERTICAL,
            onPageClick = { pageType ->
                navigateToPage(pageType)
            }
        )
        binding.recyclerNestedBar.adapter = adapter
    }

    /**
     * Switch bar style
     */
    fun switchNestedBarOverlay(withOverlayBg: Boolean) {
        // Has no effect while the adapter is null, that is before the view is set up or after it
        // is destroyed.
        adapter?.setOverlayBackground(withOverlayBg)
    }

    private fun loadNestedPages() {
        // An unset module leaves the bar without any items.
        val module = currentModule ?: return
        val nestedPages = getNestedPagesForModule(module)

        // The preview page is shown as the trips entry
        val currentPage = storage!!.loadConfigCurrentPage().let {
            // NAVIGATION_PREVIEW is never in the navigation list, so without this mapping a stored
            // preview page would match no entry. With preview stored, TRIPS is passed as current
            // instead.
            when (it) {
                PageType.NAVIGATION_PREVIEW -> PageType.NAVIGATION_TRIPS
                else -> it
            }
        }

        // The adapter receives both the ordered pages and the page to mark as current.
        adapter?.submitList(nestedPages, currentPage)
    }

    /**
     * Maps a page to the module whose bar it belongs to. Any page not listed falls to HOME, which
     * has no nested pages, so the bar stays empty; for example MEDIA_RADIO maps to MEDIA and
     * yields the seven media entries.
     */
    private fun getModuleFromPage(page: PageType): ModuleType = when (page) {
        // Navigation pages
        PageType.NAVIGATION_PREVIEW,
        PageType.NAVIGATION_ROUTE,
        PageType.NAVIGATION_MAP,
        PageType.NAVIGATION_PLACES,
        PageType.NAVIGATION_STATS,
        PageType.NAVIGATION_TRIPS -> ModuleType.NAVIGATION

        // Home pages
        PageType.HOME_DASH,
        PageType.HOME_RECAP,
        PageType.HOME_ALERTS -> ModuleType.HOME

        // Media pages
        PageType.MEDIA_PLAYER,
        PageType.MEDIA_RADIO,
        PageType.MEDIA_NEWS,
        PageType.MEDIA_AUDIO,
        PageType.MEDIA_VIDEO,
        PageType.MEDIA_MIC,
        PageType.MEDIA_SOURCES -> ModuleType.MEDIA

        // Phone pages
        PageType.PHONE_CONTACTS,
        PageType.PHONE_CALLS,
        PageType.PHONE_KEYPAD,
        PageType.PHONE_FILES,
        PageType.PHONE_STATUS -> ModuleType.PHONE

        // Car pages
        PageType.CAR_DISPLAY,
        PageType.CAR_USER,
        PageType.CAR_ENGINE,
        PageType.CAR_GAUGE,
        PageType.CAR_UNIT,
        PageType.CAR_LOGS -> ModuleType.CAR

        // Service pages
        PageType.SERVICE_TEMP,
        PageType.SERVICE_BUBBLE,
        PageType.SERVICE_GUIDE -> ModuleType.SERVICE

        // App pages
        PageType.APP_TOOLS,
        PageType.APP_RECENT,
        PageType.APP_GRID,
        PageType.APP_AGENDA,
        PageType.APP_CLOCK -> ModuleType.APP

        // Settings pages
        PageType.SETTING_GENERAL,
        PageType.SETTING_SYSTEM,
        PageType.SETTING_LAYOUT,
        PageType.SETTING_DATA,
        PageType.SETTING_PREMIUM,
        PageType.SETTING_ABOUT -> ModuleType.SETTING
        else -> ModuleType.HOME
    }

    /**
     * Builds the ordered entries for a module's bar. Because this `when` is an expression without
     * `else`, adding a ModuleType value requires a new branch here.
     */
    private fun getNestedPagesForModule(module: ModuleType): List<PageType> {
        return when (module) {
            ModuleType.NAVIGATION -> {
                val pageListBase = ArrayList<PageType>()
                // The route page is offered only while a map destination is saved: with a
                // destination the list has five entries, starting with ROUTE, and without one it
                // has four, MAP, PLACES, STATS, TRIPS.
                if (locationStorage?.loadMapDestination() != null) {
                    pageListBase.add(PageType.NAVIGATION_ROUTE)
                }
                pageListBase.add(PageType.NAVIGATION_MAP)
                pageListBase.add(PageType.NAVIGATION_PLACES)
                pageListBase.add(PageType.NAVIGATION_STATS)
                pageListBase.add(PageType.NAVIGATION_TRIPS)
                pageListBase
            }
            ModuleType.MEDIA -> {
                listOf(
                    PageType.MEDIA_PLAYER,
                    PageType.MEDIA_RADIO,
                    PageType.MEDIA_NEWS,
                    PageType.MEDIA_AUDIO,
                    PageType.MEDIA_VIDEO,
                    PageType.MEDIA_MIC,
                    PageType.MEDIA_SOURCES,
                )
            }
            ModuleType.PHONE -> {
                listOf(
                    PageType.PHONE_CONTACTS,
                    PageType.PHONE_CALLS,
                    PageType.PHONE_KEYPAD,
                    PageType.PHONE_FILES,
                    PageType.PHONE_STATUS
                )
            }
            ModuleType.CAR -> {
                listOf(
                    PageType.CAR_DISPLAY,
                    PageType.CAR_USER,
                    PageType.CAR_ENGINE,
                    PageType.CAR_GAUGE,
                    PageType.CAR_UNIT,
                    PageType.CAR_LOGS
                )
            }
            ModuleType.SERVICE -> {
                listOf(
                    PageType.SERVICE_TEMP,
                    PageType.SERVICE_BUBBLE,
                    PageType.SERVICE_GUIDE
                )
            }
            ModuleType.APP -> {
                listOf(
                    PageType.APP_TOOLS,
                    PageType.APP_RECENT,
                    PageType.APP_GRID,
                    PageType.APP_AGENDA,
                    PageType.APP_CLOCK,
                )
            }
            ModuleType.SETTING -> {
                listOf(
                    PageType.SETTING_GENERAL,
                    PageType.SETTING_SYSTEM,
                    PageType.SETTING_LAYOUT,
                    PageType.SETTING_DATA,
                    PageType.SETTING_PREMIUM,
                    PageType.SETTING_ABOUT,
                )
            }
            // HOME pages have no bar entries, and HOME is also the fallback for unmapped pages.
            ModuleType.HOME -> emptyList()
        }
    }

    /**
     * Called from the adapter's click callback with a page taken from the submitted list.
     */
    private fun navigateToPage(pageType: PageType) {
        // The cast is repeated on each tap, so it throws if the fragment is no longer attached and
        // activity is null.
        val mainActivity = activity as MainActivity
        when (pageType) {
            // Navigation pages
            PageType.NAVIGATION_ROUTE -> mainActivity.navigateToNavigationRoute()
            PageType.NAVIGATION_MAP -> mainActivity.navigateToNavigationMap()
            PageType.NAVIGATION_PLACES -> mainActivity.navigateToNavigationPlaces()
            PageType.NAVIGATION_STATS -> mainActivity.navigateToNavigationStats()
            PageType.NAVIGATION_TRIPS -> mainActivity.navigateToNavigationTrips()
            // Media pages
            PageType.MEDIA_PLAYER -> mainActivity.navigateToMediaPlayer()
            // Radio, news, car engine and service guide go through the activity's
            // navigationManager rather than a method on the activity itself.
            PageType.MEDIA_RADIO -> mainActivity.navigationManager.navigateToMediaRadio()
            PageType.MEDIA_NEWS -> mainActivity.navigationManager.navigateToMediaNews()
            PageType.MEDIA_AUDIO -> mainActivity.navigateToMediaAudio()
            PageType.MEDIA_VIDEO -> mainActivity.navigateToMediaVideo()
            PageType.MEDIA_MIC -> mainActivity.navigateToMediaMic()
            PageType.MEDIA_SOURCES -> mainActivity.navigateToMediaSources()
            // Phone pages
            PageType.PHONE_CONTACTS -> mainActivity.navigateToPhoneContacts()
            PageType.PHONE_CALLS -> mainActivity.navigateToPhoneCalls()
            PageType.PHONE_KEYPAD -> mainActivity.navigateToPhoneKeypad()
            PageType.PHONE_FILES -> mainActivity.navigateToPhoneFiles()
            PageType.PHONE_STATUS -> mainActivity.navigateToPhoneStatus()
            // Car pages
            PageType.CAR_DISPLAY -> mainActivity.navigateToCarDisplay()
            PageType.CAR_USER -> mainActivity.navigateToCarUser()
            PageType.CAR_ENGINE -> mainActivity.navigationManager.navigateToCarEngine()
            PageType.CAR_GAUGE -> mainActivity.navigateToCarGauge()
            PageType.CAR_UNIT -> mainActivity.navigateToCarUnit()
            PageType.CAR_LOGS -> mainActivity.navigateToCarLogs()
            // Service pages
            PageType.SERVICE_TEMP -> mainActivity.navigateToServiceTemp()
            PageType.SERVICE_BUBBLE -> mainActivity.navigateToServiceBubble()
            PageType.SERVICE_GUIDE -> mainActivity.navigationManager.navigateToServiceGuide()
            // App pages
            PageType.APP_TOOLS -> mainActivity.navigateToAppsTools()
            PageType.APP_RECENT -> mainActivity.navigateToAppsRecent()
            PageType.APP_GRID -> mainActivity.navigateToAppsGrid()
            PageType.APP_AGENDA -> mainActivity.navigateToAppAgenda()
            PageType.APP_CLOCK -> mainActivity.navigateToAppClock()

            // Settings pages
            PageType.SETTING_GENERAL -> mainActivity.navigateToSettingGeneral()
            PageType.SETTING_SYSTEM -> mainActivity.navigateToSettingSystem()
            PageType.SETTING_LAYOUT -> mainActivity.navigateToSettingLayout()
            PageType.SETTING_DATA -> mainActivity.navigateToSettingData()
            PageType.SETTING_PREMIUM -> mainActivity.navigateToSettingPremium()
            PageType.SETTING_ABOUT -> mainActivity.navigateToSettingAbout()
            else -> {}
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so view-bound references are released here before
        // calling super; after this, reading binding throws and adapter calls become no-ops.
        _binding = null
        adapter = null
        storage = null
        locationStorage = null
        super.onDestroyView()
    }
}
