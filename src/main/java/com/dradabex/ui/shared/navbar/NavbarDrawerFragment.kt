/*
 * Shows a draggable bottom sheet with one tappable frame per module and highlights the module that
 * owns the page saved as current. When the dialog view is created, the fragment binds the layout
 * and builds a ConfigPrefs from the hosting MainActivity. setupModuleFrames then reads the saved
 * page, uses isCurrentModule to pick each frame's selected state, and passes each frame to
 * setupModuleFrame, which resolves its themed icon, applies the label setting and wires the click.
 * A tap sends MainActivity to a fixed landing page for that module and then dismisses the sheet,
 * and tearing down the view posts a "drawer_dismissed" result to the parent fragment manager.
 */
package com.dradabex.ui.shared.navbar

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dradabex.R
import com.dradabex.databinding.FragmentNavbarDrawerBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import com.dradabex.ui.shared.dialog.DraggableBottomSheet

/**
 * Bottom sheet drawer showing all 8 modules
 */
class NavbarDrawerFragment : DraggableBottomSheet() {

    /**
     * Holds the binding only between onDialogViewCreated and onDestroyView. The non-null binding
     * getter throws if it is read outside that window.
     */
    private var _binding: FragmentNavbarDrawerBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable so that every read falls back through ?. once onDestroyView has cleared it.
     */
    private var configPrefs: ConfigPrefs? = null

    override fun getDialogContentLayoutId() = R.layout.fragment_navbar_drawer

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        _binding = FragmentNavbarDrawerBinding.bind(view)
        // This cast is unchecked and throws if the host is any other activity, unlike the safe
        // cast in handleModuleClick.
        configPrefs = ConfigPrefs(activity as MainActivity)

        // Setup each module frame
        setupModuleFrames()
    }

    private fun setupModuleFrames() {
        // Falls back to HOME_DASH when the prefs are gone or return no page, so Home is then the
        // selected frame.
        val currentPage = configPrefs?.loadConfigCurrentPage() ?: PageType.HOME_DASH

        // Home - Check if on Home page
        val isHomeSelected = isCurrentModule(currentPage, ModuleType.HOME)
        // Each of the eight calls follows the same pattern: the frame's four views, its base icon
        // attribute, its label, its module, and a selection flag computed just before the call.
        setupModuleFrame(
            binding.frameDrawerHome, binding.iconDrawerHome, binding.textDrawerHome,
            binding.imgViewDrawerHomeAccent,
            R.attr.ic_navbar_home, R.string.common_home, ModuleType.HOME,
            isHomeSelected
        )

        // Navigation - Check if on Navigation page
        val isNavigationSelected = isCurrentModule(currentPage, ModuleType.NAVIGATION)
        setupModuleFrame(
            binding.frameDrawerNavigation, binding.iconDrawerNavigation, binding.textDrawerNavigation,
            binding.imgViewDrawerNavigationAccent,
            R.attr.ic_navbar_navigation, R.string.navbar_nav, ModuleType.NAVIGATION,
            isNavigationSelected
        )

        // Media - Check if on Media page
        val isMediaSelected = isCurrentModule(currentPage, ModuleType.MEDIA)
        setupModuleFrame(
            binding.frameDrawerMedia, binding.iconDrawerMedia, binding.textDrawerMedia,
            binding.imgViewDrawerMediaAccent,
            R.attr.ic_navbar_media, R.string.navbar_media, ModuleType.MEDIA,
            isMediaSelected
        )

        // Phone - Check if on Phone page
        val isPhoneSelected = isCurrentModule(currentPage, ModuleType.PHONE)
        setupModuleFrame(
            binding.frameDrawerPhone, binding.iconDrawerPhone, binding.textDrawerPhone,
            binding.imgViewDrawerPhoneAccent,
            R.attr.ic_navbar_phone, R.string.navbar_phone, ModuleType.PHONE,
            isPhoneSelected
        )

        // Car - Check if on Car page
        val isCarSelected = isCurrentModule(currentPage, ModuleType.CAR)
        setupModuleFrame(
            binding.frameDrawerCar, binding.iconDrawerCar, binding.textDrawerCar,
            binding.imgViewDrawerCarAccent,
            R.attr.ic_navbar_car, R.string.navbar_car, ModuleType.CAR,
            isCarSelected
        )

        // Service - Check if on Service page
        val isServiceSelected = isCurrentModule(currentPage, ModuleType.SERVICE)
        setupModuleFrame(
            binding.frameDrawerService, binding.iconDrawerService, binding.textDrawerService,
            binding.imgViewDrawerServiceAccent,
            R.attr.ic_navbar_service, R.string.navbar_service, ModuleType.SERVICE,
            isServiceSelected
        )

        // App - Check if on App page
        val isAppSelected = isCurrentModule(currentPage, ModuleType.APP)
        setupModuleFrame(
            binding.frameDrawerApp, binding.iconDrawerApp, binding.textDrawerApp,
            binding.imgViewDrawerAppAccent,
            R.attr.ic_navbar_app, R.string.navbar_apps, ModuleType.APP,
            isAppSelected
        )

        // Setting - Check if on Setting page
        val isSettingSelected = isCurrentModule(currentPage, ModuleType.SETTING)
        setupModuleFrame(
            binding.frameDrawerSettings, binding.iconDrawerSettings, binding.textDrawerSettings,
            binding.imgViewDrawerSettingsAccent,
            R.attr.ic_navbar_setting, R.string.navbar_setting, ModuleType.SETTING,
            isSettingSelected
        )
    }

    /**
     * Maps a page to its owning module through explicit lists, so a PageType listed under no
     * branch leaves every frame unselected. For example, NAVIGATION_MAP is true only for
     * NAVIGATION. The when has no else, so adding a ModuleType value forces a new branch here and
     * in handleModuleClick.
     */
    private fun isCurrentModule(currentPage: PageType, module: ModuleType): Boolean {
        return when (module) {
            ModuleType.HOME -> currentPage == PageType.HOME_DASH || currentPage == PageType.HOME_RECAP || currentPage == PageType.HOME_ALERTS
            ModuleType.NAVIGATION -> currentPage == PageType.NAVIGATION_ROUTE ||
                                     currentPage == PageType.NAVIGATION_MAP ||
                                     currentPage == PageType.NAVIGATION_PLACES ||
                                     currentPage == PageType.NAVIGATION_QUESTS ||
                                     currentPage == PageType.NAVIGATION_LEAGUE ||
                                     currentPage == PageType.NAVIGATION_STATS ||
                                     currentPage == PageType.NAVIGATION_TRIPS ||
                                     currentPage == PageType.NAVIGATION_PREVIEW
            ModuleType.MEDIA -> currentPage == PageType.MEDIA_PLAYER ||
                               currentPage == PageType.MEDIA_AUDIO ||
                               currentPage == PageType.MEDIA_VIDEO ||
                               currentPage == PageType.MEDIA_MIC ||
                               currentPage == PageType.MEDIA_SOURCES ||
                               currentPage == PageType.MEDIA_NEWS ||
                               currentPage == PageType.MEDIA_RADIO
            ModuleType.PHONE -> currentPage == PageType.PHONE_CONTACTS ||
                               currentPage == PageType.PHONE_CALLS ||
                               currentPage == PageType.PHONE_KEYPAD ||
                               currentPage == PageType.PHONE_FILES ||
                               currentPage == PageType.PHONE_STATUS
            ModuleType.CAR -> currentPage == PageType.CAR_DISPLAY ||
                             currentPage == PageType.CAR_USER ||
                             currentPage == PageType.CAR_GAUGE ||
                             currentPage == PageType.CAR_UNIT ||
                             currentPage == PageType.CAR_LOGS ||
                             currentPage == PageType.CAR_ENGINE
            ModuleType.SERVICE -> currentPage == PageType.SERVICE_TEMP || currentPage == PageType.SERVICE_BUBBLE ||
                                  currentPage == PageType.SERVICE_UPDATE || currentPage == PageType.SERVICE_GUIDE
            ModuleType.APP -> currentPage == PageType.APP_TOOLS ||
                             currentPage == PageType.APP_RECENT ||
                             currentPage == PageType.APP_GRID ||
                             currentPage == PageType.APP_AGENDA ||
                             currentPage == PageType.APP_CLOCK
            ModuleType.SETTING -> currentPage == PageType.SETTING_GENERAL ||
                                 currentPage == PageType.SETTING_SYSTEM ||
                                 currentPage == PageType.SETTING_LAYOUT ||
                                 currentPage == PageType.SETTING_DATA ||
                                 currentPage == PageType.SETTING_PREMIUM ||
                                 currentPage == PageType.SETTING_DEVELOPER ||
                                 currentPage == PageType.SETTING_ABOUT
        }
    }

    private fun setupModuleFrame(
        frame: FrameLayout,
        icon: ImageView,
        text: TextView,
        accent: ImageView,
        iconAttr: Int,
        textRes: Int,
        module: ModuleType,
        isSelected: Boolean
    ) {
        // Selected frames swap to the matching "_on" attribute before the theme lookup.
        val actualIconAttr = if (isSelected) {
            getSelectedIconAttr(iconAttr)
        } else {
            iconAttr
        }

        val typedValue = TypedValue()
        // With resolveRefs set to true, the lookup follows attribute references so that resourceId
        // ends up as the final drawable id. If the theme does not define the attribute, resourceId
        // keeps its default of 0.
        frame.context.theme.resolveAttribute(actualIconAttr, typedValue, true)
        val iconRes = typedValue.resourceId

        text.setText(textRes)
        
        // Show text only when the navigation bar mode is 0
        val navigationBarMode = configPrefs?.loadConfigNavigationBar()
        // When configPrefs is null, the comparison is null == 0, which is false, so the label is
        // hidden.
        text.isVisible = (navigationBarMode == 0)

        // LayoutProvider gets the already resolved drawable id and the selection flag, so it
        // styles the selected frame with the "_on" icon.
        LayoutProvider.setDecoration(frame.context, SchemeType.NAVBAR, frame, text, icon, iconRes, accent, isSelected)

        // Navigation runs before dismiss(), while the fragment is still attached, so the activity
        // lookup in handleModuleClick can still succeed.
        frame.setOnClickListener {
            handleModuleClick(module)
            dismiss()
        }
    }

    /**
     * Maps each base navbar attribute to its "_on" variant. Any other attribute comes back
     * unchanged, so that frame keeps its normal icon even when selected.
     */
    private fun getSelectedIconAttr(baseIconAttr: Int): Int {
        return when (baseIconAttr) {
            R.attr.ic_navbar_home -> R.attr.ic_navbar_home_on
            R.attr.ic_navbar_navigation -> R.attr.ic_navbar_navigation_on
            R.attr.ic_navbar_media -> R.attr.ic_navbar_media_on
            R.attr.ic_navbar_phone -> R.attr.ic_navbar_phone_on
            R.attr.ic_navbar_car -> R.attr.ic_navbar_car_on
            R.attr.ic_navbar_service -> R.attr.ic_navbar_service_on
            R.attr.ic_navbar_app -> R.attr.ic_navbar_app_on
            R.attr.ic_navbar_setting -> R.attr.ic_navbar_setting_on
            else -> baseIconAttr
        }
    }

    /**
     * Returns without navigating when the fragment is detached or the host is not a MainActivity.
     * The click listener still calls dismiss() afterwards.
     */
    private fun handleModuleClick(module: ModuleType) {
        val mainActivity = activity as? MainActivity ?: return

        when (module) {
            // Each module always opens its fixed first page, not the page last visited there. For
            // example, tapping Media while on MEDIA_RADIO goes to the player.
            ModuleType.HOME -> mainActivity.navigateToHomeDash()
            ModuleType.NAVIGATION -> mainActivity.navigateToNavigationMap()
            ModuleType.MEDIA -> mainActivity.navigateToMediaPlayer()
            ModuleType.PHONE -> mainActivity.navigateToPhoneContacts()
            ModuleType.CAR -> mainActivity.navigateToCarDisplay()
            ModuleType.SERVICE -> mainActivity.navigateToServiceTemp()
            ModuleType.APP -> mainActivity.navigateToAppsTools()
            ModuleType.SETTING -> mainActivity.navigateToSettingGeneral()
        }
    }

    override fun onDestroyView() {
        // Posted on every view teardown, not only on user dismissals, and before the binding is
        // cleared. Listeners registered with the parent fragment manager under this key receive an
        // empty Bundle.
        parentFragmentManager.setFragmentResult("drawer_dismissed", Bundle())
        // Releasing the binding and prefs drops the references to the destroyed views and the
        // activity. After this, any binding access throws and prefs reads fall back to their
        // defaults.
        _binding = null
        configPrefs = null
        super.onDestroyView()
    }
}
