package com.dradabex.ui.page.setting

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.backup.BackupManifest
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.provider.PremiumProvider
import com.dradabex.provider.WeatherProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.page.phone.PhoneContactsFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BackupCategory
import unnamed.BackupErrorCode
import unnamed.BackupException
import unnamed.BackupRestoreWorker
import unnamed.ControlPanelBinding
import unnamed.SettingDataFragment

/** The settings pages, opened as MainActivity opens them, and the backup they export and import. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private lateinit var activity: MainActivity

    @Before
    fun openMainScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_page)!!

    private fun keepsScreenOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun theKeepScreenOnSettingIsStoredAndTheWindowFollowsIt() {
        activity.navigateToSettingSystem()
        idle()
        val row = page().requireView().findViewById<View>(R.id.linear_config_keep_screen_on)
        val before = ConfigPrefs(activity).loadConfigKeepScreenOn()
        assertEquals(before, keepsScreenOn())

        row.performClick()
        assertEquals(!before, ConfigPrefs(activity).loadConfigKeepScreenOn())
        assertEquals(!before, keepsScreenOn())
        row.performClick()
        assertEquals(before, keepsScreenOn())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aThemeChoiceIsStoredAndTheMainScreenStartsAnewWithIt() {
        activity.navigateToSettingLayout()
        idle()
        // The accent row opens the colour dialog: Cancel and Apply show their words at a tappable size.
        page().requireView().findViewById<View>(R.id.linear_config_accent).performClick()
        idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        for (id in listOf(R.id.button_color_cancel, R.id.button_color_apply)) {
            val button = activity.findViewById<TextView>(id)
            assertTrue(button.isShown && button.height >= 48 && button.text.isNotEmpty())
        }
        val spinner = page().requireView().findViewById<Spinner>(R.id.spinner_config_theme_mode)
        // The first report of the stored position changes nothing.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, ConfigPrefs(activity).loadConfigThemeMode(), 0L)
        assertFalse(activity.isFinishing)

        val day = (0 until spinner.adapter.count).single { spinner.adapter.getItem(it) == "Day" }
        spinner.setSelection(day)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, day, 0L)
        assertEquals(day, ConfigPrefs(activity).loadConfigThemeMode())
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The theme reader takes the light theme from the stored choice.
        activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        ThemeHelper.getTheme(activity)
        assertTrue(ThemeHelper.isDayTheme())
        // By day the colour dialog's title stands out on its card.
        activity.navigateToSettingLayout()
        idle()
        page().requireView().findViewById<View>(R.id.linear_config_accent).performClick()
        idle()
        val card = activity.findViewById<android.view.ViewGroup>(R.id.relative_dialog_color_picker).getChildAt(0) as android.view.ViewGroup
        val title = card.getChildAt(0) as TextView
        val cardColor = (card.background as android.graphics.drawable.ColorDrawable).color
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(title.currentTextColor, cardColor) >= 4.5)
        // And so do the sliders' thumbs, as drawn.
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        val slider = activity.findViewById<android.widget.SeekBar>(R.id.colorR)
        val drawn = android.graphics.Bitmap.createBitmap(slider.width, slider.height, android.graphics.Bitmap.Config.ARGB_8888)
        slider.draw(android.graphics.Canvas(drawn))
        val thumb = slider.thumb.bounds
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(slider.paddingLeft - slider.thumbOffset + thumb.centerX(),
            slider.paddingTop + thumb.centerY()), cardColor) >= 3.0)
        // An OFF switch's track shows on the page, as drawn.
        activity.findViewById<View>(R.id.button_color_cancel).performClick()
        activity.navigateToSettingSystem()
        idle()
        val off = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.cb_config_screen_saver_startup)
        assertFalse(off.isChecked)
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        val screen = android.graphics.Bitmap.createBitmap(1280, 720, android.graphics.Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(android.graphics.Canvas(screen))
        val at = IntArray(2).also { off.getLocationInWindow(it) }
        val track = off.trackDrawable.bounds
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(screen.getPixel(at[0] + track.right - track.height() / 2,
            at[1] + track.centerY()), screen.getPixel(at[0] + 1, at[1] + 1)) >= 3.0)
    }

    @Test
    fun theTopBarStatusChosenIsTheIconTheStatusBarShows() {
        activity.navigateToSettingGeneral()
        idle()
        // Fahrenheit is stored, and the weather is fetched again in it.
        val refreshes = { shadowOf(activity.application).broadcastIntents.count { it.action == WeatherProvider.BROADCAST_WEATHER_REFRESH } }
        val before = refreshes()
        val unit = page().requireView().findViewById<Spinner>(R.id.spinner_config_weather_unit)
        unit.onItemSelectedListener!!.onItemSelected(unit, null, 1, 0L)
        assertFalse(ConfigPrefs(activity).loadConfigWeatherUnit())
        assertEquals(before + 1, refreshes())
        val spinner = page().requireView().findViewById<Spinner>(R.id.spinner_config_top_bar_status)
        assertEquals(listOf("None", "Location", "Audio", "Mobile data", "Battery"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 4, 0L)
        assertTrue(activity.isFinishing)

        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        assertEquals(View.VISIBLE, restarted.findViewById<View>(R.id.image_view_status_optional).visibility)
    }

    @Test
    fun theAboutPageShowsTheVersion() {
        activity.navigateToSettingAbout()
        idle()
        assertEquals("4.1.1", page().requireView().findViewById<TextView>(R.id.text_app_version).text.toString())
    }

    @Test
    fun theStartPageChosenInTheSystemSettingsOpensAtTheNextStart() {
        activity.navigateToSettingSystem()
        idle()
        val spinner = page().requireView().findViewById<Spinner>(R.id.spinner_config_startup)
        spinner.setSelection(3)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 3, 0L)

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(PageType.PHONE_CONTACTS, ConfigPrefs(next).loadConfigCurrentPage())
        assertTrue(next.supportFragmentManager.findFragmentById(R.id.frame_page) is PhoneContactsFragment)
    }

    @Test
    fun thePremiumPageShowsTheUnpaidPlansFromBilling() {
        activity.navigateToSettingPremium()
        idle()
        val view = page().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.card_subscription).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.card_subscribed).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.card_paid_version).visibility)
        // Billing offers no products, so the stored fallback prices show.
        assertEquals(activity.getString(R.string.fallback_monthly_price),
            view.findViewById<TextView>(R.id.text_monthly_price).text.toString())
        // The plan card holds the views the plan binding takes.
        ControlPanelBinding.bindPremiumLayout(view.findViewById(R.id.card_subscription))

        view.findViewById<View>(R.id.button_premium_subscribe).performClick()
        idle()
        assertFalse(PremiumProvider.isUserAuthorizedForPremium(activity))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.card_subscription).visibility)
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theSettingsBarsPremiumRowOpensThePlansWithTheYearlySaving() {
        activity.navigateToSettingGeneral()
        idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_nested_bar)
        val row = (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_nested_item).text == activity.getString(R.string.settings_bar_premium) }
            .findViewById<View>(R.id.frame_nested_item)
        assertTrue(row.width > 0 && row.height > 0)
        row.performClick()
        idle()
        assertTrue(page() is SettingPremiumFragment)
        // No discount is stored, so the yearly plan saves the default 17%.
        assertEquals("Save 17%", page().requireView().findViewById<TextView>(R.id.text_save_percent).text.toString())
    }

    private fun runBackup(mode: Int, uri: Uri, password: String?, categories: Set<BackupCategory>): Any? {
        activity.navigateToSettingData()
        idle()
        val page = page() as SettingDataFragment
        val worker = BackupRestoreWorker(activity, uri, categories, password?.toCharArray(), page, activity, null, mode)
        @Suppress("UNCHECKED_CAST")
        return runBlocking { withContext(Dispatchers.IO, worker as suspend CoroutineScope.() -> Any?) }
    }

    @Test
    fun anEncryptedBackupIsExportedAndImportedBack() {
        val prefs = PreferenceHelper.defaultPrefs(activity)
        ConfigPrefs(activity).storeConfigThemeMode(0)
        File(activity.filesDir, "2").mkdirs()
        File(activity.filesDir, "2/17.json").writeText("""{"trip":17}""")
        val archive = Uri.fromFile(File(activity.cacheDir, "backup.zip"))
        val everything = setOf(BackupCategory.SETTINGS, BackupCategory.TRIPS)

        val manifest = runBackup(0, archive, "s3cret", everything) as BackupManifest
        assertTrue(manifest.isEncrypted)
        assertEquals(1, manifest.itemCounts["TRIPS"])

        ConfigPrefs(activity).storeConfigThemeMode(2)
        File(activity.filesDir, "2/17.json").delete()
        runBackup(1, archive, "s3cret", everything)

        assertEquals(0, prefs.getInt("pref_user_config_theme_mode", -1))
        assertEquals("""{"trip":17}""", File(activity.filesDir, "2/17.json").readText())
    }

    @Test
    fun aRestoreNeedsTheRightPasswordAndNeverBringsBackPurchaseState() {
        val prefs = PreferenceHelper.defaultPrefs(activity)
        PremiumPrefs(activity).storeConfigIsSubscribed(true)
        ConfigPrefs(activity).storeConfigThemeMode(0)
        val archive = Uri.fromFile(File(activity.cacheDir, "backup.zip"))
        runBackup(0, archive, "s3cret", setOf(BackupCategory.SETTINGS))

        for ((password, code) in listOf(null to BackupErrorCode.PASSWORD_REQUIRED, "wrong" to BackupErrorCode.WRONG_PASSWORD)) {
            try {
                runBackup(1, archive, password, setOf(BackupCategory.SETTINGS))
                fail("restored with $password")
            } catch (e: BackupException) {
                assertEquals(code, e.code)
            }
        }
        try {
            runBackup(0, archive, "s3cret", emptySet())
            fail("backed up nothing")
        } catch (e: BackupException) {
            assertEquals(BackupErrorCode.NOTHING_SELECTED, e.code)
        }

        prefs.edit().clear().commit()
        runBackup(1, archive, "s3cret", setOf(BackupCategory.SETTINGS))
        assertEquals(0, prefs.getInt("pref_user_config_theme_mode", -1))
        assertFalse(PremiumProvider.isUserAuthorizedForPremium(activity))
    }
}
