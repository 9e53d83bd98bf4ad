/*
 * Moves the main activity between its pages and keeps a history of the pages left behind. Each
 * navigateTo method first calls setCurrent with a PageType and then hands a freshly built fragment
 * to the activity through navigate. setCurrent reads the stored current page from ConfigPrefs
 * before it tells the activity the new page, so trackNavigation always compares the page being
 * left with the page being opened. trackNavigation pushes the page being left onto the history
 * stack in ConfigPrefs, except when a LOCK page is involved or when both pages are map-based. Only
 * the map, route and preview pages pass overlap = true to the activity.
 */
package com.dradabex.ui.activity.manager

import androidx.fragment.app.Fragment
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.page.app.AppAgendaFragment
import com.dradabex.ui.page.app.AppClockFragment
import com.dradabex.ui.page.app.AppGridFragment
import com.dradabex.ui.page.app.AppRecentFragment
import com.dradabex.ui.page.app.AppToolsFragment
import com.dradabex.ui.page.car.CarDisplayFragment
import com.dradabex.ui.page.car.CarGaugeFragment
import com.dradabex.ui.page.car.CarLogsFragment
import com.dradabex.ui.page.car.CarUnitFragment
import com.dradabex.ui.page.car.CarUserFragment
import com.dradabex.ui.page.notify.NotificationFragment
import unnamed.HomeDashboardFragment
import com.dradabex.ui.page.home.HomeRecapFragment
import com.dradabex.ui.page.media.MediaAudioFragment
import com.dradabex.ui.page.media.MediaFragment
import com.dradabex.ui.page.media.MediaMicFragment
import com.dradabex.ui.page.media.MediaSourcesFragment
import com.dradabex.ui.page.media.MediaVideoFragment
import com.dradabex.ui.page.navigation.NavigationMapFragment
import com.dradabex.ui.page.navigation.NavigationPlacesFragment
import com.dradabex.ui.page.navigation.NavigationPreviewFragment
import com.dradabex.ui.page.navigation.NavigationRouteFragment
import com.dradabex.ui.page.navigation.NavigationStatsFragment
import com.dradabex.ui.page.navigation.NavigationTripsFragment
import com.dradabex.ui.page.phone.PhoneCallsFragment
import com.dradabex.ui.page.phone.PhoneContactsFragment
import com.dradabex.ui.page.phone.PhoneFilesFragment
import com.dradabex.ui.page.phone.PhoneKeypadFragment
import com.dradabex.ui.page.phone.PhoneStatusFragment
import com.dradabex.ui.page.service.ServiceBubbleFragment
import com.dradabex.ui.page.service.ServiceTempFragment
import com.dradabex.ui.page.setting.SettingAboutFragment
import unnamed.SettingDataFragment
import com.dradabex.ui.page.setting.SettingGeneralFragment
import com.dradabex.ui.page.setting.SettingLayoutFragment
import com.dradabex.ui.page.setting.SettingPremiumFragment
import com.dradabex.ui.page.setting.SettingSystemFragment
import com.dradabex.ui.shared.security.LockFragment

/**
 * Keeps no page or history state in its own fields. The current page and the history stack are
 * read and written through configPrefs, and the fragment change is done by the activity.
 */
class NavigationManager(private val activity: MainActivity) {

    /**
     * Built with the activity as its context. It is the only source this class uses for the stored
     * current page and for the history stack.
     */
    private val configPrefs = ConfigPrefs(activity)

    /**
     * Returns true if the page is one of the map-based pages (map, route, preview).
     * Navigating between map-based pages isn't tracked in history.
     */
    private fun isMapBasedPage(page: PageType): Boolean {
        // Exactly these three types count as map-based. A new overlapping page has to be added
        // here as well, or moving between it and these pages would push entries onto the history
        // stack.
        return page == PageType.NAVIGATION_MAP ||
                page == PageType.NAVIGATION_ROUTE ||
                page == PageType.NAVIGATION_PREVIEW
    }

    /**
     * Worked cases: HOME_DASH to NAVIGATION_MAP pushes HOME_DASH, NAVIGATION_MAP to
     * NAVIGATION_ROUTE pushes nothing, and NAVIGATION_ROUTE to PHONE_CALLS pushes
     * NAVIGATION_ROUTE. There is no duplicate check here, so going from HOME_DASH to HOME_DASH
     * passes HOME_DASH to pushToHistory like any other move.
     */
    private fun trackNavigation(currentPage: PageType, newPage: PageType, skipTracking: Boolean = false) {
        // Returns before any logging, so a skipped move leaves no trace in the log either.
        if (skipTracking) return

        android.util.Log.d(
            "NavHistory",
            "════════════════════════════════════════"
        )
        android.util.Log.d("NavHistory", "trackNavigation called")
        android.util.Log.d("NavHistory", "FROM: $currentPage")
        android.util.Log.d("NavHistory", "TO: $newPage")
        // getHistoryStack is read here and again after the push only to build log text. It has no
        // effect on which branch is taken.
        android.util.Log.d("NavHistory", "History BEFORE: ${configPrefs.getHistoryStack()}")

        // Don't track LOCK pages (at app start, or navigating to/from lock screen)
        if (currentPage == PageType.LOCK) {
            android.util.Log.d("NavHistory", "SKIP: Navigating FROM LOCK page (app start)")
            android.util.Log.d("NavHistory", "════════════════════════════════════════")
            return
        }
        // With the check above, LOCK is excluded in both directions. Unlocking at app start and
        // going to the lock screen both leave the stack unchanged.
        if (newPage == PageType.LOCK) {
            android.util.Log.d("NavHistory", "SKIP: Navigating TO LOCK page")
            android.util.Log.d("NavHistory", "════════════════════════════════════════")
            return
        }

        // Don't push to history when switching between map-based pages (map ↔ route ↔ preview)
        val isSwitchingWithinMapPages = isMapBasedPage(currentPage) && isMapBasedPage(newPage)
        if (isSwitchingWithinMapPages) {
            android.util.Log.d("NavHistory", "SKIP: Both pages are map-based")
            android.util.Log.d("NavHistory", "════════════════════════════════════════")
            return
        }

        // Push current page to history before moving to new page
        android.util.Log.d("NavHistory", "ACTION: Pushing $currentPage to history")
        // The page being left is pushed, not newPage. The top of the stack therefore always names
        // the page that a back step should return to.
        configPrefs.pushToHistory(currentPage)
        android.util.Log.d("NavHistory", "History AFTER: ${configPrefs.getHistoryStack()}")
        android.util.Log.d("NavHistory", "════════════════════════════════════════")
    }

    /**
     * Goes straight to the activity without touching the page type or the history. Calling it
     * alone changes the fragment, while the stored current page stays as it was.
     */
    fun navigate(fragment: Fragment, overlap: Boolean = false) {
        activity.performNavigation(fragment, overlap)
    }

    /**
     * Order of steps: read the old page, decide whether to push it, then set the new page on the
     * activity. Swapping the last two steps could make trackNavigation see the new page as the
     * current one.
     */
    fun setCurrent(page: PageType, skipTracking: Boolean = false) {
        // Must run before activity.setCurrentPage so that the value read is the page being left.
        val currentPage = configPrefs.loadConfigCurrentPage()
        trackNavigation(currentPage, page, skipTracking)
        activity.setCurrentPage(page)
    }

    // Security
    fun navigateToLock(skipTracking: Boolean = false) {
        // trackNavigation never pushes when the target is LOCK. Here skipTracking therefore
        // changes only whether the move is logged, not the history.
        setCurrent(PageType.LOCK, skipTracking)
        navigate(LockFragment())
    }

    // Home
    fun navigateToHomeDash(skipTracking: Boolean = false) {
        // Every navigateTo method follows this order: the page type and history are updated before
        // the fragment is handed to the activity.
        setCurrent(PageType.HOME_DASH, skipTracking)
        navigate(HomeDashboardFragment())
    }

    fun navigateToHomeRecap(skipTracking: Boolean = false) {
        setCurrent(PageType.HOME_RECAP, skipTracking)
        navigate(HomeRecapFragment())
    }

    fun navigateToHomeAlerts(skipTracking: Boolean = false) {
        setCurrent(PageType.HOME_ALERTS, skipTracking)
        // The PageType HOME_ALERTS is what goes into history, even though the fragment shown is
        // NotificationFragment.
        navigate(NotificationFragment())
    }

    // Navigation - map-based pages (Map, Route, Preview) overlap the current content
    fun navigateToNavigationMap(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_MAP, skipTracking)
        // overlap = true is passed to performNavigation for this page, for route and for preview.
        // Together with isMapBasedPage, this keeps moves among the three out of history.
        navigate(NavigationMapFragment(), overlap = true)
    }

    fun navigateToNavigationRoute(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_ROUTE, skipTracking)
        navigate(NavigationRouteFragment(), overlap = true)
    }

    fun navigateToNavigationPlaces(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_PLACES, skipTracking)
        // Places, stats and trips are not map-based. Moving from the map to any of them pushes
        // NAVIGATION_MAP, and moving back from them pushes their own type.
        navigate(NavigationPlacesFragment())
    }

    fun navigateToNavigationStats(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_STATS, skipTracking)
        navigate(NavigationStatsFragment())
    }

    fun navigateToNavigationTrips(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_TRIPS, skipTracking)
        navigate(NavigationTripsFragment())
    }

    fun navigateToNavigationPreview(skipTracking: Boolean = false) {
        setCurrent(PageType.NAVIGATION_PREVIEW, skipTracking)
        // Preview is the third overlapping page. Opening it from route pushes nothing, while
        // opening it from HOME_DASH pushes HOME_DASH.
        navigate(NavigationPreviewFragment(), overlap = true)
    }

    // Media
    fun navigateToMediaPlayer(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_PLAYER, skipTracking)
        // The page type MEDIA_PLAYER is shown by MediaFragment, so the name stored in history
        // differs from the fragment class name.
        navigate(MediaFragment())
    }

    fun navigateToMediaAudio(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_AUDIO, skipTracking)
        navigate(MediaAudioFragment())
    }

    fun navigateToMediaVideo(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_VIDEO, skipTracking)
        navigate(MediaVideoFragment())
    }

    fun navigateToMediaMic(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_MIC, skipTracking)
        navigate(MediaMicFragment())
    }

    fun navigateToMediaSources(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_SOURCES, skipTracking)
        navigate(MediaSourcesFragment())
    }

    // Phone
    fun navigateToPhoneContacts(skipTracking: Boolean = false) {
        // The phone pages use the default overlap of false and are tracked like any other page.
        setCurrent(PageType.PHONE_CONTACTS, skipTracking)
        navigate(PhoneContactsFragment())
    }

    fun navigateToPhoneCalls(skipTracking: Boolean = false) {
        setCurrent(PageType.PHONE_CALLS, skipTracking)
        navigate(PhoneCallsFragment())
    }

    fun navigateToPhoneKeypad(skipTracking: Boolean = false) {
        setCurrent(PageType.PHONE_KEYPAD, skipTracking)
        navigate(PhoneKeypadFragment())
    }

    fun navigateToPhoneFiles(skipTracking: Boolean = false) {
        setCurrent(PageType.PHONE_FILES, skipTracking)
        navigate(PhoneFilesFragment())
    }

    fun navigateToPhoneStatus(skipTracking: Boolean = false) {
        setCurrent(PageType.PHONE_STATUS, skipTracking)
        navigate(PhoneStatusFragment())
    }

    // Car
    fun navigateToCarDisplay(skipTracking: Boolean = false) {
        // Each car page builds a new fragment instance on every call. No fragment is reused
        // between visits.
        setCurrent(PageType.CAR_DISPLAY, skipTracking)
        navigate(CarDisplayFragment())
    }

    fun navigateToCarUser(skipTracking: Boolean = false) {
        setCurrent(PageType.CAR_USER, skipTracking)
        navigate(CarUserFragment())
    }

    fun navigateToCarGauge(skipTracking: Boolean = false) {
        setCurrent(PageType.CAR_GAUGE, skipTracking)
        navigate(CarGaugeFragment())
    }

    fun navigateToCarUnit(skipTracking: Boolean = false) {
        setCurrent(PageType.CAR_UNIT, skipTracking)
        navigate(CarUnitFragment())
    }

    fun navigateToCarLogs(skipTracking: Boolean = false) {
        setCurrent(PageType.CAR_LOGS, skipTracking)
        navigate(CarLogsFragment())
    }

    // Services
    fun navigateToServiceTemp(skipTracking: Boolean = false) {
        // The service pages follow the same setCurrent-then-navigate order. Passing skipTracking =
        // true opens the page without pushing the previous one.
        setCurrent(PageType.SERVICE_TEMP, skipTracking)
        navigate(ServiceTempFragment())
    }

    fun navigateToServiceBubble(skipTracking: Boolean = false) {
        setCurrent(PageType.SERVICE_BUBBLE, skipTracking)
        navigate(ServiceBubbleFragment())
    }

    // Apps
    fun navigateToAppsTools(skipTracking: Boolean = false) {
        // The apps pages are plain tracked pages. Moving from one app page to another pushes the
        // one being left.
        setCurrent(PageType.APP_TOOLS, skipTracking)
        navigate(AppToolsFragment())
    }

    fun navigateToAppsRecent(skipTracking: Boolean = false) {
        setCurrent(PageType.APP_RECENT, skipTracking)
        navigate(AppRecentFragment())
    }

    fun navigateToAppsGrid(skipTracking: Boolean = false) {
        setCurrent(PageType.APP_GRID, skipTracking)
        navigate(AppGridFragment())
    }

    fun navigateToAppAgenda(skipTracking: Boolean = false) {
        setCurrent(PageType.APP_AGENDA, skipTracking)
        navigate(AppAgendaFragment())
    }

    fun navigateToAppClock(skipTracking: Boolean = false) {
        setCurrent(PageType.APP_CLOCK, skipTracking)
        navigate(AppClockFragment())
    }

    // Settings
    fun navigateToSettingGeneral(skipTracking: Boolean = false) {
        // The settings pages are all non-map pages, so each move between two settings pages adds
        // one history entry unless skipTracking is set.
        setCurrent(PageType.SETTING_GENERAL, skipTracking)
        navigate(SettingGeneralFragment())
    }

    fun navigateToSettingSystem(skipTracking: Boolean = false) {
        setCurrent(PageType.SETTING_SYSTEM, skipTracking)
        navigate(SettingSystemFragment())
    }

    fun navigateToSettingLayout(skipTracking: Boolean = false) {
        setCurrent(PageType.SETTING_LAYOUT, skipTracking)
        navigate(SettingLayoutFragment())
    }

    fun navigateToSettingData(skipTracking: Boolean = false) {
        setCurrent(PageType.SETTING_DATA, skipTracking)
        navigate(SettingDataFragment())
    }

    fun navigateToSettingPremium(skipTracking: Boolean = false) {
        setCurrent(PageType.SETTING_PREMIUM, skipTracking)
        navigate(SettingPremiumFragment())
    }

    fun navigateToSettingAbout(skipTracking: Boolean = false) {
        setCurrent(PageType.SETTING_ABOUT, skipTracking)
        navigate(SettingAboutFragment())
    }

    // The pages that the nested bar opens as the first commit's bar did (setCurrent, then a new page)
    fun navigateToMediaRadio(skipTracking: Boolean = false) {
        // Uses the same two steps as the pages above: the PageType is recorded first, then a new
        // fragment is handed over with overlap false.
        setCurrent(PageType.MEDIA_RADIO, skipTracking)
        navigate(unnamed.MediaRadioFragment())
    }

    fun navigateToMediaNews(skipTracking: Boolean = false) {
        setCurrent(PageType.MEDIA_NEWS, skipTracking)
        navigate(unnamed.MediaNewsFragment())
    }

    fun navigateToCarEngine(skipTracking: Boolean = false) {
        setCurrent(PageType.CAR_ENGINE, skipTracking)
        // The page type CAR_ENGINE is recorded before the fragment is created, so history is
        // updated even if building the fragment fails.
        navigate(unnamed.CarEngineFragment())
    }

    fun navigateToServiceGuide(skipTracking: Boolean = false) {
        setCurrent(PageType.SERVICE_GUIDE, skipTracking)
        // The page type SERVICE_GUIDE is shown by TutorialFragment. History stores the type, not
        // the fragment class.
        navigate(unnamed.TutorialFragment())
    }
}
