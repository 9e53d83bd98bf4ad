package com.dradabex.ui.page.app

import android.os.Looper
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppSleepFragmentTest {

    @Test
    fun tappingTheSleepPageClosesTheScreenLayerAndLeavesThePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = Fragment()
        activity.setCurrentPage(PageType.HOME_DASH)
        activity.performNavigation(page)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_screen, AppSleepFragment()).commitNow()
        assertEquals(1, activity.binding.frameScreen.childCount)

        activity.findViewById<android.view.View>(R.id.constraint_sleep).performClick()
        // The sleep page fades out (the animation setting is on by default).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertNull(activity.supportFragmentManager.findFragmentById(R.id.frame_screen))
        assertEquals(0, activity.binding.frameScreen.childCount)
        assertSame(page, activity.supportFragmentManager.findFragmentById(R.id.frame_page))
    }
}
