package com.dradabex.ui.page.app

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.application.AppEntity
import com.dradabex.application.LatestEntity
import com.dradabex.data.appcache.AppCacheDatabase
import com.dradabex.data.iconcache.IconCacheManager
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.InstallOptionFragment
import com.dradabex.ui.shared.dialog.option.LatestOptionFragment
import com.dradabex.ui.shared.dialog.option.MediaAppOptionFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app pages as the navbar and nested bar open them, and their menus' updates. */
@RunWith(RobolectricTestRunner::class)
class AppPagesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Each test gets its own application, so the shared database and icon cache are let go. */
    @After
    fun close() {
        AppCacheDatabase.instance?.close()
        AppCacheDatabase.instance = null
        IconCacheManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun launcherApp(packageName: String, label: String) {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val component = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        pm.setApplicationIcon(packageName, ColorDrawable(Color.GRAY))
    }

    /** The device calendar: a service in an hour and a trip in 100 days, answered inside the asked window. */
    class CalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val now = System.currentTimeMillis()
            val cursor = MatrixCursor(projection)
            listOf(arrayOf<Any?>(1L, "Service", null, "Garage", now + 3_600_000L, now + 7_200_000L, 0, 3L),
                arrayOf<Any?>(2L, "Trip", null, null, now + 100L * 86_400_000L, now + 101L * 86_400_000L, 1, 3L))
                .filter { it[4] as Long >= args!![0].toLong() && it[4] as Long <= args[1].toLong() }
                .forEach { cursor.addRow(it) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun open(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper until [done], giving the pages' IO work time to answer. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The rows a list shows, each bound by its adapter as the list would. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }
    }

    private fun texts(list: RecyclerView, textId: Int) = rows(list).map { it.itemView.findViewById<TextView>(textId).text.toString() }

    private fun closeMenu(activity: MainActivity, menu: Fragment) {
        activity.supportFragmentManager.beginTransaction().remove(menu).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGridListsTheLauncherAppsAndATappedAppOpensAndIsListedAsRecent() {
        launcherApp("com.example.maps", "Maps")
        launcherApp("com.example.clock", "Clock")
        val activity = open()
        // Before any launch the recent page says it has none.
        activity.navigateToAppsRecent()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_apps_latest).visibility == View.GONE }
        assertTrue(activity.findViewById<View>(R.id.linear_msg_no_latest_apps).isShown)
        assertEquals(activity.getString(R.string.apps_recent_empty), activity.findViewById<TextView>(R.id.text_msg_no_media_apps).text.toString())

        activity.navigateToAppsGrid()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_app_all).visibility == View.GONE }
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_apps_all)
        assertEquals(listOf("Clock", "Maps"), texts(grid, R.id.text_app_item))

        // The sort button flips the stored direction and lists the apps the other way round.
        activity.findViewById<View>(R.id.frame_option_app_all_sort).performClick()
        assertTrue(AppPrefs(activity).loadAppsListDesc())
        assertEquals(listOf("Maps", "Clock"), texts(grid, R.id.text_app_item))

        rows(grid)[0].itemView.performClick()
        assertEquals("com.example.maps", shadowOf(context).nextStartedActivity.component?.packageName)

        activity.navigateToAppsRecent()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_apps_latest).visibility == View.GONE }
        val recent = activity.findViewById<RecyclerView>(R.id.recycler_latest_app)
        assertEquals(View.VISIBLE, recent.visibility)
        assertEquals(listOf("Maps"), texts(recent, R.id.text_latest_app_item).distinct())

        // With recent apps listed, the recent menu's clear asks for confirmation first.
        val menu = AppRecentMenu()
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, menu).commitNow()
        activity.findViewById<View>(R.id.linear_setting_latest_app_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.parentFragmentManager.findFragmentByTag("confirm_remove_latest_apps") is ConfirmFragment)
    }

    @Test
    fun aToolsShortcutOpensTheInstalledAppOrOffersToInstallOne() {
        launcherApp("com.example.calculator", "Calculator")
        val activity = open()

        activity.navigateToAppsTools()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_app_basic).visibility == View.GONE }
        val tools = rows(activity.findViewById(R.id.recycler_apps_basic))
        fun tile(name: Int) = tools.first { it.itemView.findViewById<TextView>(R.id.text_basic_app_item).text == activity.getString(name) }.itemView

        // The calculator is found among the installed apps by its package name.
        tile(R.string.apps_calc).performClick()
        assertEquals("com.example.calculator", shadowOf(context).nextStartedActivity.component?.packageName)

        // No app takes a photo here: the install offer opens instead.
        tile(R.string.apps_camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("install_option") is InstallOptionFragment)
    }

    @Test
    fun theClockPageShowsTheTimeAndItsMenuSwitchesItToTheAnalogClock() {
        val activity = open()
        activity.navigateToAppClock()
        shadowOf(Looper.getMainLooper()).idle()

        val format = SimpleDateFormat(CalendarDate.getUserHourScreenPreference(activity, false), Locale.getDefault())
        val shown = activity.findViewById<TextView>(R.id.text_screen_saver_time).text.toString()
        assertTrue(shown == format.format(Date()) || shown == format.format(Date(System.currentTimeMillis() - 60_000)))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frame_lite_clock_digital).visibility)

        val menu = AppClockMenu()
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, menu).commitNow()
        activity.findViewById<View>(R.id.linear_lite_digital_clock).performClick()
        closeMenu(activity, menu)

        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_lite_clock_digital).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.constraint_lite_clock_analog).visibility)
    }

    @Test
    fun aTapOnTheDigitalClockClosesTheLiteScreen() {
        val activity = open()
        activity.showLiteScreen()
        shadowOf(Looper.getMainLooper()).idle()

        // A finger down and up on the middle of the digital clock, as the page receives it.
        val page = activity.findViewById<View>(R.id.constraint_lite)
        val clock = activity.findViewById<View>(R.id.frame_lite_clock_digital)
        val at = IntArray(2).also { clock.getLocationInWindow(it) }
        val origin = IntArray(2).also { page.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + clock.width / 2).toFloat()
        val y = (at[1] - origin[1] + clock.height / 2).toFloat()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_screen) == null)
    }

    @Test
    fun theAgendaListsTheCalendarEventsAndItsMenuWidensTheirWindow() {
        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR)
        val activity = open()
        val total = { activity.findViewById<TextView>(R.id.text_total_events_count).text.toString() }

        activity.navigateToAppAgenda()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_events).visibility == View.GONE }
        // One month ahead by default: the trip in 100 days is not read.
        assertEquals("1", total())
        val events = activity.findViewById<RecyclerView>(R.id.events_recycler_view)
        assertEquals(1, events.adapter!!.itemCount)

        // Six months ahead (the menu's last duration) brings it in once the menu closes.
        val menu = AppAgendaMenu()
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, menu).commitNow()
        activity.findViewById<Spinner>(R.id.spinner_calendar_duration).setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.dueUpdate)
        closeMenu(activity, menu)
        idleUntil { total() == "2" }
        assertEquals("2", total())
        assertEquals(2, events.adapter!!.itemCount)
        // Both rows show on the 1280x720 screen (a row as tall as the list left room for one).
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        assertEquals(2, events.childCount)
    }

    /** The agenda menu's duration opens its choices as rows a finger can tap, each with its words. */
    @Test
    fun theAgendaMenusDurationChoicesAreRowsAFingerCanTap() {
        val activity = open()
        activity.navigateToAppAgenda()
        activity.showMenu()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Spinner>(R.id.spinner_calendar_duration).performClick()
        val choices = shadowOf(context).latestPopupWindow.contentView
        choices.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 400, choices.measuredHeight)
        val first = (choices as ViewGroup).getChildAt(0) as TextView
        assertEquals(activity.resources.getStringArray(R.array.option_calendar_duration)[0], first.text.toString())
        assertTrue(first.height >= 48 * activity.resources.displayMetrics.density)
    }

    @Test
    fun aSpinnerPickThatReturnsToTheOpeningValueLeavesNoUpdateDue() {
        val activity = open()
        val menu = AppGridMenu()
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_menu_port, menu).commitNow()
        val spinner = activity.findViewById<Spinner>(R.id.spinner_app_all_col)
        val opening = spinner.selectedItemPosition

        spinner.setSelection(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.dueUpdate)
        assertEquals(4, AppPrefs(activity).loadAllAppGridCols())

        spinner.setSelection(opening)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(menu.dueUpdate)
    }

    /** A long press on an app in the grid offers hiding and uninstalling it, each a row a finger can tap, with its word. */
    @Test
    fun aLongPressOnAGridAppOffersItsOptionsAsRowsWithTheirWords() {
        launcherApp("com.example.maps", "Maps")
        val activity = open()
        activity.navigateToAppsGrid()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_app_all).visibility == View.GONE }
        rows(activity.findViewById(R.id.recycler_apps_all))[0].itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity.supportFragmentManager.findFragmentByTag("app_option") as DialogFragment).dialog!!.window!!.decorView
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1280, 720)
        for ((id, word) in listOf(R.id.option_app_hide to R.string.app_option_hide, R.id.option_app_uninstall to R.string.app_option_uninstall)) {
            val row = sheet.findViewById<ViewGroup>(id)
            assertTrue(row.isShown && row.height >= 48 * activity.resources.displayMetrics.density)
            assertEquals(activity.getString(word), (row.getChildAt(0) as TextView).text.toString())
        }
    }

    /** A long press on a recent app or a media source offers Remove as a row with its word, and removing takes it off the list. */
    @Test
    fun aLongPressOnARecentAppOrAMediaSourceOffersRemoveAndRemovingTakesItOff() {
        launcherApp("com.example.maps", "Maps")
        val activity = open()
        AppPrefs(activity).storeMediaAppList(arrayListOf(AppEntity("Maps", "com.example.maps", null, ArrayList())))
        activity.navigateToAppsGrid()
        idleUntil { activity.findViewById<View>(R.id.frame_progress_app_all).visibility == View.GONE }
        rows(activity.findViewById(R.id.recycler_apps_all))[0].itemView.performClick()
        fun removeFirst(listId: Int, tag: String, rowId: Int) {
            idleUntil { activity.findViewById<RecyclerView>(listId)?.adapter?.itemCount == 1 }
            rows(activity.findViewById(listId))[0].itemView.performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            sheet.layout(0, 0, 1280, 720)
            val row = sheet.findViewById<ViewGroup>(rowId)
            assertTrue(row.isShown && row.height >= 48 * activity.resources.displayMetrics.density)
            assertEquals(activity.getString(R.string.common_remove), (row.getChildAt(0) as TextView).text.toString())
            row.performClick()
            idleUntil { activity.findViewById<RecyclerView>(listId)?.let { !it.isShown || it.adapter?.itemCount == 0 } ?: true }
            assertFalse(activity.findViewById<RecyclerView>(listId)?.let { it.isShown && it.adapter?.itemCount == 1 } ?: false)
        }
        activity.navigateToAppsRecent()
        removeFirst(R.id.recycler_latest_app, "latest_option", R.id.option_app_latest_delete)
        activity.navigateToMediaSources()
        removeFirst(R.id.recycler_media_app, "media_app_option", R.id.option_media_app_delete)
    }

    /** A recent app's Remove sheet, rebuilt with the screen by a rotation, still removes that app. */
    @Test
    fun aRecentAppsRemoveSheetStillRemovesItAfterTheScreenIsRecreated() {
        launcherApp("com.example.maps", "Maps")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opened by a long press on the recent page, and as the recent apps' row holder opens it.
        for (show in listOf<(MainActivity) -> Unit>({ activity ->
            activity.navigateToAppsRecent()
            idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_latest_app)?.adapter?.itemCount == 1 }
            rows(activity.findViewById(R.id.recycler_latest_app))[0].itemView.performLongClick()
        }, { LatestOptionFragment("com.example.maps").show(it.supportFragmentManager, "latest_option") })) {
            AppPrefs(controller.get()).storeLatestApps(arrayListOf(LatestEntity(1L, 1, "Maps", "com.example.maps")))
            show(controller.get())
            shadowOf(Looper.getMainLooper()).idle()
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            (controller.get().supportFragmentManager.findFragmentByTag("latest_option") as DialogFragment)
                .requireView().findViewById<View>(R.id.option_app_latest_delete).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), AppPrefs(controller.get()).loadLatestApps()!!.map { it.packageName })
        }
    }

    /** An app's Hide and a media source's Remove, each on a sheet that a rotation rebuilt, still act on that app. */
    @Test
    fun theAppSheetsStillActOnTheirAppAfterTheScreenIsRecreated() {
        launcherApp("com.example.maps", "Maps")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun recreated(tag: String): View {
            shadowOf(Looper.getMainLooper()).idle()
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            return (controller.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        }
        controller.get().navigateToAppsGrid()
        idleUntil { controller.get().findViewById<View>(R.id.frame_progress_app_all).visibility == View.GONE }
        rows(controller.get().findViewById(R.id.recycler_apps_all))[0].itemView.performLongClick()
        recreated("app_option").findViewById<View>(R.id.option_app_hide).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.maps"), AppPrefs(controller.get()).loadHideAppList())
        // Opened by a long press on the sources page, and as the media apps' row holder opens it.
        for (show in listOf<(MainActivity) -> Unit>({ activity ->
            activity.navigateToMediaSources()
            idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_media_app)?.adapter?.itemCount == 1 }
            rows(activity.findViewById(R.id.recycler_media_app))[0].itemView.performLongClick()
        }, { MediaAppOptionFragment("com.example.maps").show(it.supportFragmentManager, "media_app_option") })) {
            AppPrefs(controller.get()).storeMediaAppList(arrayListOf(AppEntity("Maps", "com.example.maps", null, ArrayList())))
            show(controller.get())
            recreated("media_app_option").findViewById<View>(R.id.option_media_app_delete).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), AppPrefs(controller.get()).loadMediaAppList()!!.map { it.packageName })
        }
    }
}
