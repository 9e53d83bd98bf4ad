package com.dradabex.ui.shared.dialog.option.confirm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirm sheet that the pages' Clear all rows open, here on the trips page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class ConfirmFragmentTest {

    @Test
    fun clearAllTripsIsConfirmedByATapOnTheSheetsRow() {
        // A trip log as the location service writes it: its fixes in a file named by its start time.
        File(RuntimeEnvironment.getApplication().filesDir, "${System.currentTimeMillis()}.json")
            .writeText("""[{"latitude":"48.2","longitude":"16.37","speed":"15.0"}]""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToNavigationTrips()
        shadowOf(Looper.getMainLooper()).idle()
        activity.showMenu()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.linear_setting_nav_log_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet asks, and its action is a row a finger can use, with its word.
        val sheet = (activity.supportFragmentManager.findFragmentByTag("ConfirmFragment") as ConfirmFragment).requireView()
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1280, sheet.measuredHeight)
        assertEquals("Are you sure?", sheet.findViewById<TextView>(R.id.text_option_confirm).text.toString())
        val action = sheet.findViewById<View>(R.id.option_confirm_action)
        assertTrue("${action.height}", action.height >= 56)
        assertEquals("Confirm", ((action as ViewGroup).getChildAt(0) as TextView).text.toString())
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_msg_no_log).visibility)
        assertEquals("No trips", activity.findViewById<TextView>(R.id.text_msg_no_log).text.toString())
    }

    @Test
    fun theClearAllTripsSheetStillClearsAfterTheScreenIsRecreated() {
        val trip = File(RuntimeEnvironment.getApplication().filesDir, "${System.currentTimeMillis()}.json")
        trip.writeText("""[{"latitude":"48.2","longitude":"16.37","speed":"15.0"}]""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navigateToNavigationTrips()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().showMenu()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.linear_setting_nav_log_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A rotation rebuilds the screen and the open sheet; its row still clears the trips.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("ConfirmFragment") as ConfirmFragment
        sheet.requireView().findViewById<View>(R.id.option_confirm_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(trip.exists())
    }
}
