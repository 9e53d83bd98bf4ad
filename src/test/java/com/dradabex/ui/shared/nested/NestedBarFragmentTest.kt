package com.dradabex.ui.shared.nested

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NestedBarFragmentTest {

    @Test
    fun aModulePageShowsItsPagesBarWhoseItemsOpenThePagesAndHomeHasNone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertNull(fragments.findFragmentById(R.id.frame_nested))

        activity.navigateToSettingGeneral()
        idle()
        val bar = fragments.findFragmentById(R.id.frame_nested) as NestedBarFragment
        val list = bar.requireView().findViewById<RecyclerView>(R.id.recycler_nested_bar)
        // General, system, layout, data, premium, about.
        assertEquals(6, list.adapter!!.itemCount)
        list.scrollToPosition(5)
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)

        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.frame_nested_item).performClick()
        idle()
        assertEquals(PageType.SETTING_ABOUT, ConfigPrefs(activity).loadConfigCurrentPage())
        assertTrue(fragments.findFragmentById(R.id.frame_nested) is NestedBarFragment)

        activity.navigateToHomeDash()
        idle()
        assertNull(fragments.findFragmentById(R.id.frame_nested))
    }
}
