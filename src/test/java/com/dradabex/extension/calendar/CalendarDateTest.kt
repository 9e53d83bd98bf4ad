package com.dradabex.extension.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarDateTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun formatEventSaysHowLongAgo() {
        val now = System.currentTimeMillis()
        assertEquals("Just now", CalendarDate.formatEvent(context, now + 60 * 60_000L))
        assertEquals("1 minute ago", CalendarDate.formatEvent(context, now - 119_000L))
        assertEquals("3 hours ago", CalendarDate.formatEvent(context, now - 3 * 3_600_000L - 5_000L))
        assertEquals("1 day ago", CalendarDate.formatEvent(context, now - 36 * 3_600_000L))
    }

    @Test
    fun formatSecondsRoundsHalfMinutesUp() {
        assertEquals("1 h 2 min", CalendarDate.formatSeconds(context, 3690).toString())
        assertEquals("4 min", CalendarDate.formatSeconds(context, 210).toString())
        assertEquals("2:05", CalendarDate.formatHoursAndMinutes(125))
    }

    @Test
    fun formatSecondsCarriesARoundedUpHourIntoTheHours() {
        assertEquals("1 h 0 min", CalendarDate.formatSeconds(context, 3599).toString())
        assertEquals("2 h 0 min", CalendarDate.formatSeconds(context, 7170).toString())
    }

    @Test
    fun filesAreDueOnlyPastAKnownLimit() {
        val tenDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }
        assertTrue(CalendarDate.deleteFilesPerLimit(7, tenDaysAgo))
        assertFalse(CalendarDate.deleteFilesPerLimit(14, tenDaysAgo))
        assertFalse(CalendarDate.deleteFilesPerLimit(5, tenDaysAgo))
    }

    @Test
    fun hoursFallIntoPartsOfTheDay() {
        assertEquals(DayPartType.MIDNIGHT, CalendarDate.getPartOfTheDay(2))
        assertEquals(DayPartType.DAWN, CalendarDate.getPartOfTheDay(3))
        assertEquals(DayPartType.NOON, CalendarDate.getPartOfTheDay(13))
        assertEquals(DayPartType.EVENING, CalendarDate.getPartOfTheDay(21))
        assertEquals(DayPartType.NIGHT, CalendarDate.getPartOfTheDay(22))
    }
}
