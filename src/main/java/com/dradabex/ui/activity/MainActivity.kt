package com.dradabex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.dradabex.account.KeycodeType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dradabex.R
import com.dradabex.billing.BillingManager
import com.dradabex.databinding.ActivityMainBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.extension.preference.SpeechPrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.notification.NotifyAppType
import com.dradabex.notification.NotifyEntity
import com.dradabex.notification.NotifyType
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.content.PageSizeType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.manager.NavigationManager
import com.dradabex.ui.activity.manager.SharedManager
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.shared.navbar.NavbarFragment
import com.dradabex.config.BuildVariant
import com.dradabex.dto.LicenseValidationResult
import com.dradabex.license.LicenseManager
import com.dradabex.license.LicenseStatusReceiver
import unnamed.MultiStepSuspendLambda
import com.dradabex.ui.shared.dialog.AppDialogFragment
import com.dradabex.ui.shared.dialog.InfoDialogFragment
import com.dradabex.ui.shared.nested.NestedBarFragment
import com.dradabex.ui.shared.menu.MainMenu
import com.dradabex.ui.shared.security.LockFragment
import com.dradabex.ui.shared.topbar.StatusBarFragment
import unnamed.MessageFragment
import unnamed.MainActivityStartupCoroutine
import unnamed.MessageRepository
import unnamed.PhoneStatusCollector
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.GoogleMapAdapter
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.OsmMapFragment
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.ui.activity.content.FabType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.AccountProvider
import com.dradabex.ui.page.car.CarLogsFragment
import com.dradabex.ui.page.navigation.NavigationMapFragment
import com.dradabex.ui.page.navigation.NavigationRouteFragment
import com.dradabex.ui.page.navigation.NavigationTripsFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import android.widget.ImageView
import java.util.Calendar
import java.util.Locale

/**
 * The main screen: hosts the top bar, the navbar, the menus and the page container of
 * [ActivityMainBinding], and opens the pages.
 */
class MainActivity : AppCompatActivity(), PurchasesUpdatedListener {

    lateinit var binding: ActivityMainBinding

    private lateinit var configPrefs: ConfigPrefs

    /**
     * Opens the pages: records the page and shows its fragment through [setCurrentPage] and
     * [performNavigation]. Java callers read it as a field.
     */
    @JvmField
    val navigationManager = NavigationManager(this)

    /**
     * The subscription state of the premium pages; null until onCreate has run.
     */
    var billingManager: BillingManager? = null
        private set

    /**
     * Key of the message shown in frame_message (a phone message), null for other notifications.
     */
    var displayedMessageKey: String? = null
        private set

    private var textToSpeech: TextToSpeech? = null
    private lateinit var sharedManager: SharedManager
    private var licenseReceiver: LicenseStatusReceiver? = null
    private var isSpeechReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeHelper.getTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // appcompat 1.2 sets no view-tree owners; the Compose pages find them here.
        ViewTreeLifecycleOwner.set(window.decorView, this)
        window.decorView.setViewTreeSavedStateRegistryOwner(this)

        configPrefs = ConfigPrefs(this)
        keepScreenOn()
        billingManager = BillingManager(this, this)
        initTextToSpeech()
        loadMap()
        // A licensed variant opens the licence screen without a valid licence (a share through
        // MediaReceiveActivity starts here directly), and goes back to it once the validation finds it gone.
        if (BuildVariant.current(this).needsStartupValidation()) {
            if (LicenseManager(this).validateLicenseOffline() != LicenseValidationResult.Valid) {
                startActivity(Intent(this, LicenseActivity::class.java))
                return finish()
            }
            licenseReceiver = LicenseStatusReceiver.register(this) {
                startActivity(Intent(this, LicenseActivity::class.java))
                finish()
            }
        }
        if (savedInstanceState == null) showStartScreen()
        // The start's work: the notices, then Spotify and the background services, then the region
        // (I/O), and the disk and cache work (MultiStepSuspendLambda case 4: app sync, icon preload).
        for (stage in 0..1) lifecycleScope.launch(block = startupStage(stage))
        lifecycleScope.launch(Dispatchers.IO, block = startupStage(2))
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = MultiStepSuspendLambda(this, null, 4) as suspend CoroutineScope.() -> Unit)
        // Media shared with the app (MediaReceiveActivity) come with the start intent or a new one.
        sharedManager = SharedManager(this, lifecycleScope) { navigateToMediaPlayer() }
        sharedManager.handleSharedMediaIntent(intent)
        // lite area: each message the notification listener keeps comes up as an alert.
        lifecycleScope.launch { MessageRepository.eventFlow.collect(PhoneStatusCollector(this@MainActivity, 4)) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        sharedManager.handleSharedMediaIntent(intent)
    }

    override fun onDestroy() {
        licenseReceiver?.unregister()
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    /**
     * A purchase made from a premium page is acknowledged here; a failed one changes nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != 0 || purchases == null) return
        for (purchase in purchases) {
            if (purchase.purchaseState == 1) {
                billingManager?.acknowledgePurchase(purchase) { }
            }
        }
    }

    /**
     * Where a page goes: LOCK takes the whole screen (frame_screen) and every other page the split
     * layout of nested bar, page and overlap frames.
     */
    fun getPageLayoutMode(): PageSizeType {
        return when (configPrefs.loadConfigCurrentPage()) {
            PageType.LOCK -> PageSizeType.SCREEN
            else -> PageSizeType.NESTED
        }
    }

    /**
     * Records the page being opened; the navigation manager calls this before [performNavigation].
     * The navbar's highlight and home icon follow the page.
     */
    fun setCurrentPage(page: PageType) {
        configPrefs.storeConfigCurrentPage(page)
        (supportFragmentManager.findFragmentById(R.id.fragment_navbar) as? NavbarFragment)?.let {
            it.menuAdapter?.updateSelection(page)
            it.updateHomeIcon(page)
        }
    }

    /**
     * Shows a page fragment in the frame its layout mode gives: FULL in frame_container, SCREEN in
     * frame_screen, NESTED in frame_page, or in frame_overlap when it overlaps the page (the
     * map-based pages). The fragments of the last page's overlays are cleared first, and a plain
     * page that is replaced is removed in a transaction of its own before the new one is added (a
     * page overlapped by a map page stays, without its view, so that hidden it takes none of the
     * broadcasts, such as the map menu's MENU_UPDATE, that its view's receivers would): a
     * page clears the status bar's shared buttons (frame_fab, frame_fab_option) in onDestroyView,
     * which must run before the new page sets its listeners on them.
     */
    fun performNavigation(fragment: Fragment, overlap: Boolean = false) {
        clearTransientFragments()
        val mode = getPageLayoutMode()
        if (mode == PageSizeType.NESTED) {
            supportFragmentManager.findFragmentById(R.id.frame_page)?.let {
                val under = supportFragmentManager.beginTransaction()
                if (overlap) under.setMaxLifecycle(it, Lifecycle.State.CREATED) else under.remove(it)
                under.commitAllowingStateLoss()
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        when (mode) {
            PageSizeType.FULL -> transaction.replace(R.id.frame_container, fragment)
            PageSizeType.SCREEN -> transaction.replace(R.id.frame_screen, fragment)
            PageSizeType.NESTED -> {
                transaction.replace(if (overlap) R.id.frame_overlap else R.id.frame_page, fragment)
                // The map pages overlap the page and show the map behind them, so the page hides.
                binding.framePage.visibility = if (overlap) View.GONE else View.VISIBLE
                // The module's page bar stands beside the page, and beside the map pages in
                // landscape; the home pages have none.
                val page = configPrefs.loadConfigCurrentPage()
                if (page == PageType.HOME_DASH || page == PageType.HOME_RECAP ||
                        (overlap && !LayoutProvider.isLandscapeOrientation(this))) {
                    supportFragmentManager.findFragmentById(R.id.frame_nested)?.let { transaction.remove(it) }
                } else {
                    transaction.replace(R.id.frame_nested, NestedBarFragment())
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Removes what belongs to the page being left: a full-screen page, an overlapping page, an open
     * menu and its dim layers.
     */
    fun clearTransientFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (id in intArrayOf(R.id.frame_screen, R.id.frame_overlap)) {
            supportFragmentManager.findFragmentById(id)?.let { transaction.remove(it) }
        }
        transaction.commitAllowingStateLoss()
        removeMenuFragments()
        binding.frameDimPage?.visibility = View.GONE
    }

    /**
     * Shows or hides the bars around the page: status bar, header, navbar and its shadow.
     */
    fun setBarsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.fragmentStatusBar.visibility = visibility
        binding.fragmentHeader?.visibility = visibility
        setBottomBarVisible(visible)
    }

    /**
     * Shows or hides only the navbar and its shadow.
     */
    fun setBottomBarVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.fragmentNavbar.visibility = visibility
        binding.viewShadowNavbar.visibility = visibility
    }

    /**
     * Keeps the screen on or lets it sleep, as the keep-screen-on setting says.
     */
    fun keepScreenOn() {
        if (configPrefs.loadConfigKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Starts the main screen anew, so that layout, direction and theme settings take effect.
     */
    fun restartMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    /**
     * Day and night changed (or the map settings did): the theme is chosen again, and the screen
     * starts anew when that turns it from day to night or back.
     */
    fun applyDayNightTheme() {
        val wasDay = ThemeHelper.isDayTheme()
        ThemeHelper.getTheme(this)
        if (ThemeHelper.isDayTheme() != wasDay) {
            restartMainActivity()
        }
    }

    /**
     * The frame the map view lives in, behind the pages. Callers read it under this name (Java:
     * getGetFrameMapContainer()).
     */
    val getFrameMapContainer: FrameLayout
        get() = binding.frameMapContainer

    /**
     * Closes the message shown in frame_message.
     */
    fun hideMessage() {
        displayedMessageKey = null
        removeFragmentIn(R.id.frame_message)
    }

    /**
     * Adds a notification to the list and shows it in frame_message (MessageFragment reads it
     * back as the current message). [viewed] marks it as already seen in the list.
     */
    @JvmOverloads
    fun showNotification(
        type: NotifyType,
        title: String?,
        body: String?,
        time: Long,
        viewed: Boolean,
        ref: String? = null,
        notifyAppType: NotifyAppType? = null,
        sourcePackage: String? = null,
        messageKey: String? = null
    ) {
        val entity = NotifyEntity(type, title, body, time, sourcePackage, notifyAppType, messageKey, ref)
        entity.notifyViewed = viewed
        NotificationProvider.addMessageToNotifications(this, entity)
        NotifyPrefs(this).storeNotificationMessage(entity)
        displayedMessageKey = messageKey
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_message, MessageFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Shows the whole text of a data cell (long press on a gauge or weather value).
     */
    fun showDataInfoDialog(textView: TextView) {
        InfoDialogFragment(textView.text.toString()).show(supportFragmentManager, "info_dialog")
    }

    /**
     * Opens the app chooser for the slot that ApplicationProvider.setSelectApp recorded.
     */
    fun loadSelectApp() {
        AppDialogFragment().show(supportFragmentManager, "app_dialog")
    }

    /**
     * Speaks [text] (navigation instructions, bubbles) once the speech engine is ready; a
     * language without speech data tells the user once (MISSING_TTS).
     */
    fun speakOut(text: String) {
        if (isSpeechReady) {
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "dradabex_speech")
        }
    }

    fun stopSpeech() {
        textToSpeech?.stop()
    }

    /**
     * Writes [text] spoken by the speech engine to [file] (news articles read aloud); [onDone] runs
     * on the main thread once the file is written, [onError] when the engine is not ready or fails.
     * A [locale] sets the engine's language first.
     */
    fun synthesizeSpeechToFile(text: String, file: java.io.File, utteranceId: String,
                               onDone: Function0<Any?>, onError: Function0<Any?>, locale: Locale?) {
        val tts = textToSpeech
        if (tts == null || !isSpeechReady) {
            onError.invoke()
            return
        }
        if (locale != null) tts.setLanguage(locale)
        tts.setOnUtteranceProgressListener(object : android.speech.tts.UtteranceProgressListener() {
            override fun onStart(id: String?) {}
            override fun onDone(id: String?) {
                if (id == utteranceId) runOnUiThread { onDone.invoke() }
            }
            @Deprecated("Deprecated in Java")
            override fun onError(id: String?) {
                if (id == utteranceId) runOnUiThread { onError.invoke() }
            }
        })
        if (tts.synthesizeToFile(text, Bundle(), file, utteranceId) != TextToSpeech.SUCCESS) {
            onError.invoke()
        }
    }

    private fun initTextToSpeech() {
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech?.setLanguage(Locale.getDefault())
                val supported = result != TextToSpeech.LANG_MISSING_DATA &&
                        result != TextToSpeech.LANG_NOT_SUPPORTED
                SpeechPrefs(this).storeTextToSpeechLang(supported)
                isSpeechReady = supported
                if (!supported) {
                    NotificationProvider.notifyApp(this, NotifyAppType.MISSING_TTS)
                }
            }
        }
    }

    /**
     * Opens the lock screen for account [id] in mode [type] (new keycode, select, connect...);
     * without them the lock screen takes the current account and its own mode.
     */
    fun lockScreen(id: Int = -1, type: KeycodeType? = null, skipTracking: Boolean = false) {
        navigationManager.setCurrent(PageType.LOCK, skipTracking)
        navigationManager.navigate(LockFragment(id, type))
    }

    /**
     * Locks the car again (offered where a screen lock is required): any open dialog closes and the
     * lock screen opens for the current account.
     */
    fun logout() {
        removeDialog(true)
        lockScreen()
    }

    /**
     * The account on the lock screen is in (keycode or its device): the first login is done, the
     * lock screen closes and the start page opens, as the start would have opened it.
     */
    fun login() {
        AccountPrefs(this).storeAccountInitialLogin(false)
        hideScreen()
        updateToolbarAccount()
        openStartPage()
    }

    /**
     * Shows the current account (name and photo) in the status bar again.
     */
    fun updateToolbarAccount() {
        (supportFragmentManager.findFragmentById(R.id.fragment_status_bar) as? StatusBarFragment)
            ?.updateAccountInfo()
    }

    /**
     * Shows or hides (keeping its space) the status bar's button for the page: the guide button
     * when [isGuide], else the drag handle.
     */
    fun setStatusBarState(isGuide: Boolean, isVisible: Boolean) {
        (supportFragmentManager.findFragmentById(R.id.fragment_status_bar) as? StatusBarFragment)
            ?.setGuideVisibility(isGuide, isVisible)
    }

    /**
     * Closes the open dialogs (bottom sheets, and the picker page in frame_cover); [allowStateLoss]
     * when called while the state may already be saved.
     */
    fun removeDialog(allowStateLoss: Boolean = false) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                if (allowStateLoss) fragment.dismissAllowingStateLoss() else fragment.dismiss()
            }
        }
        removeFragmentIn(R.id.frame_cover)
        binding.frameCover.visibility = View.GONE
    }

    fun navigateToLock() = navigationManager.navigateToLock()
    fun navigateToHomeDash() = navigationManager.navigateToHomeDash()
    fun navigateToHomeRecap() = navigationManager.navigateToHomeRecap()
    fun navigateToNavigationMap() = navigationManager.navigateToNavigationMap()
    fun navigateToNavigationRoute() = navigationManager.navigateToNavigationRoute()
    fun navigateToNavigationPlaces() = navigationManager.navigateToNavigationPlaces()
    fun navigateToNavigationStats() = navigationManager.navigateToNavigationStats()
    fun navigateToNavigationTrips() = navigationManager.navigateToNavigationTrips()
    /** Rebuilds the navigation log (the trips page, fragment_navigation_log) after a menu update. */
    fun refreshNavigationLog() = navigationManager.navigateToNavigationTrips()
    fun navigateToNavigationPreview() = navigationManager.navigateToNavigationPreview()
    fun navigateToMediaPlayer() = navigationManager.navigateToMediaPlayer()
    fun navigateToMediaMic() = navigationManager.navigateToMediaMic()
    fun navigateToMediaSources() = navigationManager.navigateToMediaSources()
    fun navigateToPhoneContacts() = navigationManager.navigateToPhoneContacts()
    fun navigateToPhoneCalls() = navigationManager.navigateToPhoneCalls()
    fun navigateToCarUser() = navigationManager.navigateToCarUser()
    /** The player's AUTO_START: starts media playback, as the toolbar's receiver does. */
    fun handleStartupActions() = com.dradabex.provider.MediaProvider.playMedia(this)
    /** The car accounts page (CarUserFragment lists the accounts). */
    fun navigateToCarAccount() = navigationManager.navigateToCarUser()
    fun navigateToCarLogs() = navigationManager.navigateToCarLogs()
    fun navigateToAppsTools() = navigationManager.navigateToAppsTools()
    fun navigateToAppsRecent() = navigationManager.navigateToAppsRecent()
    fun navigateToAppsGrid() = navigationManager.navigateToAppsGrid()
    fun navigateToSettingGeneral() = navigationManager.navigateToSettingGeneral()
    fun navigateToCarDisplay() = navigationManager.navigateToCarDisplay()
    fun navigateToServiceTemp() = navigationManager.navigateToServiceTemp()
    fun navigateToHomeAlerts() = navigationManager.navigateToHomeAlerts()
    fun navigateToMediaAudio() = navigationManager.navigateToMediaAudio()
    fun navigateToMediaVideo() = navigationManager.navigateToMediaVideo()
    fun navigateToPhoneFiles() = navigationManager.navigateToPhoneFiles()
    fun navigateToCarGauge() = navigationManager.navigateToCarGauge()
    fun navigateToCarUnit() = navigationManager.navigateToCarUnit()
    fun navigateToServiceBubble() = navigationManager.navigateToServiceBubble()
    fun navigateToSettingData() = navigationManager.navigateToSettingData()

    /**
     * A page opens: the status bar's two floating buttons are cleared (the page sets its own with
     * [setFab] / [setFabOption]) and the action panel (frame_action) is shown, or hidden when
     * [create] is false (the map pages, which have their own controls).
     */
    fun toggleAction(create: Boolean = true) {
        findViewById<FrameLayout>(R.id.frame_fab)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.frame_fab_option)?.visibility = View.GONE
        binding.frameAction.visibility = if (create) View.VISIBLE else View.GONE
    }

    /**
     * Shows the status bar's main floating button as [type] (search, call, close) and returns its
     * frame for the page's click listener; null while the status bar has no view.
     */
    fun setFab(type: FabType): FrameLayout? {
        val frameFab = findViewById<FrameLayout>(R.id.frame_fab) ?: return null
        val frameContent = findViewById<FrameLayout>(R.id.frame_fab_content) ?: return null
        val iconFab = findViewById<ImageView>(R.id.image_view_fab) ?: return null
        LayoutProvider.setFab(this, type, frameFab, frameContent, iconFab)
        frameFab.visibility = View.VISIBLE
        return frameFab
    }

    /**
     * Shows the status bar's option button with the icon of [option] and returns its frame for the
     * page's click listener; null while the status bar has no view.
     */
    fun setFabOption(option: OptionType): FrameLayout? {
        val frameFabOption = findViewById<FrameLayout>(R.id.frame_fab_option) ?: return null
        val iconFabOption = findViewById<ImageView>(R.id.image_view_fab_option) ?: return null
        LayoutProvider.setFabOption(this, iconFabOption, option)
        frameFabOption.visibility = View.VISIBLE
        return frameFabOption
    }

    /**
     * Shows or hides the main floating button; with [isResults] (a result list on the page) the
     * option button follows it.
     */
    fun showHideFab(toShow: Boolean, isResults: Boolean = false) {
        val visibility = if (toShow) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.frame_fab)?.visibility = visibility
        if (isResults) findViewById<FrameLayout>(R.id.frame_fab_option)?.visibility = visibility
    }

    /**
     * Explains a value of the page (a gauge, a counter) in the info sheet.
     */
    fun showInfo(message: String) {
        InfoDialogFragment(message).show(supportFragmentManager, "info_dialog")
    }

    /**
     * Opens or closes the menu of the current page, as the status bar's menu button does.
     */
    fun showMenu() {
        (supportFragmentManager.findFragmentById(R.id.fragment_status_bar) as? StatusBarFragment)?.toggleMenu()
    }

    /**
     * The page's settings live in its menu (car display: the car photo and logo).
     */
    fun openSettingsMenu() {
        showMenu()
    }

    /**
     * Shows [alert]: a bottom sheet (DialogFragment) as a dialog, a picker page (colour, calendar,
     * account) over the screen in frame_cover until [removeDialog]. Opened from a menu ([keepMenu]
     * false) the menu closes first; opened from a page it stays as it is.
     */
    fun loadOptionDialog(alert: Fragment, keepMenu: Boolean = false) {
        if (!keepMenu) removeMenuFragments()
        if (alert is DialogFragment) {
            alert.show(supportFragmentManager, alert.javaClass.simpleName)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_cover, alert)
                .commitAllowingStateLoss()
            binding.frameCover.visibility = View.VISIBLE
        }
    }

    /**
     * The day picked in the agenda dialog filters the list of the page that opened it (trips or
     * car logs).
     */
    fun updateCalendar(calendar: Calendar) {
        when (val page = supportFragmentManager.findFragmentById(R.id.frame_page)) {
            is NavigationTripsFragment -> page.filterLogByDate(calendar)
            is CarLogsFragment -> page.filterHistoryByDate(calendar)
        }
    }

    /**
     * True while the alerts page is the current page.
     */
    fun checkIfNotificationsIsOpen(): Boolean {
        return configPrefs.loadConfigCurrentPage() == PageType.HOME_ALERTS
    }

    /**
     * True while the media page (MediaFragment) is the page shown; the media fixture then leaves
     * the video to it.
     */
    fun isMediaPageAdded(): Boolean =
        supportFragmentManager.findFragmentById(R.id.frame_page) is com.dradabex.ui.page.media.MediaFragment

    /**
     * A tap on the playing video: the bars around the page hide (full-screen video) or come back.
     */
    fun mediaScreen() {
        setBarsVisible(binding.fragmentStatusBar.visibility != View.VISIBLE)
    }

    /**
     * The power-off button of the clock page: the launcher closes.
     */
    fun powerOff() {
        finishAndRemoveTask()
    }

    /**
     * Starts the store's purchase flow for the subscription [productId]; false when it could not
     * start (billing not ready, product unknown).
     */
    fun launchSubscriptionFlow(productId: String): Boolean {
        return billingManager?.launchBillingFlow(this, productId) ?: false
    }

    /**
     * A long press on the map's position marker: the point is stored and its place looked up
     * (LOC_POINT_RESULTS answers, and the map page offers to save it).
     */
    fun sendSavePoint(location: LatLng?) {
        if (location == null) return
        LocationPrefs(this).storeMapPointToSave(PointEntity(location))
        LocationProvider.sendApiRequest(this, ApiType.POINT)
    }

    /**
     * The map behind the map pages (frame_map_container): a Google map or an OSM map, as the map
     * provider setting says. [getMap] is the Google map (null for OSM), [getMapAdapter] the map
     * whichever it is, [getIsMapLoaded] true once it is ready.
     */
    var getMap: GoogleMap? = null
        private set
    var getMapAdapter: IMapAdapter? = null
        private set
    var getIsMapLoaded = false
        private set

    /**
     * Puts the map of the chosen provider into frame_map_container; the map pages draw on it once
     * it is ready.
     */
    fun loadMap() {
        getIsMapLoaded = false
        if (LocationPrefs(this).loadMapProvider() == MapProviderType.OSM.value) {
            val fragment = OsmMapFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_map_container, fragment)
                .commitAllowingStateLoss()
            fragment.getMapAsync { mapView -> onMapLoaded(null, OsmMapAdapter(mapView)) }
        } else {
            val mapView = MapView(this)
            binding.frameMapContainer.removeAllViews()
            binding.frameMapContainer.addView(mapView)
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
                    Lifecycle.Event.ON_START -> mapView.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                    else -> {}
                }
            })
            mapView.getMapAsync { map -> onMapLoaded(map, GoogleMapAdapter(map, mapView)) }
        }
    }

    private fun onMapLoaded(map: GoogleMap?, adapter: IMapAdapter) {
        getMap = map
        getMapAdapter = adapter
        getIsMapLoaded = true
        // A user's gesture and each camera move go to the map page shown (frame_overlap).
        val mapPage = { supportFragmentManager.findFragmentById(R.id.frame_overlap)?.takeIf { it.view != null } }
        adapter.setOnCameraMoveStartedListener { reason ->
            if (reason == IMapAdapter.REASON_GESTURE) {
                when (val page = mapPage()) {
                    is NavigationMapFragment -> page.handleMapGesture()
                    is NavigationRouteFragment -> page.handleMapGesture()
                }
            }
        }
        adapter.setOnCameraMoveListener { (mapPage() as? NavigationMapFragment)?.handleMapCamera() }
        updateMapStyles()
    }

    /**
     * Applies the map style settings (day/night colours) to the map.
     */
    fun updateMapStyles() {
        getMapAdapter?.setMapStyle(this)
    }

    /**
     * Closes the open menu (portrait, narrow or wide frame) and its dim layer; the page stays.
     */
    fun removeMenuFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (id in intArrayOf(R.id.frame_menu_port, R.id.frame_menu_narrow, R.id.frame_menu_wide)) {
            supportFragmentManager.findFragmentById(id)?.let { transaction.remove(it) }
        }
        transaction.commitAllowingStateLoss()

        binding.frameDimPort?.visibility = View.GONE
        binding.frameDimNarrow?.visibility = View.GONE
        binding.frameDimWide?.visibility = View.GONE
        // The status bar holds the menu as closed too, so one tap on its menu button opens it again.
        (supportFragmentManager.findFragmentById(R.id.fragment_status_bar) as? StatusBarFragment)?.let {
            it.menuExpanded = false
            it.view?.findViewById<ImageView>(R.id.image_view_menu)?.setImageResource(R.drawable.ic_fab_menu_down)
        }
    }

    /**
     * The status bar's menu button expanded the menu: the current page's menu (MainMenu, which
     * also shows its dim layer) opens in the menu frame in use (portrait, or landscape narrow /
     * wide by the page size).
     */
    fun updateMenuFragments() {
        val isLandscape = resources.configuration.orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val pageSize = getPageLayoutMode()
        val frame = when {
            !isLandscape -> R.id.frame_menu_port
            pageSize == PageSizeType.FULL -> R.id.frame_menu_wide
            else -> R.id.frame_menu_narrow
        }
        supportFragmentManager.beginTransaction().replace(frame, MainMenu(pageSize)).commitAllowingStateLoss()
    }

    /**
     * The navbar's selected module was tapped again: its menu opens or closes.
     */
    fun onMenuReselected() {
        showMenu()
    }

    /**
     * Shows or hides the action panel under the page (frame_action).
     */
    fun setActionsVisible(visible: Boolean) {
        binding.frameAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the system status and navigation bars, or hides them (full-screen media) until swiped
     * in.
     */
    fun showSystemBars(show: Boolean) {
        val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView) ?: return
        if (show) {
            controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior =
                androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Closes the snackbar shown in frame_snackbar.
     */
    fun hideSnackbar() {
        removeFragmentIn(R.id.frame_snackbar)
    }

    /**
     * Closes the full-screen layer in frame_screen (lite screen, clock, lock screen, sleep page) and
     * so shows the main screen again. With [animated] (the sleep pages, on waking) the layer fades
     * out, when the animation setting is on; the lite, clock and lock pages close it at once.
     */
    fun hideScreen(animated: Boolean = false) {
        val screen = supportFragmentManager.findFragmentById(R.id.frame_screen) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        if (animated && configPrefs.loadConfigUseAnimation()) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        transaction.remove(screen).commitAllowingStateLoss()
    }

    /**
     * Sets up a fragment swap of the bars (snackbar, messages) as the animation setting says: with
     * animations on, the fragments fade in and out.
     */
    fun prepareTransaction(transaction: FragmentTransaction) {
        if (configPrefs.loadConfigUseAnimation()) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    // Startup (the first commit's start work, unnamed/MainActivityStartupCoroutine)

    /** The config store the start reads the pending restart from. */
    @JvmField
    val unitPreferences = ConfigPrefs(this)

    @Suppress("UNCHECKED_CAST")
    private fun startupStage(stage: Int) =
        MainActivityStartupCoroutine(this, null, stage) as suspend CoroutineScope.() -> Unit

    private fun removeFragmentIn(containerId: Int) {
        supportFragmentManager.findFragmentById(containerId)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    // Service pages (svc): the toolbar's weather opens the service weather page, ServiceTempFragment
    // (ServiceWeatherFragment is its older twin).
    fun navigateToServiceWeather() = navigationManager.navigateToServiceTemp()
    // App area: the agenda and clock pages, which the app module's nested bar opens.
    fun navigateToAppAgenda() = navigationManager.navigateToAppAgenda()
    fun navigateToAppClock() = navigationManager.navigateToAppClock()
    // Settings, backup and premium: the settings pages the module bar opens.
    fun navigateToSettingSystem() = navigationManager.navigateToSettingSystem()
    fun navigateToSettingLayout() = navigationManager.navigateToSettingLayout()
    fun navigateToSettingPremium() = navigationManager.navigateToSettingPremium()
    fun navigateToSettingAbout() = navigationManager.navigateToSettingAbout()
    // phone area: the phone pages the navbars and the pages' own reloads open
    fun navigateToPhoneKeypad() = navigationManager.navigateToPhoneKeypad()
    fun navigateToPhoneStatus() = navigationManager.navigateToPhoneStatus()

    // --- shared (ui/shared dialogs) ---
    /** HomeDialogFragment's theme option: the fixed theme turns from day to night or back. */
    fun switchThemeMode() {
        configPrefs.storeConfigThemeMode(if (ThemeHelper.isDayTheme()) 1 else 0)
        applyDayNightTheme()
    }

    /** HomeDialogFragment's debug option: navigation runs simulated or on the real location. */
    fun switchSimulationMode() {
        val locationPrefs = LocationPrefs(this)
        locationPrefs.storeNavigationIsSimulation(!locationPrefs.loadNavigationIsSimulation())
    }

    // menu area: the page menu (MainMenu) reads the status bar's buttons before it hides them
    /** Visibility of the status bar's guide button when [isGuide], else of its drag handle. */
    fun getStatusBarVisibility(isGuide: Boolean): Int? {
        val statusBar = supportFragmentManager.findFragmentById(R.id.fragment_status_bar) as? StatusBarFragment
        return (if (isGuide) statusBar?.fabContent else statusBar?.dragHandle)?.visibility
    }

    // lite area: the lite page (AppClockFragment, the built twin of lite/LiteFragment) and the
    // sleep page (AppSleepFragment) take the whole screen in frame_screen; hideScreen closes them.
    fun showLiteScreen() = showScreen(com.dradabex.ui.page.app.AppClockFragment())
    fun navigateToLite() = showLiteScreen()
    fun showSleepScreen() = showScreen(com.dradabex.ui.page.app.AppSleepFragment())
    fun showMainScreen() = hideScreen()

    private fun showScreen(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        prepareTransaction(transaction)
        transaction.replace(R.id.frame_screen, fragment).commitAllowingStateLoss()
    }

    // MainActivity's receivers, unnamed/AppBroadcastReceiver by kind: 0 the news
    // auto-play's next article, 1 package removal, 2 screen on/off; registered for the activity's life.
    private val appReceivers = ArrayList<android.content.BroadcastReceiver>()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val filters = listOf(
            android.content.IntentFilter("com.dradabex.news.BROADCAST_PLAY_NEXT_ARTICLE"),
            android.content.IntentFilter(android.content.Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") },
            android.content.IntentFilter().apply {
                addAction(android.content.Intent.ACTION_SCREEN_ON)
                addAction(android.content.Intent.ACTION_SCREEN_OFF)
            })
        filters.forEachIndexed { kind, filter ->
            val receiver = unnamed.AppBroadcastReceiver(kind, this)
            com.dradabex.provider.ApplicationProvider.registerReceiver(this, receiver, filter)
            appReceivers.add(receiver)
        }
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                appReceivers.forEach { unregisterReceiver(it) }
                appReceivers.clear()
            }
        })
    }

    /**
     * The screen the app starts with (the screen receiver shows it again when the screen turns on):
     * the start page of the system settings (config_startup_page lists the navbar's modules in
     * order), opened as the navbar opens it; the setting "lite at start" opens the lite page over it.
     * A protected account gets the lock screen first, and its login opens the start page.
     */
    fun showStartScreen() {
        if (AccountProvider.checkAppAccess(this)) lockScreen() else openStartPage()
    }

    private fun openStartPage() {
        (supportFragmentManager.findFragmentById(R.id.fragment_navbar) as NavbarFragment)
            .openModule(ModuleType.values().getOrElse(configPrefs.loadConfigStartup()) { ModuleType.HOME })
        if (configPrefs.loadConfigLiteStartup()) showLiteScreen()
    }
}
