/*
 * Shows a settings menu on top of the main activity for whichever page the saved config marks as
 * current. onCreateView loads the config and inflates the layout. onViewCreated picks the
 * activity's title view and dim overlay from the orientation and page size, and records whether
 * the two status-bar elements are visible. It then hides both elements and places a child menu
 * fragment chosen by page type. onDestroyView undoes these steps using the same fields, so it
 * relies on onViewCreated having stored them first.
 */
package com.dradabex.ui.shared.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.dradabex.R
import com.dradabex.databinding.MenuMainBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageSizeType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.page.app.AppAgendaMenu
import com.dradabex.ui.page.app.AppClockMenu
import com.dradabex.ui.page.app.AppGridMenu
import com.dradabex.ui.page.app.AppRecentMenu
import com.dradabex.ui.page.app.AppToolsMenu
import com.dradabex.ui.page.car.CarDisplayMenu
import com.dradabex.ui.page.car.CarGaugeMenu
import com.dradabex.ui.page.car.CarLogsMenu
import com.dradabex.ui.page.car.CarUnitMenu
import com.dradabex.ui.page.car.CarUserMenu
import com.dradabex.ui.page.home.HomeRecapMenu
import com.dradabex.ui.page.media.MediaAudioMenu
import com.dradabex.ui.page.media.MediaMicMenu
import com.dradabex.ui.page.media.MediaSourcesMenu
import com.dradabex.ui.page.media.MediaVideoMenu
import com.dradabex.ui.page.navigation.NavigationMapMenu
import com.dradabex.ui.page.navigation.NavigationPlacestMenu
import com.dradabex.ui.page.navigation.NavigationPreviewMenu
import com.dradabex.ui.page.navigation.NavigationRouteMenu
import com.dradabex.ui.page.navigation.NavigationStatsMenu
import com.dradabex.ui.page.navigation.NavigationTripsMenu
import com.dradabex.ui.page.notify.NotificationMenu
import com.dradabex.ui.page.phone.PhoneCallsMenu
import com.dradabex.ui.page.phone.PhoneContactsMenu
import com.dradabex.ui.page.phone.PhoneFilesMenu
import com.dradabex.ui.page.phone.PhoneKeypadMenu
import com.dradabex.ui.page.phone.PhoneStatusMenu
import com.dradabex.ui.page.service.ServiceBubbleMenu
import com.dradabex.ui.page.service.ServiceTempMenu

/**
 * pageSize is read in only one place, when choosing the landscape dim overlay: FULL picks the wide
 * frame and every other value picks the narrow one.
 */
class MainMenu(private val pageSize: PageSizeType = PageSizeType.NESTED) : Fragment() {
    private var _binding: MenuMainBinding? = null
    /**
     * The getter works only while _binding is set, from onCreateView until onDestroyView clears
     * it. Outside that window the !! throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreateView. onViewCreated and loadMainMenu dereference it with !!, so neither may
     * run before onCreateView.
     */
    private var config: ConfigPrefs? = null
    private var dimBackground: FrameLayout? = null
    private var textTitle: TextView? = null
    /**
     * isFabButton and isFabOption snapshot whether the status-bar elements for the false and true
     * arguments were VISIBLE before this menu hid them. onDestroyView restores only those that
     * were visible. INVISIBLE and GONE both count as hidden.
     */
    private var isFabButton = false
    private var isFabOption = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException if the hosting activity is not a MainActivity. Every lifecycle
        // method here makes the same cast.
        val context = requireActivity() as MainActivity
        config = ConfigPrefs(context)
        _binding = MenuMainBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireActivity() as MainActivity

        // Orientation decides both which title view is used and which dim overlay is shown.
        val isLandscape = LayoutProvider.isLandscapeOrientation(context)

        if (!isLandscape) {
            // In portrait, the three navigation pages use the header container instead of the
            // activity title. textTitle is then null, so later text and visibility calls on it are
            // skipped by the safe calls.
            val currentPageType = config!!.loadConfigCurrentPage()

            if (currentPageType == PageType.NAVIGATION_MAP || currentPageType == PageType.NAVIGATION_ROUTE || currentPageType == PageType.NAVIGATION_PREVIEW) {
                // The header bar fragment is not in the build (see README): the container stays empty.
                binding.frameMenuHeaderContainer.visibility = View.VISIBLE

                textTitle = null
            }
            else {
                textTitle = context.findViewById(R.id.text_menu)
            }
        }
        else {
            textTitle = context.findViewById(R.id.text_menu)
        }

        // Example: landscape with FULL gives frame_dim_wide, and landscape with NESTED gives
        // frame_dim_narrow. Portrait always gives frame_dim_port, whatever pageSize is.
        dimBackground = if (isLandscape) {
            when (pageSize) {
                PageSizeType.FULL -> {
                    context.findViewById(R.id.frame_dim_wide)
                }

                else -> {
                    context.findViewById(R.id.frame_dim_narrow)
                }
            }
        }
        else {
            context.findViewById(R.id.frame_dim_port)
        }

        // Both visibilities must be read before the setStatusBarState calls below. If the order
        // were swapped, both flags would always be false and nothing would be restored on destroy.
        isFabButton = context.getStatusBarVisibility(false) == View.VISIBLE
        isFabOption = context.getStatusBarVisibility(true) == View.VISIBLE

        context.setStatusBarState(false, false)
        context.setStatusBarState(true, false)

        // Runs after textTitle is resolved, so the chosen menu's title goes to the right view, or
        // nowhere in the portrait navigation case.
        loadMainMenu()

        // The overlay and title are shown only after the menu is placed. Either may be null, and
        // the safe calls then make the step a no-op.
        dimBackground?.visibility = View.VISIBLE
        textTitle?.visibility = View.VISIBLE
        // Swallow taps on the dimmed background
        dimBackground?.setOnClickListener {
        }
    }

    /**
     * Re-reads the current page from config and maps it to a menu fragment and a title string. The
     * fragment replaces whatever is in frame_main_menu through the child fragment manager. Any
     * exception in these steps is caught and ignored.
     */
    private fun loadMainMenu(){
        try {
            val context = requireActivity() as MainActivity

            // Each branch either assigns a BaseMenu subclass here or returns before it is used.
            // That keeps the declaration without an initializer valid at the replace call.
            var newMenu: BaseMenu
            // The transaction is begun before the page is known. On either early return it is
            // never committed, so the child fragments stay unchanged.
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            var strTitle = ""

            // Reads the page again rather than reusing the value from onViewCreated, so both
            // lookups depend on the stored config at the time of each call.
            when (config!!.loadConfigCurrentPage()) {
                // HOME_DASH is the one branch that sets a title yet returns before any menu is
                // committed.
                PageType.HOME_DASH -> {
                    // HomeDashboardMenu is not in the build (see README): the dashboard shows no menu.
                    textTitle?.text = context.getString(R.string.home_bar_dashboard)
                    return
                }

                PageType.HOME_RECAP -> {
                    newMenu = HomeRecapMenu()
                    strTitle = context.getString(R.string.home_bar_recap)
                }

                PageType.HOME_ALERTS -> {
                    // The alerts menu (menu_home_alerts's twin menu_notification) is NotificationMenu.
                    newMenu = NotificationMenu()
                    strTitle = context.getString(R.string.home_bar_alerts)
                }

                PageType.NAVIGATION_ROUTE -> {
                    newMenu = NavigationRouteMenu()
                    strTitle = context.getString(R.string.nav_bar_route)
                }

                PageType.NAVIGATION_MAP -> {
                    newMenu = NavigationMapMenu()
                    strTitle = context.getString(R.string.nav_bar_map)
                }

                PageType.NAVIGATION_PREVIEW -> {
                    newMenu = NavigationPreviewMenu()
                    strTitle = context.getString(R.string.nav_bar_preview)
                }

                PageType.NAVIGATION_TRIPS -> {
                    newMenu = NavigationTripsMenu()
                    strTitle = context.getString(R.string.nav_bar_trips)
                }

                PageType.NAVIGATION_STATS -> {
                    newMenu = NavigationStatsMenu()
                    strTitle = context.getString(R.string.nav_bar_stats)
                }

                PageType.NAVIGATION_PLACES -> {
                    newMenu = NavigationPlacestMenu()
                    strTitle = context.getString(R.string.nav_bar_places)
                }

                PageType.MEDIA_PLAYER -> {
                    // The player's menu (menu_media_player) is unnamed.MediaPlayerMenu.
                    newMenu = unnamed.MediaPlayerMenu()
                    strTitle = context.getString(R.string.media_bar_player)
                }

                PageType.MEDIA_RADIO -> {
                    newMenu = unnamed.MediaRadioMenu()
                    strTitle = context.getString(R.string.media_bar_radio)
                }

                PageType.MEDIA_NEWS -> {
                    newMenu = unnamed.MediaNewsSettingsFragment()
                    strTitle = context.getString(R.string.media_bar_news)
                }

                PageType.MEDIA_VIDEO -> {
                    newMenu = MediaVideoMenu()
                    strTitle = context.getString(R.string.media_bar_video)
                }

                PageType.MEDIA_AUDIO -> {
                    newMenu = MediaAudioMenu()
                    strTitle = context.getString(R.string.media_bar_audio)
                }

                PageType.MEDIA_MIC -> {
                    newMenu = MediaMicMenu()
                    strTitle = context.getString(R.string.media_bar_mic)
                }

                PageType.MEDIA_SOURCES -> {
                    newMenu = MediaSourcesMenu()
                    strTitle = context.getString(R.string.media_bar_sources)
                }

                PageType.PHONE_CONTACTS -> {
                    newMenu = PhoneContactsMenu()
                    strTitle = context.getString(R.string.phone_bar_contacts)
                }

                PageType.PHONE_KEYPAD -> {
                    newMenu = PhoneKeypadMenu()
                    strTitle = context.getString(R.string.phone_bar_keypad)
                }

                PageType.PHONE_CALLS -> {
                    newMenu = PhoneCallsMenu()
                    strTitle = context.getString(R.string.phone_bar_calls)
                }

                PageType.PHONE_FILES -> {
                    newMenu = PhoneFilesMenu()
                    strTitle = context.getString(R.string.phone_bar_files)
                }

                PageType.PHONE_STATUS -> {
                    newMenu = PhoneStatusMenu()
                    strTitle = context.getString(R.string.phone_bar_status)
                }

                PageType.CAR_DISPLAY -> {
                    newMenu = CarDisplayMenu()
                    strTitle = context.getString(R.string.car_bar_display)
                }

                PageType.CAR_USER -> {
                    newMenu = CarUserMenu()
                    strTitle = context.getString(R.string.car_bar_user)
                }

                PageType.CAR_GAUGE -> {
                    newMenu = CarGaugeMenu()
                    strTitle = context.getString(R.string.car_bar_gauge)
                }

                PageType.CAR_UNIT -> {
                    newMenu = CarUnitMenu()
                    strTitle = context.getString(R.string.car_bar_unit)
                }

                PageType.CAR_LOGS -> {
                    newMenu = CarLogsMenu()
                    strTitle = context.getString(R.string.car_bar_logs)
                }

                PageType.SERVICE_TEMP -> {
                    newMenu = ServiceTempMenu()
                    strTitle = context.getString(R.string.service_bar_weather)
                }

                PageType.SERVICE_BUBBLE -> {
                    newMenu = ServiceBubbleMenu()
                    strTitle = context.getString(R.string.service_bar_bubble)
                }

                PageType.SERVICE_GUIDE -> {
                    newMenu = unnamed.ServiceGuideFragment()
                    strTitle = context.getString(R.string.service_bar_guide)
                }

                PageType.APP_CLOCK -> {
                    newMenu = AppClockMenu()
                    strTitle = context.getString(R.string.apps_bar_clock)
                }

                PageType.APP_AGENDA -> {
                    newMenu = AppAgendaMenu()
                    strTitle = context.getString(R.string.apps_bar_agenda)
                }

                PageType.APP_TOOLS -> {
                    newMenu = AppToolsMenu()
                    strTitle = context.getString(R.string.apps_bar_tools)
                }

                PageType.APP_RECENT -> {
                    newMenu = AppRecentMenu()
                    strTitle = context.getString(R.string.apps_bar_recent)
                }

                PageType.APP_GRID -> {
                    newMenu = AppGridMenu()
                    strTitle = context.getString(R.string.apps_bar_grid)
                }

                else -> {
                    return
                }
            }

            // replace removes any menu already in frame_main_menu, so repeated loads leave one
            // child. commitAllowingStateLoss does not throw after state is saved, but the change
            // can be lost if the activity is restored.
            transaction.replace(
                R.id.frame_main_menu, newMenu
            ).commitAllowingStateLoss()

            // The commit is asynchronous, so the title may update before the new menu appears.
            textTitle?.text = strTitle
        }
        catch (ex: Exception) {
        }
    }

    override fun onDestroyView() {
        dimBackground?.visibility = View.GONE
        // Hides the title with INVISIBLE rather than GONE, which keeps its layout space.
        if (LayoutProvider.isLandscapeOrientation(requireActivity() as MainActivity)) {
            textTitle?.visibility = View.INVISIBLE
        }
        else {
            // The page is read again here. If the saved page changed while the menu was open, this
            // branch may differ from the one taken in onViewCreated. The else branch then touches
            // a null textTitle and does nothing.
            when (config?.loadConfigCurrentPage()) {
                PageType.NAVIGATION_MAP, PageType.NAVIGATION_ROUTE, PageType.NAVIGATION_PREVIEW -> {
                    // Uses binding, so this step must stay before _binding is cleared below.
                    binding.frameMenuHeaderContainer.visibility = View.GONE
                }

                else -> {
                    textTitle?.visibility = View.INVISIBLE
                }
            }
        }

        // Restores each status-bar element only when its snapshot shows it was visible before this
        // menu opened.
        if (isFabButton) {
            (requireActivity() as MainActivity).setStatusBarState(false, true)
        }

        if (isFabOption) {
            (requireActivity() as MainActivity).setStatusBarState(true, true)
        }

        // Releases the view binding before the superclass call. Any later access through binding
        // throws.
        _binding = null
        super.onDestroyView()
    }
}
