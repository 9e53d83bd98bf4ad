package com.dradabex.ui.shared.dialog

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeDialogFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun openMainScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Long-presses the navbar's home button and returns the home options sheet it opens. */
    private fun openHomeOptions(): HomeDialogFragment {
        assertTrue(activity.findViewById<View>(R.id.frame_navbar_home).performLongClick())
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("HomeDialogFragment") as HomeDialogFragment
    }

    @Test
    fun longPressOnHomeOpensTheOptionsAndTheThemeOptionSwitchesTheTheme() {
        val dialog = openHomeOptions()
        val view = dialog.requireView()
        // The default theme mode is dark, so the option offers the light one.
        assertEquals(false, ThemeHelper.isDayTheme())
        assertEquals(activity.getString(R.string.option_switch_theme_light),
            view.findViewById<TextView>(R.id.text_home_theme).text.toString())
        // Release builds do not offer the route simulation.
        assertEquals(View.GONE, view.findViewById<View>(R.id.option_home_simulation).visibility)

        view.findViewById<View>(R.id.option_home_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ConfigPrefs(activity).loadConfigThemeMode())
        // The theme turned from night to day, so the main screen starts anew.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun debugBuildsOfferTheSimulationWhichTogglesAndCloses() {
        activity.applicationInfo.flags = activity.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val view = openHomeOptions().requireView()
        val option = view.findViewById<View>(R.id.option_home_simulation)
        assertEquals(View.VISIBLE, option.visibility)
        assertEquals(activity.getString(R.string.option_switch_simulation_on),
            view.findViewById<TextView>(R.id.text_home_simulation).text.toString())

        option.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocationPrefs(activity).loadNavigationIsSimulation())
        assertNull(activity.supportFragmentManager.findFragmentByTag("HomeDialogFragment"))
    }
}
