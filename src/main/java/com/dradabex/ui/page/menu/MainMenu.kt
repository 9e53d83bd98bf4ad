/*
 * MainMenu is a fragment shown as an overlay on its host activity, and it picks its menu content
 * from the saved current page. When its view is created, it finds the activity's fab frames, title
 * text and dim frame. It hides the fab frames, remembering which ones were visible, and puts a
 * page-specific menu fragment into its own frame. It then shows the dim layer and the title.
 * onDestroyView undoes this: it hides the dim layer and the title again and brings back only the
 * fab frames that were visible before.
 */
package com.dradabex.ui.page.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.MenuMainBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageSizeType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.page.app.AppBasicMenu
import com.dradabex.ui.page.app.AppLatestMenu
import com.dradabex.ui.page.app.AppListMenu
import com.dradabex.ui.page.car.CarAccountMenu
import com.dradabex.ui.page.car.CarDeviceMenu
import com.dradabex.ui.page.car.CarDisplayMenu
import com.dradabex.ui.page.car.CarGaugeMenu
import com.dradabex.ui.page.car.CarHistoryMenu
import com.dradabex.ui.page.home.HomeMenu
import com.dradabex.ui.page.lite.LiteMenu
import com.dradabex.ui.page.media.MediaAppMenu
import com.dradabex.ui.page.media.MediaAudioMenu
import com.dradabex.ui.page.media.MediaPlayerMenu
import com.dradabex.ui.page.media.MediaRecordMenu
import com.dradabex.ui.page.media.MediaVideoMenu
import com.dradabex.ui.page.navigation.NavListMenu
import com.dradabex.ui.page.navigation.NavLogMapMenu
import com.dradabex.ui.page.navigation.NavLogMenu
import com.dradabex.ui.page.navigation.NavMapMenu
import com.dradabex.ui.page.navigation.NavRouteMenu
import com.dradabex.ui.page.navigation.NavStatsMenu
import com.dradabex.ui.page.notify.NotificationMenu
import com.dradabex.ui.page.phone.PhoneDialMenu
import com.dradabex.ui.page.phone.PhoneFavMenu
import com.dradabex.ui.page.phone.PhoneListMenu
import com.dradabex.ui.page.phone.PhoneRecentMenu
import com.dradabex.ui.page.service.ServiceBubbleMenu
import com.dradabex.ui.page.service.ServiceWeatherMenu

/**
 * pageSize only decides which dim frame is used: FULL takes frame_dim_wide, and every other value,
 * including the default NESTED, takes frame_dim_narrow.
 */
class MainMenu(private val pageSize: PageSizeType = PageSizeType.NESTED) : Fragment() {
    private var _binding: MenuMainBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because _binding is null outside
     * that window and the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * This is created in onCreateView, and loadMainMenu dereferences it with !!, so the menu can
     * only be loaded after the view has been created.
     */
    private var config: ConfigPrefs? = null
    private var textTitle: TextView? = null

    private var dimBackground: FrameLayout? = null
    private var fabButton: FrameLayout? = null
    private var fabOption: FrameLayout? = null
    /**
     * These flags hold the fab frames' visibility from just before they were hidden, so
     * onDestroyView restores only the frames that were showing. A view that isn't found counts as
     * not visible and is never restored.
     */
    private var isFabButton = false
    private var isFabOption = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        // activity!! throws if the fragment is detached, and the cast throws if the host is not a
        // MainActivity; the whole class relies on that host.
        config = ConfigPrefs((this.activity!! as MainActivity))
        _binding = MenuMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fabButton = (this.activity!! as MainActivity).findViewById(R.id.frame_fab)
        fabOption = (this.activity!! as MainActivity).findViewById(R.id.frame_fab_option)
        textTitle = (this.activity!! as MainActivity).findViewById(R.id.text_menu)
        // For example, MainMenu(PageSizeType.FULL) dims with frame_dim_wide, while MainMenu() with
        // its NESTED default dims with frame_dim_narrow.
        dimBackground = if (pageSize == PageSizeType.FULL) {
            (this.activity!! as MainActivity).findViewById(R.id.frame_dim_wide)
        } else {
            (this.activity!! as MainActivity).findViewById(R.id.frame_dim_narrow)
        }

        // The flags must be read before the frames are hidden below. Reading them afterwards would
        // always give false, and the fab buttons would stay hidden after the menu closes.
        isFabButton = (fabButton != null && fabButton!!.visibility == View.VISIBLE)
        isFabOption = (fabOption != null && fabOption!!.visibility == View.VISIBLE)
        fabButton?.visibility = View.INVISIBLE
        fabOption?.visibility = View.INVISIBLE

        // textTitle is looked up above before this call, because loadMainMenu writes the chosen
        // title into it.
        loadMainMenu()

        dimBackground?.visibility = View.VISIBLE
        textTitle?.visibility = View.VISIBLE
        // Consume clicks so they don't reach the views behind the dim overlay
        dimBackground?.setOnClickListener { }
    }

    /**
     * The transaction is committed by the call chained onto replace after the when block, not on
     * the variable itself.
     */
    @SuppressLint("CommitTransaction")
    private fun loadMainMenu() {
        // Any exception raised in here is caught and dropped, including a null config, a detached
        // activity or a failed transaction. In that case no menu is placed and the title text is
        // left as it was.
        try {
            val transaction = childFragmentManager.beginTransaction()
            // Every branch of the when assigns menu, including else, so it needs no initial value.
            var menu: BaseMenu
            // Only the else branch leaves title empty, so a page type that isn't listed shows an
            // empty title.
            var title = ""
            // Each listed page type maps to one string resource for the title and one BaseMenu
            // subclass for the content. For example, PHONE_DIAL gives setting_phone_dial and
            // PhoneDialMenu.
            when (config!!.loadConfigCurrentPage()) {
                PageType.HOME -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_home)
                    menu = HomeMenu()
                }
                PageType.LITE -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_lite)
                    menu = LiteMenu()
                }
                PageType.NOTIFICATION -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_notification)
                    menu = NotificationMenu()
                }
                PageType.NAVIGATION_ROUTE -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_route)
                    menu = NavRouteMenu()
                }
                PageType.NAVIGATION_MAP -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_map)
                    menu = NavMapMenu()
                }
                PageType.NAVIGATION_LIST -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_list)
                    menu = NavListMenu()
                }
                PageType.NAVIGATION_STATS -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_stats)
                    menu = NavStatsMenu()
                }
                PageType.NAVIGATION_LOG -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_log)
                    menu = NavLogMenu()
                }
                PageType.NAVIGATION_LOG_MAP -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_nav_log_map)
                    menu = NavLogMapMenu()
                }
                PageType.MEDIA_PLAY -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_media_play)
                    menu = MediaPlayerMenu()
                }
                PageType.MEDIA_VIDEO -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_video_list)
                    menu = MediaVideoMenu()
                }
                PageType.MEDIA_AUDIO -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_audio_list)
                    menu = MediaAudioMenu()
                }
                PageType.MEDIA_RECORD -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_media_record)
                    menu = MediaRecordMenu()
                }
                PageType.MEDIA_APPS -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_media_app)
                    menu = MediaAppMenu()
                }
                PageType.PHONE_FAV -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_phone_fav)
                    menu = PhoneFavMenu()
                }
                PageType.PHONE_LIST -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_phone_all)
                    menu = PhoneListMenu()
                }
                PageType.PHONE_DIAL -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_phone_dial)
                    menu = PhoneDialMenu()
                }
                PageType.PHONE_RECENT -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_phone_recent)
                    menu = PhoneRecentMenu()
                }
                PageType.CAR_DISPLAY -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_car_display)
                    menu = CarDisplayMenu()
                }
                PageType.CAR_ACCOUNT -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_car_account)
                    menu = CarAccountMenu()
                }
                PageType.CAR_GAUGE -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_car_gauge)
                    menu = CarGaugeMenu()
                }
                PageType.CAR_DEVICE -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_car_device)
                    menu = CarDeviceMenu()
                }
                PageType.CAR_HISTORY -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_car_history)
                    menu = CarHistoryMenu()
                }
                PageType.SERVICE_WEATHER -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_weather)
                    menu = ServiceWeatherMenu()
                }
                PageType.SERVICE_BUBBLE -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_bubble)
                    menu = ServiceBubbleMenu()
                }
                PageType.APP_BASIC -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_app_basic)
                    menu = AppBasicMenu()
                }
                PageType.APP_LATEST -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_app_latest)
                    menu = AppLatestMenu()
                }
                PageType.APP_LIST -> {
                    title = (this.activity!! as MainActivity).getString(R.string.setting_app_all)
                    menu = AppListMenu()
                }
                else -> {
                    menu = HomeMenu()
                }
            }
            // Because this uses childFragmentManager, the menu fragment belongs to this fragment
            // and is removed along with it. replace swaps out whatever fragment frame_main_menu
            // already holds. commitAllowingStateLoss still commits after the host has saved its
            // state, and in that case the change may be lost on restore.
            transaction.replace(R.id.frame_main_menu, menu).commitAllowingStateLoss()
            // The commit above runs asynchronously, so the title may appear before the menu
            // fragment is attached.
            textTitle?.text = title
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // GONE is used here, while the fab frames were set to INVISIBLE in onViewCreated. This
        // hides the dim layer and the title so they no longer take up layout space.
        dimBackground?.visibility = View.GONE
        textTitle?.visibility = View.GONE

        // A fab frame that was already hidden before this menu opened stays hidden, so closing the
        // menu does not reveal controls another screen had turned off.
        if (isFabButton) {
            fabButton?.visibility = View.VISIBLE
        }
        if (isFabOption) {
            fabOption?.visibility = View.VISIBLE
        }
        // After this point the binding getter throws, so nothing may touch binding once the view
        // has been destroyed.
        _binding = null
    }
}
