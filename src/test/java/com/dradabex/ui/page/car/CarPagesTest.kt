package com.dradabex.ui.page.car

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dradabex.composeTextColor
import com.android.billingclient.api.Purchase
import com.dradabex.R
import com.dradabex.extension.bluetooth.BluetoothStatus
import com.dradabex.extension.bluetooth.StatusEntity
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.obd2.Obd2Service
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.custom.gauge.DistanceView
import com.dradabex.ui.shared.dialog.option.HistoryOptionFragment
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdUnlockState
import unnamed.CallbackDispatcher
import unnamed.CarDataState
import unnamed.CarEngineClusterFragment
import unnamed.CarEngineFragment
import unnamed.ConnectionPhase
import unnamed.CoolantColors
import unnamed.Obd2StateHolder
import unnamed.RewardListener

/** The car module's pages and their menus, opened as MainActivity opens them. */
@RunWith(RobolectricTestRunner::class)
class CarPagesTest {
    private lateinit var activity: MainActivity

    @Before
    fun openMainScreen() {
        AdUnlockState.cachedPrefs = null
        Obd2StateHolder.carData.value = CarDataState()
        Obd2StateHolder.setPhase(ConnectionPhase.DISCONNECTED)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun forgetUnlock() {
        AdUnlockState.cachedPrefs = null
        BillingClient.resetForTest()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.frame_page)

    /** The main menu puts the page's menu in the menu frame; closing it removes the menu. */
    private fun openMenu(menu: Fragment): View {
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, menu).commitNow()
        return menu.requireView()
    }

    private fun closeMenu() {
        activity.removeMenuFragments()
        idle()
    }

    /** The list's row at [position], once the list is laid out. */
    private fun row(position: Int): View {
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_account)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    /** The car module's page bar opens the engine page (display, user, engine, ...). */
    private fun openEnginePage(): CarEngineFragment {
        activity.navigateToCarDisplay()
        idle()
        val bar = activity.supportFragmentManager.findFragmentById(R.id.frame_nested)!!
            .requireView().findViewById<RecyclerView>(R.id.recycler_nested_bar)
        bar.scrollToPosition(2)
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 1000)
        bar.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.frame_nested_item).performClick()
        idle()
        assertEquals(PageType.CAR_ENGINE, com.dradabex.extension.preference.ConfigPrefs(activity).loadConfigCurrentPage())
        return page() as CarEngineFragment
    }

    /** The watched ad's reward unlocks premium for a while, as the ad's callback does. */
    private fun earnAdReward() {
        RewardListener(0, activity, AtomicBoolean()).onUserEarnedReward(object : RewardItem {
            override fun getAmount() = 1
            override fun getType() = "unlock"
        })
    }

    private fun bondDevice(address: String, name: String) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices.orEmpty() + device)
    }

    @Test
    fun theChosenAdapterFeedsTheEngineClusterGauges() {
        val address = "00:11:22:33:44:55"
        bondDevice(address, "OBDII")
        // The ELM327 adapter answers on the socket the service opens.
        val socket = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            .getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        val fromService = shadowOf(socket).outputStreamSink
        val toService = shadowOf(socket).inputStreamFeeder
        val adapterThread = Thread {
            try {
                val command = StringBuilder()
                while (true) {
                    val c = fromService.read()
                    if (c == -1) break
                    if (c != '\r'.code) { command.append(c.toChar()); continue }
                    val reply = when (command.toString()) {
                        "0100" -> "41 00 08 00 00 00"   // only PID 05, the coolant temperature
                        "0105" -> "41 05 7B"
                        else -> "OK"
                    }
                    command.setLength(0)
                    toService.write((reply + "\r\r>").toByteArray())
                    toService.flush()
                }
            } catch (e: Exception) {
                // the service closed the socket
            }
        }.apply { isDaemon = true; start() }
        earnAdReward()

        // Select device is a premium feature: the store's subscription (the stand-in's test call).
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, listOf(Purchase(
            """{"productId":"${activity.getString(R.string.subscription_monthly_product_id)}","purchaseState":0,""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t"}""", "sig")))
        activity.billingManager!!.querySubscriptionStatus()
        waitFor { PremiumPrefs(activity).loadConfigIsSubscribed() }
        assertTrue(PremiumPrefs(activity).loadConfigIsSubscribed())

        val engine = openEnginePage()
        assertEquals(listOf("OBDII"), engine.bondedDevices.map { (it as unnamed.DeviceEntry).name })
        // Select device opens the picker over the page; the adapter's row is tapped where it shows.
        // (Compose's run-wide main dispatcher may still count a message of an earlier test as posted.)
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
        engine.requireView().findViewById<View>(R.id.button_car_engine_select).performClick()
        waitFor { Snapshot.sendApplyNotifications(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        var views = listOf(picker)
        while (views.none { it is ViewRootForTest }) views = views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }
        val row = views.filterIsInstance<ViewRootForTest>().single().semanticsOwner.getAllSemanticsNodes(true)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.endsWith("OBDII") == true }
        assertTrue("${row.boundsInWindow}", picker.isShown && row.boundsInWindow.height >= 48f)
        // The row's click, as a tap on it runs it.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val started = generateSequence { shadowOf(activity.application).nextStartedService }
            .first { it.hasExtra(Obd2Service.EXTRA_DEVICE_ADDRESS) }
        assertEquals(address, started.getStringExtra(Obd2Service.EXTRA_DEVICE_ADDRESS))
        val service = Robolectric.buildService(Obd2Service::class.java, started).create().startCommand(0, 1)
        waitFor { engine.isConnected.value == true }
        // The page's readings take the theme's text colour, not Compose's default black on the dark page.
        waitFor { Snapshot.sendApplyNotifications(); composeTextColor(engine.requireView(), "Coolant") != null }
        assertEquals(activity.getColor(R.color.th_dark_emphasis), composeTextColor(engine.requireView(), "Coolant"))

        // The cluster button shows on the 1280x720 screen with a word, at a size a finger can tap.
        val launch = engine.requireView().findViewById<TextView>(R.id.button_car_engine_launch_cluster)
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        val at = IntArray(2).also { launch.getLocationInWindow(it) }
        assertTrue("${launch.width}x${launch.height} at ${at[0]},${at[1]}", launch.text.isNotEmpty() && launch.isShown && launch.width >= 48 &&
            launch.height >= 48 && at[1] >= 0 && at[1] + launch.height <= 720)
        launch.performClick()
        idle()
        val cluster = activity.supportFragmentManager.findFragmentById(R.id.frame_screen) as CarEngineClusterFragment
        val coolant = cluster.requireView().findViewById<TextView>(R.id.text_cluster_coolant)
        waitFor { coolant.text.endsWith(": 83°") }
        service.destroy()
        adapterThread.interrupt()

        assertTrue(coolant.text.toString(), coolant.text.endsWith(": 83°"))
        assertEquals(CoolantColors.NORMAL, coolant.currentTextColor)
    }

    /** The gauge's distance ruler labels each whole unit at its full tick, also where the locale writes a decimal comma. */
    @Test
    fun theDistanceRulerLabelsWholeUnitsAtTheirTicksWhereTheLocaleWritesAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            ConfigPrefs(activity).storeConfigDistanceUnit(true)
            val view = DistanceView(activity)
            view.layout(0, 0, 600, 100)
            view.distance = 2300f
            val labels = mutableMapOf<String, Float>()
            val ticks = mutableListOf<Pair<Float, Float>>()
            view.onDraw(object : Canvas() {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (paint === view.tickLabelPaint) labels[text] = x }
                override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { if (paint === view.tickPaint) ticks += startX to startY }
            })
            // 2,3 km: the full ticks are 2 and 3 beside the centre, unlabelled, then 1 and 4.
            val fullTicks = ticks.filter { it.second == ticks.minOf { t -> t.second } }.map { it.first }
            assertTrue("$labels", labels.keys.containsAll(listOf("1.0", "4.0")))
            assertTrue("$labels at $fullTicks", labels.values.all { x -> fullTicks.any { Math.abs(it - x) < 0.5f } })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun choosingADeviceStartsNothingWithoutAnUnlockAndTheClusterNeedsAConnection() {
        bondDevice("AA:BB:CC:00:00:02", "Zeta")
        bondDevice("AA:BB:CC:00:00:01", "Alpha")
        val engine = openEnginePage()
        // Bonded devices are listed by name.
        assertEquals(listOf("Alpha", "Zeta"), engine.bondedDevices.map { (it as unnamed.DeviceEntry).name })

        CallbackDispatcher(engine, 21).invoke(1)
        assertNull(generateSequence { shadowOf(activity.application).nextStartedService }
            .firstOrNull { it.hasExtra(Obd2Service.EXTRA_DEVICE_ADDRESS) })

        engine.requireView().findViewById<View>(R.id.button_car_engine_launch_cluster).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.frame_screen))
    }

    @Test
    fun coolantColoursFollowTheTemperatureBands() {
        Obd2StateHolder.setPhase(ConnectionPhase.CONNECTED)
        val engine = openEnginePage()
        engine.requireView().findViewById<View>(R.id.button_car_engine_launch_cluster).performClick()
        idle()
        val cluster = activity.supportFragmentManager.findFragmentById(R.id.frame_screen) as CarEngineClusterFragment
        val coolant = cluster.requireView().findViewById<TextView>(R.id.text_cluster_coolant)
        for ((celsius, colour) in listOf(116 to CoolantColors.HOT, 115 to CoolantColors.WARM, 105 to CoolantColors.WARM,
                104 to CoolantColors.NORMAL, 70 to CoolantColors.NORMAL, 69 to CoolantColors.COLD)) {
            Obd2StateHolder.publish(0x05, listOf(celsius + 40))
            activity.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
            idle()
            assertEquals("$celsius", colour, coolant.currentTextColor)
        }
        // No reading: the text is cleared.
        cluster.updateCoolant(CarDataState())
        assertEquals("", coolant.text.toString())
    }

    @Test
    fun accountsAreAddedChosenForTheLogsAndRemoved() {
        AccountProvider.checkDefaultAccount(activity)
        activity.navigateToCarUser()
        idle()
        // Added from the menu as the status bar's menu button opens it; the page then shows anew
        // with the menu closed, and one tap on the button opens the menu again.
        val menuButton = activity.findViewById<View>(R.id.frame_menu)
        menuButton.performClick()
        idle()
        activity.findViewById<View>(R.id.linear_setting_car_account_add).performClick()
        idle()
        val accounts = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_account)
        assertEquals(2, accounts.adapter!!.itemCount)
        menuButton.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_menu_port) is com.dradabex.ui.shared.menu.MainMenu)
        closeMenu()
        // Both rows show on the 1280x720 screen (a row as tall as the list left room for one).
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        assertEquals(2, accounts.childCount)

        // The second account's history is chosen: the logs page lists that account's days.
        File(activity.filesDir, "2").mkdirs()
        File(activity.filesDir, "2/2026-12-01.json.txt").writeText("[]")
        row(1).findViewById<View>(R.id.frame_account_history).performClick()
        idle()
        assertTrue(page() is CarLogsFragment)
        assertEquals(2, CarPrefs(activity).loadAccountHistoryUser())
        waitFor { page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_history).adapter != null }
        assertEquals(1, page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_history).adapter!!.itemCount)

        // Removed through its option sheet.
        activity.navigateToCarUser()
        idle()
        row(1).performLongClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("account_option")!!
        // Remove and reset hold their words at a tappable height on the 1280x720 screen.
        val sheetRoot = sheet.requireView().rootView
        sheetRoot.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        sheetRoot.layout(0, 0, 1280, 720)
        for (id in listOf(R.id.option_account_remove, R.id.option_account_reset)) {
            val option = sheet.requireView().findViewById<ViewGroup>(id)
            assertTrue(option.isShown && option.height >= 56 && (option.getChildAt(0) as TextView).text.isNotEmpty())
        }
        sheet.requireView().findViewById<View>(R.id.option_account_remove).performClick()
        idle()
        assertEquals(1, page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_account).adapter!!.itemCount)
        assertEquals(listOf(1), AccountPrefs(activity).loadAccountList()!!.map { it!!.accountId })
        assertTrue(!File(activity.filesDir, "2").exists())
    }

    @Test
    fun theOwnerAloneMayRemoveAccountsAndOnlyOthers() {
        AccountProvider.checkDefaultAccount(activity)
        AccountProvider.createNewAccount(activity)
        activity.navigateToCarUser()
        idle()
        // The owner's own sheet offers no removal.
        row(0).performLongClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("account_option")!!
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.option_account_remove).visibility)

        // Signed in as the second user: the list shows that user only and the menu cannot add.
        AccountPrefs(activity).storeAccountCurrentUser(2)
        activity.navigateToCarUser()
        idle()
        assertEquals(1, page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_account).adapter!!.itemCount)
        assertEquals(View.GONE, openMenu(CarUserMenu()).findViewById<View>(R.id.linear_setting_car_account_add).visibility)
    }

    @Test
    fun theLogsMenuSwitchDecidesWhetherActionsAreRecorded() {
        CarPrefs(activity).storeCarHistoryEnable(false)
        activity.navigateToCarLogs()
        idle()
        val menu = openMenu(CarLogsMenu())
        InsightProvider.storeAction(activity, ActionType.OPEN_APP, 1_000L, "Maps", "org.maps")
        assertNull(InsightPrefs(activity).loadAction())

        menu.findViewById<View>(R.id.linear_car_history_enable).performClick()
        assertTrue(menu.findViewById<CompoundButton>(R.id.cb_car_history_enable).isChecked)
        InsightProvider.storeAction(activity, ActionType.OPEN_APP, 2_000L, "Maps", "org.maps")
        assertEquals(2_000L, InsightPrefs(activity).loadAction()!!.actionTime)
    }

    @Test
    fun theUnitMenuSwitchesTheMemoryUnit() {
        activity.navigateToCarUnit()
        idle()
        val unit = { page()!!.requireView().findViewById<TextView>(R.id.text_car_device_unit01).text.toString() }
        val (gigabytes, megabytes) = activity.getString(R.string.car_device_gb) to activity.getString(R.string.car_device_mb)
        val before = unit()

        openMenu(CarUnitMenu()).findViewById<View>(R.id.linear_car_device_show_giga).performClick()
        closeMenu()
        // Closing the changed menu sends MENU_UPDATE, and the page opens again with the other unit.
        assertEquals(if (before == gigabytes) megabytes else gigabytes, unit())
    }

    @Test
    fun theCarDisplayShowsTheCarDescribedInItsMenu() {
        activity.navigateToCarDisplay()
        idle()
        val menu = openMenu(CarDisplayMenu())
        menu.findViewById<EditText>(R.id.text_edit_car_display_desc_1).setText("Roadster")
        menu.findViewById<EditText>(R.id.text_edit_car_display_desc_2).setText("2019")
        menu.findViewById<EditText>(R.id.text_edit_car_display_desc_3).setText("")
        closeMenu()

        val shown = page()!!.requireView()
        assertTrue(page() is CarDisplayFragment)
        assertEquals("Roadster", shown.findViewById<TextView>(R.id.text_car_display_desc_1).text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.text_car_display_desc_2).visibility)
        // A cleared third line is hidden.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.text_car_display_desc_3).visibility)
    }

    @Test
    fun aLongPressResetOfTheUploadedCarPhotoOffersTheUploadAgain() {
        val png = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png)
        CarPrefs(activity).storeCarDisplayPhoto(android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT))
        activity.navigateToCarDisplay()
        idle()
        val menu = openMenu(CarDisplayMenu())
        val label = menu.findViewById<TextView>(R.id.text_setting_car_upload)
        assertEquals(activity.getString(R.string.setting_car_display_long_reset), label.text.toString())

        menu.findViewById<View>(R.id.linear_setting_car_upload).performLongClick()

        assertNull(CarPrefs(activity).loadCarDisplayPhoto())
        assertEquals(activity.getString(R.string.setting_car_display_upload_max), label.text.toString())
    }

    @Test
    fun theCarDisplaysBluetoothButtonShowsOnceTheBluetoothStateIsStored() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .remove("pref_app_config_bluetooth").commit()
        activity.navigateToCarDisplay()
        idle()
        val button = page()!!.requireView().findViewById<View>(R.id.frame_network_feature_bluetooth)
        assertEquals(View.GONE, button.visibility)

        // The status bar stores the adapter's state and announces it.
        ConfigPrefs(activity).storeConfigBluetooth(StatusEntity(BluetoothStatus.ENABLED))
        activity.sendBroadcast(Intent("com.dradabex.device.BLUETOOTH_CHANGE"))
        idle()
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun theLogsDayIndexListsThatDaysLogsOnly() {
        // Logs on Monday 7 and 14, Wednesday 9 and Saturday 12 December 2026.
        File(activity.filesDir, "1").mkdirs()
        for (day in listOf("07", "09", "12", "14")) File(activity.filesDir, "1/2026-12-$day.json.txt").writeText("[]")
        activity.navigateToCarLogs()
        idle()
        val list = { page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_history) }
        waitFor { list().adapter != null }
        assertEquals(4, list().adapter!!.itemCount)

        val toc = page()!!.requireView().findViewById<ListView>(R.id.list_car_history_toc)
        val days = (0 until toc.adapter.count).map { toc.adapter.getView(it, null, toc) as TextView }
        assertEquals(listOf("Monday", "Wednesday", "Saturday"), days.map { it.text.toString() })
        days[0].performClick()
        idle()
        assertEquals(2, list().adapter!!.itemCount)
    }

    /** The sheet's window laid out on the 1280x720 screen. */
    private fun layOut(tag: String): View {
        idle()
        val root = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        root.rootView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST))
        root.rootView.layout(0, 0, 1280, root.rootView.measuredHeight)
        return root
    }

    /** Car › Logs opened, its first day's row once the list is laid out. */
    private fun firstLogRow(): View {
        activity.navigateToCarLogs()
        idle()
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_car_history)
        waitFor { list.adapter != null }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 600)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aDaysLogShowsEachActionAsARowWithItsWords() {
        File(activity.filesDir, "1").mkdirs()
        File(activity.filesDir, "1/2026-12-14.json.txt").writeText("""[{"actionTime":1000,"actionType":12,"actionParam1":"org.maps","actionParam2":"Maps"},""" +
            """{"actionTime":2000,"actionType":10,"actionParam1":"+331234","actionParam2":"Alice"}]""")
        firstLogRow().performClick()

        val actions = layOut("history_dialog").findViewById<RecyclerView>(R.id.recycler_history_file)
        waitFor { actions.adapter != null }
        layOut("history_dialog")
        assertEquals(2, actions.childCount)
        for (i in 0 until 2) {
            val row = actions.getChildAt(i)
            // Each action is one row, whole within the list (a column as tall as the list left room for one).
            assertTrue(row.isShown && row.height >= 56 && row.bottom <= actions.height)
            for (id in listOf(R.id.text_history_list_action, R.id.text_history_list_category, R.id.text_history_list_time))
                assertTrue(row.findViewById<TextView>(id).run { isShown && width > 0 && text.isNotEmpty() })
        }
    }

    @Test
    fun theAccountInfoAndPhotoSheetsShowTheirRowsWithTheirWordsAndBackSavesTheColour() {
        AccountProvider.checkDefaultAccount(activity)
        activity.navigateToCarUser()
        idle()
        row(0).findViewById<View>(R.id.frame_account_info).performClick()
        var sheet = layOut("account_info")
        for (id in listOf(R.id.option_account_name, R.id.option_account_email)) {
            val option = sheet.findViewById<ViewGroup>(id)
            assertTrue(option.isShown && option.height >= 48 && (option.getChildAt(0) as TextView).text.isNotEmpty())
        }
        // A tap on the name row shows its field and the Done button that closes it again.
        sheet.findViewById<View>(R.id.option_account_name).performClick()
        sheet = layOut("account_info")
        assertTrue(sheet.findViewById<View>(R.id.text_edit_account_name).isShown)
        val done = sheet.findViewById<ViewGroup>(R.id.frame_edit_account_name)
        assertTrue(done.isShown && done.height >= 48 && (done.getChildAt(0) as TextView).text.isNotEmpty())
        done.performClick()
        assertTrue(sheet.findViewById<View>(R.id.option_account_name).isShown)
        (activity.supportFragmentManager.findFragmentByTag("account_info") as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
        idle()

        row(0).findViewById<View>(R.id.frame_account_list).performClick()
        sheet = layOut("account_photo")
        val upload = sheet.findViewById<ViewGroup>(R.id.linear_option_photo_upload)
        assertTrue(upload.isShown && upload.height >= 48 && (upload.getChildAt(1) as TextView).text.isNotEmpty())
        val colours = listOf(R.id.frame_account_color_1, R.id.frame_account_color_8).map { sheet.findViewById<View>(it) }
        assertTrue(colours.all { it.isShown && it.width >= 48 && it.height >= 48 })
        // Colour 5 picked, then Back closes the sheet: the account keeps colour 5.
        sheet.findViewById<View>(R.id.frame_account_color_5).performClick()
        (activity.supportFragmentManager.findFragmentByTag("account_photo") as androidx.fragment.app.DialogFragment).dialog!!.onBackPressed()
        idle()
        assertEquals(5, AccountProvider.getAccountById(activity, 1)!!.accountColor)
    }

    @Test
    fun aNameTypedInTheInfoSheetAfterTheScreenIsRecreatedIsSavedWhenItCloses() {
        AccountProvider.checkDefaultAccount(activity)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.navigateToCarUser()
        idle()
        row(0).findViewById<View>(R.id.frame_account_info).performClick()
        idle()
        // A rotation rebuilds the screen and the open sheet; the name typed then is kept on Back.
        controller.recreate()
        idle()
        activity = controller.get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("account_info") as androidx.fragment.app.DialogFragment
        sheet.requireView().findViewById<EditText>(R.id.text_edit_account_name).setText("Eve")
        sheet.dialog!!.onBackPressed()
        idle()
        assertEquals("Eve", AccountProvider.getAccountById(activity, 1)!!.accountFullName)
    }

    /** An account's colour and its Remove, each on a sheet that a rotation rebuilt, still act on that account. */
    @Test
    fun theAccountSheetsStillActOnTheirAccountAfterTheScreenIsRecreated() {
        AccountProvider.checkDefaultAccount(activity)
        AccountProvider.createNewAccount(activity)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun recreated(tag: String): androidx.fragment.app.DialogFragment {
            idle()
            controller.recreate()
            idle()
            activity = controller.get()
            return activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
        }
        activity = controller.get()
        activity.navigateToCarUser()
        idle()
        row(0).findViewById<View>(R.id.frame_account_list).performClick()
        val photo = recreated("account_photo")
        photo.requireView().findViewById<View>(R.id.frame_account_color_5).performClick()
        photo.dialog!!.onBackPressed()
        idle()
        assertEquals(5, AccountProvider.getAccountById(activity, 1)!!.accountColor)
        row(1).performLongClick()
        recreated("account_option").requireView().findViewById<View>(R.id.option_account_remove).performClick()
        idle()
        assertEquals(listOf(1), AccountPrefs(activity).loadAccountList()!!.map { it!!.accountId })
    }

    /** By day an account's More sheet, whose rows take the activity's theme, shows its words on a card of that theme. */
    @Test
    fun anAccountsMoreSheetReadsOnItsCardInTheDayTheme() {
        ConfigPrefs(activity).storeConfigThemeMode(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AccountProvider.checkDefaultAccount(activity)
        activity.navigateToCarUser()
        idle()
        row(0).findViewById<View>(R.id.button_account_more).performClick()
        val sheet = layOut("account_option")
        val card = (sheet.findViewById<View>(R.id.bottom_sheet_root).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        val reset = sheet.findViewById<ViewGroup>(R.id.option_account_reset).getChildAt(0) as TextView
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(reset.currentTextColor, card) >= 4.5)
    }

    @Test
    fun aLongPressOnADaysLogOffersDeleteAndDeletingRemovesIt() {
        File(activity.filesDir, "1").mkdirs()
        val log = File(activity.filesDir, "1/2026-12-14.json.txt").apply { writeText("[]") }
        firstLogRow().performLongClick()
        val delete = layOut("history_option").findViewById<ViewGroup>(R.id.option_history_delete)
        assertTrue("${delete.width}x${delete.height}", delete.isShown && delete.height >= 48)
        assertEquals(activity.getString(R.string.shared_content_delete), (delete.getChildAt(0) as TextView).text.toString())
        delete.performClick()
        idle()
        assertTrue(!log.exists())
    }

    /** A day's Delete, on a sheet that a rotation rebuilt, still deletes that day's log. */
    @Test
    fun aDaysLogDeleteSheetStillDeletesItsLogAfterTheScreenIsRecreated() {
        File(activity.filesDir, "1").mkdirs()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Opened by a long press on the day, and as the history list's row holder opens it.
        for (show in listOf({ firstLogRow().performLongClick() },
                { HistoryOptionFragment("2026-12-14.json.txt").show(activity.supportFragmentManager, "history_option") })) {
            val log = File(activity.filesDir, "1/2026-12-14.json.txt").apply { writeText("[]") }
            show()
            idle()
            controller.recreate()
            idle()
            activity = controller.get()
            activity.supportFragmentManager.findFragmentByTag("history_option")!!.requireView()
                .findViewById<View>(R.id.option_history_delete).performClick()
            idle()
            assertTrue(!log.exists())
        }
    }
}
