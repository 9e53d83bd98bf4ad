package com.dradabex.ui.page.lite

import android.os.Looper
import android.view.View
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.app.AppClockFragment
import com.dradabex.ui.page.app.AppSleepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiteSleepTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theLiteAndSleepPagesCoverTheMainScreenAndTappingThemShowsItAgain() {
        // The "lite at start" setting opens the lite page as the main screen starts.
        ConfigPrefs(RuntimeEnvironment.getApplication()).storeConfigLiteStartup(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragments = activity.supportFragmentManager
        val home = fragments.findFragmentById(R.id.frame_page)!!

        val openers: List<Triple<() -> Unit, Class<*>, Int>> = listOf(
                Triple({ }, AppClockFragment::class.java, R.id.constraint_lite),
                Triple({ activity.showSleepScreen() }, AppSleepFragment::class.java, R.id.constraint_sleep),
                // The status bar's time opens lite, as the older toolbar's time did.
                Triple({ activity.findViewById<View>(R.id.time).performClick() }, AppClockFragment::class.java, R.id.constraint_lite))
        for ((open, page, tapped) in openers) {
            open()
            idle()
            assertTrue(page.isInstance(fragments.findFragmentById(R.id.frame_screen)))
            // frame_screen spans the whole main screen, over the bars.
            assertEquals(activity.binding.root.width, activity.binding.frameScreen.width)
            assertEquals(activity.binding.root.height, activity.binding.frameScreen.height)

            activity.findViewById<View>(tapped).performClick()
            idle()
            assertNull(fragments.findFragmentById(R.id.frame_screen))
            assertEquals(0, activity.binding.frameScreen.childCount)
            assertSame(home, fragments.findFragmentById(R.id.frame_page))
        }
    }
}
