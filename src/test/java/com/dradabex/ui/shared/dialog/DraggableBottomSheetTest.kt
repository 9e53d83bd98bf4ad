package com.dradabex.ui.shared.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dradabex.R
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DraggableBottomSheetTest {
    private lateinit var activity: MainActivity

    @Before
    fun openMainScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Drags the sheet's handle down by [distance] pixels and lets go. */
    private fun drag(handle: View, distance: Float) {
        val t = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 10f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50f, 10f + distance, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50f, 10f + distance, 0))
    }

    @Test
    fun infoSheetShowsItsTextSpringsBackFromAShortDragAndCloses() {
        val sheet = InfoDialogFragment("Update downloaded")
        sheet.show(activity.supportFragmentManager, "info")
        idle()

        assertTrue(sheet.dialog!!.isShowing)
        val root = sheet.requireView()
        val text = root.findViewById<View>(R.id.include_dialog_info)
            .findViewById<TextView>(R.id.text_info_dialog)
        assertEquals("Update downloaded", text.text.toString())

        // 150 px is short of the 200 px release distance: the card slides back and stays open.
        val card = root.findViewById<View>(R.id.bottom_sheet_root)
        val handle = root.findViewById<View>(R.id.bottom_sheet_drag_handle_container)
        drag(handle, 150f)
        idle(500)
        assertEquals(0f, card.translationY, 0f)
        assertTrue(sheet.dialog!!.isShowing)

        drag(handle, 300f)
        idle(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag("info"))
    }

    @Test
    fun aLongUpwardDragSpringsBackAndKeepsTheSheetOpen() {
        val sheet = InfoDialogFragment("Update downloaded")
        sheet.show(activity.supportFragmentManager, "info")
        idle()

        // 300 px up is past the 200 px release distance, but only a downward drag closes the sheet.
        val root = sheet.requireView()
        drag(root.findViewById(R.id.bottom_sheet_drag_handle_container), -300f)
        idle(500)
        assertEquals(0f, root.findViewById<View>(R.id.bottom_sheet_root).translationY, 0f)
        assertTrue(sheet.dialog!!.isShowing)
    }

    /** An info sheet that a rotation rebuilt still shows its text. */
    @Test
    fun theInfoSheetKeepsItsTextWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().showInfo("Update downloaded")
        idle()
        controller.recreate()
        idle()
        val root = (controller.get().supportFragmentManager.findFragmentByTag("info_dialog") as InfoDialogFragment).requireView()
        assertEquals("Update downloaded", root.findViewById<TextView>(R.id.text_info_dialog).text.toString())
    }
}
