package com.dradabex.extension.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarUtilsTest {
    private fun event(title: String, beginFromNow: Long, endFromNow: Long): CalendarEvent {
        val now = System.currentTimeMillis()
        return CalendarEvent(1L, title, null, null, Date(now + beginFromNow), Date(now + endFromNow), false, 1L)
    }

    @Test
    fun timeRemainingCountsDownToStartThenToEnd() {
        val minute = 60_000L
        val day = 24 * 60 * minute
        assertEquals("1h 30m left", CalendarUtils.getEventTimeRemaining(event("a", -10 * minute, 90 * minute + 30_000)))
        assertEquals("Ending soon", CalendarUtils.getEventTimeRemaining(event("b", -10 * minute, 4 * minute)))
        assertEquals("Starts in 2 weeks 3 days", CalendarUtils.getEventTimeRemaining(event("c", 17 * day + minute, 18 * day)))
        assertEquals("Starts in 2 months 15 days", CalendarUtils.getEventTimeRemaining(event("d", 75 * day + minute, 76 * day)))
        assertEquals("Event ended", CalendarUtils.getEventTimeRemaining(event("e", -60 * minute, -30 * minute)))
    }

    @Test
    fun eventsAreFilteredByTimeRange() {
        val hour = 3_600_000L
        val events = listOf(event("now", -hour, hour), event("later", 2 * hour, 3 * hour), event("past", -3 * hour, -2 * hour))
        assertEquals(listOf("now"), CalendarUtils.filterEventsByTimeRange(events, CalendarUtils.TimeRange.ONGOING).map { it.title })
        assertEquals(listOf("later"), CalendarUtils.filterEventsByTimeRange(events, CalendarUtils.TimeRange.UPCOMING).map { it.title })
        assertEquals("A title that is far too long...", CalendarUtils.shortenEventTitle("A title that is far too long for a card", 28))
    }
}
