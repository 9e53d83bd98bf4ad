package com.dradabex.ui.custom.guester

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnSwipeTouchListenerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private val view = View(context).apply {
        setOnTouchListener(object : OnSwipeTouchListener(context) {
            override fun onSwipeLeft() { calls += "left" }
            override fun onSwipeRight() { calls += "right" }
            override fun onSwipeUp() { calls += "up" }
            override fun onSwipeDown() { calls += "down" }
            override fun onClick() { calls += "click" }
        })
    }

    /** A quick stroke from (300, 300) by (dx, dy) pixels over 40 ms. */
    private fun stroke(dx: Float, dy: Float): List<String> {
        calls.clear()
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300f + dx / 2, 300f + dy / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300f + dx, 300f + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return calls.toList()
    }

    @Test
    fun aSwipeGoesAlongItsLongerAxisOncePastOneHundredPixels() {
        assertEquals(listOf("right"), stroke(150f, 0f))
        assertEquals(listOf("left"), stroke(-150f, 60f))
        assertEquals(listOf("up"), stroke(40f, -150f))
        assertEquals(listOf("down"), stroke(-99f, 150f))
        // Fast but short of the distance: neither a swipe nor a tap.
        assertEquals(emptyList<String>(), stroke(90f, 0f))
    }

    @Test
    fun aTapIsAClick() {
        assertEquals(listOf("click"), stroke(0f, 0f))
    }
}
