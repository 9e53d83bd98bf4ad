package com.dradabex.application

import android.view.View
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarEvent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgendaAdapterTest {
    @Test
    fun rowsShowTitleOrFallbackHideAnEmptyLocationAndReportClicks() {
        val hour = 60 * 60 * 1000L
        val start = Date(System.currentTimeMillis() + 2 * hour)
        val withPlace = CalendarEvent(1, "Service appointment at the garage downtown", null, "Main St 5", start, Date(start.time + hour), false, 1)
        val untitled = CalendarEvent(2, null, null, "", start, Date(start.time + hour), false, 1)
        val clicked = ArrayList<CalendarEvent>()
        val adapter = AgendaAdapter(arrayListOf(withPlace, untitled)) { clicked.add(it) }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Service appointment at the g...", holder.eventTitle.text.toString())
        assertEquals(View.VISIBLE, holder.eventLocation.visibility)
        assertEquals("Main St 5", holder.eventLocation.text.toString())

        // The same holder reused for the next row drops the old location.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.frame_calendar_no_event), holder.eventTitle.text.toString())
        assertEquals(View.GONE, holder.eventLocation.visibility)
        holder.itemView.performClick()
        assertSame(untitled, clicked.single())
    }
}
