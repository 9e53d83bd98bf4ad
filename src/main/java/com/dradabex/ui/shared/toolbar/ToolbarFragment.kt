/*
 * Drives the app's top toolbar and navigation strip. It shows a clock refreshed every second,
 * Bluetooth, Wi‑Fi and weather indicators, the current account's colour and photo, and an
 * unread-notification badge, and it toggles the slide-down menu. Device and app events arrive
 * through one BroadcastReceiver that is registered in onCreateView and removed in onDestroyView.
 * The Bluetooth and Wi‑Fi handlers store the new reading in ConfigPrefs, rebroadcast a change
 * action and redraw their icon from the stored value. onViewCreated does the first refresh of each
 * indicator and wires clicks that delegate navigation and dialogs to the hosting MainActivity. The
 * view bindings exist only between onCreateView and onDestroyView, so the clock and receiver are
 * stopped before the bindings are cleared.
 */
package com.dradabex.ui.shared.toolbar

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.FragmentToolbarBinding
import com.dradabex.extension.bluetooth.BluetoothStatus
import com.dradabex.extension.bluetooth.StatusEntity
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.notification.NotifyAppType
import com.dradabex.notification.NotifyType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.DeviceProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.shared.dialog.AccountDialogFragment
import com.dradabex.ui.shared.dialog.HomeDialogFragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolbarFragment : Fragment() {
    private var _binding: FragmentToolbarBinding? = null
    /**
     * Non-null view of _binding. The !! throws if this is read before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * This and _menuBinding point at sub-layouts of the same inflated binding and share its
     * lifetime. Icons and frames are looked up inside them with findViewById.
     */
    private var _groupBinding: View? = null
    private val groupBinding get() = _groupBinding!!

    private var _menuBinding: View? = null
    private val menuBinding get() = _menuBinding!!

    /**
     * Every call to the host goes through this cast, so the fragment only works while attached to
     * MainActivity. While it is detached, activity is null and the cast throws.
     */
    private val mainContext: MainActivity get() = activity as MainActivity

    /**
     * Used only for the clock loop and separate from coroutineScope. The loop is stopped by
     * cancelling timeJob, not this scope.
     */
    private val scope = MainScope()
    /**
     * Handle to the running clock loop. stopTime cancels it and resets it to null.
     */
    private var timeJob: Job? = null

    private var fabButton: FrameLayout? = null
    private var fabOption: FrameLayout? = null
    private var textMenu: TextView? = null
    /**
     * True while the menu is slid down. menuClicked reads it to choose the direction, and each
     * slide method sets it first.
     */
    private var isMenuDown = false
    /**
     * Created in onCreateView before the receiver is registered, so the !! reads in the receiver
     * handlers find it set.
     */
    private var storage: ConfigPrefs? = null
    private var bubbleStorage: BubblePrefs? = null
    private var accountStorage: AccountPrefs? = null
    private var locationManager: LocationManager? = null

    /**
     * Filled by bluetoothIsNotSupported. It stays null until onViewCreated's first refresh runs,
     * and for good on a device without Bluetooth.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * registerServiceReceiver reads this to decide whether to listen for Bluetooth actions. It
     * keeps its initial false until detectBluetooth runs.
     */
    private var bluetoothIsNotSupported = false
    
    /**
     * Full opacity is used when the background is wanted, and 0.8 otherwise so that content behind
     * the overlay shows through.
     */
    fun switchNavbarOverlay(withOverlayBg: Boolean) {
        if (withOverlayBg) {
            binding.frameToolbarOverlay.alpha = 1.0f
        } else {
            binding.frameToolbarOverlay.alpha = 0.8f
        }
    }
    
    /**
     * Slides the menu up when it is currently down, and down otherwise.
     */
    fun menuClicked() {
        if (isMenuDown) {
            slideMenuUp()
        } else {
            slideMenuDown()
        }
    }



    /**
     * Stores the support result in the flag. As a side effect, the call also fills
     * bluetoothAdapter.
     */
    private fun detectBluetooth() {
        bluetoothIsNotSupported = bluetoothIsNotSupported()
    }

    /**
     * Returns true when there is no default adapter. The assignment made here is what
     * initBluetoothStatus relies on.
     */
    private fun bluetoothIsNotSupported(): Boolean {
        //Get the BluetoothAdapter - null is returned if the device doesn't support Bluetooth
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        return bluetoothAdapter == null
    }

    /**
     * Sets the starting status from the adapter's on/off state only. A live connection is reported
     * later by the receiver as CONNECTED.
     */
    private fun initBluetoothStatus() {
        //Device doesn't support Bluetooth
        if (bluetoothAdapter == null) return

        if (bluetoothAdapter!!.isEnabled) {
            updateBluetooth(BluetoothStatus.ENABLED)
        } else {
            updateBluetooth(BluetoothStatus.DISABLED)
        }
    }

    /**
     * Persists the status, announces it with the BLUETOOTH_CHANGE action, then redraws the icon
     * from storage so the icon matches what was saved.
     */
    private fun updateBluetooth(status: BluetoothStatus) {
        val reading = StatusEntity(status)
        ConfigPrefs(mainContext).storeConfigBluetooth(reading)
        val bluetoothIntent = Intent("com.dradabex.device.BLUETOOTH_CHANGE")
        mainContext.sendBroadcast(bluetoothIntent)
        setStatusBluetooth()
    }

    /**
     * Hides the Bluetooth frame when no reading has been stored yet. Otherwise it maps the stored
     * status to a theme attribute, for example CONNECTED resolves ic_connect_bluetooth_on.
     */
    private fun setStatusBluetooth() {
        if (storage!!.loadConfigBluetooth() == null) {
            groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_bluetooth).visibility = View.GONE
            return
        }

        // resolveAttribute fills this with the drawable id that the current theme assigns to the
        // attribute, so the icons follow the active theme.
        val resource = TypedValue()
        val reading = storage!!.loadConfigBluetooth()!!

        when (reading.status) {
            BluetoothStatus.DISABLED -> mainContext.theme.resolveAttribute(R.attr.ic_connect_bluetooth_off,resource, true)
            BluetoothStatus.ENABLED -> mainContext.theme.resolveAttribute(R.attr.ic_connect_bluetooth,resource, true)
            BluetoothStatus.CONNECTED -> mainContext.theme.resolveAttribute(R.attr.ic_connect_bluetooth_on,resource, true)
            else -> {}
        }
        groupBinding.findViewById<ImageView>(R.id.image_view_toolbar_bluetooth).setImageResource(resource.resourceId)
    }

    /**
     * Takes the NetworkInfo carried by NETWORK_STATE_CHANGED_ACTION and keeps only whether it is
     * connected.
     */
    private fun updateWifi(intent: Intent) {
        val networkInfo = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo?

        val isConnected = networkInfo!!.isConnected()

        // Storing comes before the redraw because setStatusWifi reads the flag back from storage
        // rather than from the intent.
        storage!!.storeConfigWifi(isConnected)
        val wifiIntent = Intent("com.dradabex.device.WIFI_CHANGE")
        mainContext.sendBroadcast(wifiIntent)

        setStatusWifi()
    }

    /**
     * Draws from the stored flag, so it works at startup before any broadcast has arrived.
     */
    private fun setStatusWifi() {
        val isConnected = storage!!.loadConfigWifi()

        val resource = TypedValue()

        if (isConnected) {
            mainContext.theme.resolveAttribute(R.attr.ic_connect_wifi, resource, true)
        } else {
            mainContext.theme.resolveAttribute(R.attr.ic_connect_wifi_off, resource, true)
        }

        groupBinding.findViewById<ImageView>(R.id.image_view_toolbar_wifi).setImageResource(resource.resourceId)
    }

    private fun updateGps() {
        // With no LocationManager, the comparison to true yields false, so GPS is stored as off.
        // Unlike Bluetooth and Wi‑Fi, no toolbar icon is redrawn here; only the value is stored
        // and GPS_CHANGE is broadcast.
        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

        ConfigPrefs(mainContext).storeConfigGps(isGpsEnabled)
        val gpsIntent = Intent("com.dradabex.device.GPS_CHANGE")
        mainContext.sendBroadcast(gpsIntent)
    }

    fun setToolbarAccount() {
        val currentAccount = accountStorage!!.loadAccountCurrentUser()
        // When no account matches the stored current-user id, the method returns and leaves the
        // colour and photo as they were.
        val account = AccountProvider.getAccountById(mainContext, currentAccount) ?: return
        val frameAccountColor = groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_account_color)
        AccountProvider.setAccountColor(frameAccountColor, account.accountColor)

        // An empty photo string hides the image so only the colour frame shows. Otherwise the
        // image is made visible before the photo is loaded into it.
        if (account.accountPhoto.isEmpty()) {
            groupBinding.findViewById<ImageView>(R.id.image_account_photo_toolbar).visibility = View.GONE
        } else {
            groupBinding.findViewById<ImageView>(R.id.image_account_photo_toolbar).visibility = View.VISIBLE
            LayoutProvider.retrieveUploadedProfile(this, account.accountPhoto, groupBinding.findViewById(R.id.image_account_photo_toolbar))
        }
    }

    /**
     * Preferences and LocationManager are set up before the receiver is registered because its
     * handlers read them. The layout is inflated afterwards, and both group views are taken from
     * that binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity as MainActivity)
        bubbleStorage = BubblePrefs(activity as MainActivity)
        accountStorage = AccountPrefs(activity as MainActivity)
        locationManager = (activity as MainActivity).getSystemService(Context.LOCATION_SERVICE) as LocationManager
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentToolbarBinding.inflate(inflater, container, false)
        _groupBinding = binding.frameToolbarGroup
        _menuBinding = binding.frameToolbarMenu

        return binding.root
    }

    /**
     * Starts the clock, runs the first refresh of every indicator on the main thread, then wires
     * clicks that mostly delegate to MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fabButton = view.findViewById(R.id.frame_fab)
        fabOption = view.findViewById(R.id.frame_fab_option)
        textMenu = (activity as MainActivity).findViewById(R.id.text_menu)

        initBars()
        setTime()

        // Launched in coroutineScope so that an exception in any refresh step reaches its handler,
        // and so that the work is cancelled in onDestroy.
        coroutineScope.launch(Dispatchers.Main) {
            setToolbarAccount()
            checkNotificationsForUpdates()
            // This sets bluetoothAdapter, which initBluetoothStatus just below needs.
            detectBluetooth()
            initBluetoothStatus()
            updateGps()
            updateWeather()
            setStatusWifi()
            // When Bluetooth is unsupported, initBluetoothStatus returns early. This final call is
            // then what hides the Bluetooth frame if no reading was ever stored.
            setStatusBluetooth()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_account).setOnClickListener {
            accessUserAccount()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_notify).setOnClickListener {
            notificationClick()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_notification_count).setOnClickListener {
            notificationClick()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_weather).setOnClickListener {
            (activity as MainActivity).navigateToServiceWeather()
        }

        binding.frameNavbarDashboard?.setOnClickListener {
            (activity as MainActivity).navigateToHome()
        }

        binding.frameNavbarDashboard?.setOnLongClickListener {
            val optionFragment = HomeDialogFragment()
            (activity as MainActivity).loadOptionDialog(optionFragment)
            // Returning true consumes the long press, so the click listener does not also navigate
            // home.
            true
        }
        
        // Tapping the overlay opens the system notification panel through toolbarSwipeDown.
        binding.frameToolbarOverlay.setOnClickListener {
            toolbarSwipeDown()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_time).setOnClickListener {
            (activity as MainActivity).navigateToLite()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_time).setOnLongClickListener {
            (activity as MainActivity).setScreenLayout()
            true
        }

        menuBinding.findViewById<FrameLayout>(R.id.frame_menu).setOnClickListener {
            menuClicked()
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_wifi).setOnClickListener {
            DeviceProvider.accessDeviceWifi(mainContext)
        }

        groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_bluetooth).setOnClickListener {
            DeviceProvider.accessDeviceBluetooth(mainContext)
        }
    }

    /**
     * Bar sizes are adjusted only in landscape. In portrait the layout's own sizes are kept.
     */
    private fun initBars() {
        if (LayoutProvider.isLandscapeOrientation(mainContext)) {
            LayoutProvider.setBarSize(mainContext, binding.frameNavbarDashboard)
            LayoutProvider.setBarSize(mainContext, binding.frameToolbarGuideNested, true)
        }
    }

    /**
     * When the lock-screen check requires it, the account dialog is shown first. Otherwise the
     * account page opens directly.
     */
    private fun accessUserAccount() {
        val isLockScreenByType = AccountProvider.checkRequiredLockScreen(activity as MainActivity)

        if (isLockScreenByType) {
            val optionFragment = AccountDialogFragment()
            (activity as MainActivity).loadOptionDialog(optionFragment, true)
        } else {
            (activity as MainActivity).navigateToCarAccount()
        }
    }

    private fun notificationClick() {
        NotificationProvider.markAllAsRead(activity as MainActivity)
        // Rerunning the badge check after marking everything read updates the badge before leaving
        // for the notifications page.
        checkNotificationsForUpdates()
        (activity as MainActivity).navigateToNotification()
    }

    private fun checkNotificationsForUpdates() {
        // While the notifications page is open, new arrivals are marked read at once and the badge
        // stays hidden.
        if ((activity as MainActivity).checkIfNotificationsIsOpen()) {
            NotificationProvider.markAllAsRead(activity as MainActivity)
            groupBinding.findViewById<FrameLayout>(R.id.frame_notification_count).visibility = View.GONE
            return
        }

        val notificationCount = NotificationProvider.getUnreadNotifications(mainContext)

        // 0 hides the badge, and 1 to 9 show the digit. Anything else, for example 12 or a
        // negative value, passes -1, so the badge reads +9.
        when (notificationCount) {
            0 -> groupBinding.findViewById<FrameLayout>(R.id.frame_notification_count).visibility = View.GONE
            in 1..9 -> notificationIsFull(notificationCount)
            else -> notificationIsFull(-1)
        }
    }

    private fun notificationIsFull(notificationCount: Int) {
        groupBinding.findViewById<FrameLayout>(R.id.frame_notification_count).visibility = View.VISIBLE

        // -1 is the sentinel sent by checkNotificationsForUpdates for counts above nine. Any other
        // value is shown as is.
        if (notificationCount == -1) {
            groupBinding.findViewById<TextView>(R.id.text_notification_count).text = "+9"
        } else {
            groupBinding.findViewById<TextView>(R.id.text_notification_count).text = notificationCount.toString()
        }
    }

    /**
     * Hides both floating action frames. It runs on every menu rebuild and on slideMenuUp(true).
     */
    private fun clearFabButtons() {
        fabButton?.visibility = View.GONE
        fabOption?.visibility = View.GONE
    }

    /**
     * Closes the menu: resets the flag, hides the backdrop, flips the toggle image, rebuilds the
     * title for the current page and asks the host to hide the menu. Passing clear = true also
     * hides the floating frames.
     */
    fun slideMenuUp(clear: Boolean = false) {
        isMenuDown = false

        showHideMenuBackground(false)
        LayoutProvider.showHideMenu(mainContext, menuBinding.findViewById(R.id.image_menu_toggle), true)
        // setupMenu runs after the backdrop is hidden and may show it again, so on a settings page
        // in portrait the backdrop stays visible.
        setupMenu()
        (activity as MainActivity).hideMenu()

        if (clear) clearFabButtons()
    }

    /**
     * Opens the menu. setupMenu is not called here, so the title stays as the last slideMenuUp
     * left it.
     */
    private fun slideMenuDown() {
        isMenuDown = true

        showHideMenuBackground(true)
        LayoutProvider.showHideMenu(mainContext, menuBinding.findViewById(R.id.image_menu_toggle), false)
        (activity as MainActivity).showMenu()
    }

    /**
     * Chooses the title from the stored current page. Each of the five settings pages gets its own
     * string and the settings layout; every other page gets the plain menu button.
     */
    private fun setupMenu() {
        clearFabButtons()
        val currentPage = ConfigPrefs(activity as MainActivity).loadConfigCurrentPage()
        val isSettingMenu = when (currentPage) {
            PageType.SETTING_GENERAL -> {
                binding.textMenu.text = (activity as MainActivity).getText(R.string.setting_general)
                true
            }
            PageType.SETTING_BEHAVIOUR -> {
                binding.textMenu.text = (activity as MainActivity).getText(R.string.setting_behaviour)
                true
            }
            PageType.SETTING_LAYOUT -> {
                binding.textMenu.text = (activity as MainActivity).getText(R.string.setting_layout)
                true
            }
            PageType.SETTING_PREMIUM -> {
                binding.textMenu.text = (activity as MainActivity).getText(R.string.setting_premium)
                true
            }
            PageType.SETTING_ABOUT -> {
                binding.textMenu.text = (activity as MainActivity).getText(R.string.settings_bar_about)
                true
            }
            else -> {false}
        }

        handleMenuLayout(isSettingMenu)
    }

    private fun handleMenuLayout(isSetting: Boolean) {
        if (isSetting) {
            val isLandscapeOrientation = LayoutProvider.isLandscapeOrientation(mainContext)

            // In landscape the menu button is INVISIBLE, which keeps its space. In portrait it is
            // GONE and the backdrop is shown instead.
            if (isLandscapeOrientation) {
                menuBinding.findViewById<FrameLayout>(R.id.frame_menu).visibility = View.INVISIBLE
                binding.textMenu.visibility = View.VISIBLE
            } else {
                menuBinding.findViewById<FrameLayout>(R.id.frame_menu).visibility = View.GONE
                binding.textMenu.visibility = View.VISIBLE
                showHideMenuBackground(true)
            }
        } else {
            menuBinding.findViewById<FrameLayout>(R.id.frame_menu).visibility = View.VISIBLE
            binding.textMenu.visibility = View.GONE
            showHideMenuBackground(false)
        }
    }

    private fun showHideMenuBackground(show: Boolean) {
        // The backdrop is used only in portrait, so landscape returns without touching it. The
        // safe calls cover layouts where view binding marks this view as optional.
        if (LayoutProvider.isLandscapeOrientation(mainContext)) return

        if (show) {
            binding.frameMenuBackground?.visibility = View.VISIBLE
            // Tapping the backdrop opens the system notification panel, like the toolbar overlay
            // does.
            binding.frameMenuBackground?.setOnClickListener {
                toolbarSwipeDown()
            }
        } else {
            binding.frameMenuBackground?.visibility = View.GONE
        }
    }

    /**
     * Builds one filter for every action that infoReceiver handles. Platform actions are added
     * only when their condition holds; the app's own actions are always added.
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()

        // onCreateView calls this before onViewCreated runs detectBluetooth, so the flag still
        // holds its initial value here.
        if (!bluetoothIsNotSupported) {
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        }
        // Location provider changes are heard only with fine location granted, and network state
        // changes only with Wi‑Fi state permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }

        filter.addAction("com.dradabex.location.service.LOC_SPEED_LIMIT")
        filter.addAction("com.dradabex.service.player.AUTO_START")
        filter.addAction("com.dradabex.notification.NOTIFICATION_ARRIVED")
        filter.addAction("com.dradabex.notification.NOTIFICATION_SNACKBAR")
        filter.addAction("com.dradabex.notification.NOTIFICATION_ERROR")
        filter.addAction("com.dradabex.service.bubble.PLAY_INIT")
        filter.addAction("com.dradabex.service.info.INFO_UPDATE")
        filter.addAction("com.dradabex.service.weather.WEATHER_UPDATE")

        // Registered through ApplicationProvider. The matching unregister is in onDestroyView.
        ApplicationProvider.registerReceiver(context, infoReceiver, filter)
    }

    private fun updateWeather() {
        // Shows the temperature only when one is stored and the show-on-top setting is on.
        // Otherwise the weather frame is hidden.
        if (WeatherPrefs(activity as MainActivity).loadWeatherInfoTemp() != null
            && WeatherPrefs(activity as MainActivity).loadWeatherOnTop()
        ) {
            groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_weather).visibility = View.VISIBLE
            val textTemp = groupBinding.findViewById<TextView>(R.id.text_toolbar_weather)
            textTemp.text = WeatherPrefs(activity as MainActivity).loadWeatherInfoTemp()
        } else {
            groupBinding.findViewById<FrameLayout>(R.id.frame_toolbar_weather).visibility = View.GONE
        }
    }

    /**
     * Posts the new-version notification at most once. It stops when the app is already on the
     * latest version or the check flag is set, and it sets that flag after notifying so later
     * INFO_UPDATE broadcasts stay silent.
     */
    private fun checkLatestInfo() {
        if (storage!!.loadConfigIsLatestVersion()) return
        if (storage!!.loadConfigIsLatestChecked()) return

        NotificationProvider.notifyApp(activity as MainActivity, NotifyAppType.NEW_VERSION)

        storage!!.storeConfigIsLatestChecked(true)
    }

    // ----- Bubble -----
    private fun playBubble() {
        // Broadcasts can arrive while the fragment is detached, and the casts below would then
        // throw.
        if (activity == null) return
        val bubble = bubbleStorage?.loadBubbleCurrent()
        // The stored bubble is cleared before it is checked, so each bubble is consumed once, even
        // one that lacks a field and is dropped.
        bubbleStorage?.storeBubbleCurrent(null)
        val title = bubble?.getTitle
        val text = bubble?.getBody
        val notifyType = bubble?.getType
        val accountId = bubble?.getRef

        // Title, body and type are required. The account reference may be null and is passed on as
        // is.
        if (text == null || title == null || notifyType == null) return

        val showBubbleNotification = bubbleStorage!!.loadBubbleNotification()
        (activity as MainActivity).showMessage(notifyType, title, text, System.currentTimeMillis(),
            showBubbleNotification, accountId)

        // Speaking is a separate preference from the notification flag, so a bubble can be shown
        // only, or shown and spoken.
        val speakOut = bubbleStorage!!.loadBubbleSpeak()

        if (speakOut) {
            (activity as MainActivity).speakOut(text)
        }
    }

    // ----- Speed limit -----
    private fun speedLimitViolation() {
        // Builds a warning from the stored speed-limit option and distance unit and shows it
        // through the host.
        val title = (context as MainActivity).getString(R.string.notify_speed_limit_title)
        var unit = (context as MainActivity).getString(R.string.frame_speedometer_km)
        val unitType = storage!!.loadConfigDistanceUnit()
        val notificationSpeed: Int

        // true = km/h, false = mph
        if (!unitType) {
            unit = (context as MainActivity).getString(R.string.frame_speedometer_mile)
        }
        val speedLimitOption = NotifyPrefs(context).loadNotificationSpeedLimit()

        // Options 1 to 9 map to 60 plus ten per step, so option 4 gives 90. Any other option
        // returns without a message.
        when (speedLimitOption) {
            1 -> notificationSpeed = 60
            2 -> notificationSpeed = 70
            3 -> notificationSpeed = 80
            4 -> notificationSpeed = 90
            5 -> notificationSpeed = 100
            6 -> notificationSpeed = 110
            7 -> notificationSpeed = 120
            8 -> notificationSpeed = 130
            9 -> notificationSpeed = 140
            else -> {
                return
            }
        }

        // The body string receives the speed first and then the unit, for example 90 and the km
        // string.
        val text = String.format((context as MainActivity).getString(R.string.notify_speed_limit_body),
            notificationSpeed, unit)

        (activity as MainActivity).showMessage(NotifyType.WARNING, title, text,
            System.currentTimeMillis(), true)
    }

    /**
     * Routes each registered action to its handler. Actions without a branch are ignored. Most
     * handlers reach groupBinding, so they depend on the receiver being unregistered before the
     * bindings are cleared.
     */
    private val infoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                // Transition states are mapped to their target, so TURNING_ON already shows
                // enabled and TURNING_OFF shows disabled.
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    when (bluetoothState) {
                        BluetoothAdapter.STATE_OFF -> updateBluetooth(BluetoothStatus.DISABLED)
                        BluetoothAdapter.STATE_TURNING_ON -> updateBluetooth(BluetoothStatus.ENABLED)
                        BluetoothAdapter.STATE_ON -> updateBluetooth(BluetoothStatus.ENABLED)
                        BluetoothAdapter.STATE_TURNING_OFF -> updateBluetooth(BluetoothStatus.DISABLED)
                        BluetoothAdapter.STATE_CONNECTED -> updateBluetooth(BluetoothStatus.CONNECTED)
                    }
                }
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.ERROR)) {
                        BluetoothAdapter.STATE_CONNECTED -> updateBluetooth(BluetoothStatus.CONNECTED)
                        // A dropped connection falls back to ENABLED rather than DISABLED.
                        BluetoothAdapter.STATE_DISCONNECTED -> updateBluetooth(BluetoothStatus.ENABLED)
                    }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> updateWifi(intent)
                "com.dradabex.location.service.LOC_SPEED_LIMIT" -> speedLimitViolation()
                "com.dradabex.service.player.AUTO_START" -> MediaProvider.playMedia(activity as MainActivity)
                "com.dradabex.service.info.INFO_UPDATE" -> checkLatestInfo()
                "com.dradabex.notification.NOTIFICATION_ARRIVED" -> checkNotificationsForUpdates()
                "com.dradabex.notification.NOTIFICATION_SNACKBAR" -> (activity as MainActivity).showSnackbar()
                "com.dradabex.notification.NOTIFICATION_ERROR" -> (activity as MainActivity).showError()
                "com.dradabex.service.bubble.PLAY_INIT" -> playBubble()
                "com.dradabex.service.weather.WEATHER_UPDATE" -> updateWeather()
                LocationManager.PROVIDERS_CHANGED_ACTION -> updateGps()
            }
        }
    }

    // ----- Screen overlay -----
    private fun toolbarSwipeDown() {
        // Opens the notification shade by calling StatusBarManager.expandNotificationsPanel
        // through reflection on the statusbar system service. Any failure in the lookup or the
        // call is swallowed, and the shade stays as it was.
        try {
            // 0 is PackageManager.PERMISSION_GRANTED. Without the permission the method returns
            // without doing anything.
            if (ContextCompat.checkSelfPermission(activity as MainActivity, Manifest.permission.EXPAND_STATUS_BAR) == 0) {
                val service = (activity as MainActivity).getSystemService("statusbar")
                val statusbarManager = Class.forName("android.app.StatusBarManager")
                val showSB = statusbarManager.getMethod("expandNotificationsPanel")
                showSB.invoke(service)
            } else {
                return
            }
        } catch (e: Exception) {}
    }

    // ----- Time -----
    private fun setTextTime() {
        // The pattern comes from the user's hour preference, and the current time is formatted in
        // the default locale.
        val currentTimeToDisplay = CalendarDate.getUserHourPreferenceShort(activity as MainActivity)
        val sdf = SimpleDateFormat(currentTimeToDisplay, Locale.getDefault())
        val currentTime = sdf.format(Date())
        groupBinding.findViewById<TextView>(R.id.time).text = currentTime
    }

    /**
     * Redraws the clock at once and then about every second on the main thread. The loop ends only
     * when timeJob is cancelled, because delay is where cancellation takes effect.
     */
    private fun setTime() {
        timeJob = scope.launch {
            while (true) {
                setTextTime()
                delay(1000L)
            }
        }
    }

    /**
     * Called from both onDestroyView and onDestroy. The second call does nothing because timeJob
     * is already null.
     */
    private fun stopTime() {
        timeJob?.cancel()
        timeJob = null
    }

    /**
     * Parent of the coroutines started in coroutineScope. Cancelling that scope in onDestroy
     * cancels this job and every child.
     */
    private val parentJob = Job()
    /**
     * Receives uncaught exceptions from coroutines launched in coroutineScope and prints them from
     * GlobalScope, so a failed refresh does not crash the app.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        @OptIn(DelicateCoroutinesApi::class)
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
            }
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }
    /**
     * Declared after parentJob and the handler because its initializer reads both, and properties
     * initialize in declaration order.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * When the fragment itself is destroyed, cancels the one-off refresh work and the clock.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        stopTime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is unregistered and the clock stopped before the bindings are nulled;
        // otherwise both could reach groupBinding and hit its !!.
        mainContext.unregisterReceiver(infoReceiver)
        stopTime()
        _menuBinding = null
        _groupBinding = null
        _binding = null
    }
}
