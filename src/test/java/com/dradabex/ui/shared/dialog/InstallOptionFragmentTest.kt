package com.dradabex.ui.shared.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.InstallOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallOptionFragmentTest {

    @Test
    fun installOptionOpensTheStorePageOfTheAppAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = InstallOptionFragment("org.example.navigator")
        sheet.show(activity.supportFragmentManager, "install")
        shadowOf(Looper.getMainLooper()).idle()

        // The row holds its word at a tappable height on the 1280x720 screen.
        val root = sheet.requireView().rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val row = sheet.requireView().findViewById<View>(R.id.option_install_app)
        assertTrue(row.isShown && row.height >= 56)
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.text_option_confirm).text.isNotEmpty())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=org.example.navigator", started.dataString)
        assertNull(activity.supportFragmentManager.findFragmentByTag("install"))
    }
}
