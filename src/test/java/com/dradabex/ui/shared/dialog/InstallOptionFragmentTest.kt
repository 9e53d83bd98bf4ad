package com.dradabex.ui.shared.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.InstallOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

        sheet.requireView().findViewById<View>(R.id.option_install_app).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=org.example.navigator", started.dataString)
        assertNull(activity.supportFragmentManager.findFragmentByTag("install"))
    }
}
