package com.dradabex.extension.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract.Events
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The device calendar: answers the events whose start is inside the asked window. */
    class CalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val now = System.currentTimeMillis()
            val rows = listOf(
                arrayOf<Any?>(1L, "Stand-up", null, "Room 2", now - 600_000L, now + 1_200_000L, 0, 3L),
                arrayOf<Any?>(2L, "Holiday", "Away", null, now + 3_600_000L, now + 90_000_000L, 1, 3L),
                arrayOf<Any?>(3L, "Far off", null, null, now + 200L * 86_400_000L, now + 201L * 86_400_000L, 0, 3L))
            val cursor = MatrixCursor(projection)
            rows.filter { it[4] as Long >= args!![0].toLong() && it[4] as Long <= args[1].toLong() }
                .forEach { cursor.addRow(it) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun readsEventsInTheWindowOnlyWithPermission() {
        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        val helper = CalendarHelper(context)
        assertTrue(helper.readCalendar().isEmpty())

        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR)
        val events = helper.readCalendar(30, 1)
        assertEquals(listOf("Stand-up", "Holiday"), events.map { it.title })
        assertFalse(events[0].isAllDay)
        assertTrue(events[1].isAllDay)
        assertEquals("Away", events[1].description)

        assertEquals(listOf("Stand-up"), helper.getOngoingEvents().map { it.title })
        assertEquals(listOf("Holiday"), helper.getUpcomingEvents().map { it.title })
    }
}
