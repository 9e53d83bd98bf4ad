package com.dradabex.ui.shared.menu

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.car.CarUnitMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The status bar's menu button opens the current page's menu over the page and closes it again. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openMenu(): Fragment? = listOf(R.id.frame_menu_port, R.id.frame_menu_narrow, R.id.frame_menu_wide)
        .firstNotNullOfOrNull { activity.supportFragmentManager.findFragmentById(it) }

    @Test
    fun menuButtonOpensAndClosesThePageMenu() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToCarUnit()
        idle()
        val menuButton = activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu)

        menuButton.performClick()
        idle()
        val menu = openMenu()
        assertTrue(menu is MainMenu)
        assertTrue(menu!!.childFragmentManager.findFragmentById(R.id.frame_main_menu) is CarUnitMenu)
        assertEquals(activity.getString(R.string.car_bar_unit), activity.findViewById<android.widget.TextView>(R.id.text_menu).text.toString())
        // The menu covers the page with its own background; the setting is one tappable row holding its switch.
        assertTrue(menu.requireView().background != null)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val row = activity.findViewById<android.view.ViewGroup>(R.id.linear_car_device_show_giga)
        assertTrue("${row.width}x${row.height}", row.isShown && row.height >= 48 && row.findViewById<View>(R.id.cb_car_device_show_giga) != null)

        menuButton.performClick()
        idle()
        assertNull(openMenu())
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheMenuOpensInTheNarrowFrameWithItsDimLayer() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToAppsGrid()
        idle()

        activity.showMenu()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_menu_narrow) is MainMenu)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frame_dim_narrow).visibility)

        activity.showMenu()
        idle()
        assertNull(openMenu())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_dim_narrow).visibility)
    }

    @Test
    fun theGuidePagesMenuOpensFromTheMenuButtonAndItsRowsFlipTheirSwitches() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigateToServiceGuide()
        idle()
        activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick()
        idle()
        val guideMenu = openMenu()!!.childFragmentManager.findFragmentById(R.id.frame_main_menu) as unnamed.ServiceGuideFragment
        assertEquals(activity.getString(R.string.service_bar_guide), activity.findViewById<android.widget.TextView>(R.id.text_menu).text.toString())

        guideMenu.requireView().findViewById<View>(R.id.linear_guide_pause_car_media).performClick()
        assertEquals(false, guideMenu.pauseCarMedia.value)
        assertEquals(false, unnamed.PreferencesStore(activity).prefs.getBoolean("pref_tutorials_pause_car_media", true))
    }
}
