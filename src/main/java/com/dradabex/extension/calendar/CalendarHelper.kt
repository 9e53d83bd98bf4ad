/*
 * Reads calendar occurrences from the Android calendar provider and narrows them into upcoming,
 * today and ongoing lists. readCalendar is the single query path: it checks READ_CALENDAR, builds
 * a millisecond window from day offsets, queries the Instances table sorted by start time, and
 * maps each row to a CalendarEvent. The three getters each call readCalendar with a fixed window
 * and then filter the returned list in memory. They therefore keep its ascending order, and they
 * get an empty list when permission is missing or the query fails.
 */
package com.dradabex.extension.calendar

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date

/**
 * Holds a Context whose content resolver and permission state are used on every read; nothing is
 * cached between calls.
 */
class CalendarHelper(private val context: Context) {

    companion object {
        private const val CALENDAR_URI = "content://com.android.calendar/events"
        /**
         * Columns are read back by name through getColumnIndex, so their order here does not
         * affect the row mapping, but any column the loop reads must stay in this list.
         */
        private val CALENDAR_PROJECTION = arrayOf(
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.CALENDAR_ID
        )
    }

    /**
     * Returns one entry per occurrence whose start falls in the window. A recurring event can
     * therefore appear several times with the same id, and an event that started before the window
     * is left out even if it is still running.
     */
    fun readCalendar(daysAhead: Int = 30, daysBack: Int = 0): ArrayList<CalendarEvent> {
        val eventList = ArrayList<CalendarEvent>()

        if (!hasCalendarPermission()) {
            return eventList // Return empty list if no permission
        }

        val currentTime = Calendar.getInstance()

        // Create start date (daysBack days ago)
        currentTime.add(Calendar.DAY_OF_YEAR, -daysBack)
        val startMillis = currentTime.timeInMillis

        // Create end date (daysAhead days from now)
        currentTime.add(Calendar.DAY_OF_YEAR, daysAhead + daysBack) // Add back the already subtracted days
        // With daysBack 1 and daysAhead 1, the first add moves now back one day and the second
        // moves it forward two, so the window runs from now minus one day to now plus one day,
        // both at the current time of day.
        val endMillis = currentTime.timeInMillis

        // Set up the selection criteria
        val selection =
                "${CalendarContract.Instances.BEGIN} >= ? AND ${CalendarContract.Instances.BEGIN} <= ?"
        // The selection repeats the same inclusive range on BEGIN; the two path segments below
        // pass that range to the Instances table, which needs them to expand occurrences.
        val selectionArgs = arrayOf(startMillis.toString(), endMillis.toString())

        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, startMillis)
            ContentUris.appendId(it, endMillis)
        }.build()

        // Any exception thrown by the query or while reading rows is caught here, and the caller
        // receives whatever rows were added before it, possibly none.
        try {
            context.contentResolver.query(
                            uri,
                            CALENDAR_PROJECTION,
                            selection,
                            selectionArgs,
                            CalendarContract.Instances.BEGIN + " ASC"
                    )
                    ?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id =
                                    cursor.getLong(
                                            cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID)
                                    )
                            val title =
                                    cursor.getString(
                                            cursor.getColumnIndex(CalendarContract.Events.TITLE)
                                    )
                            val description =
                                    cursor.getString(
                                            cursor.getColumnIndex(
                                                    CalendarContract.Events.DESCRIPTION
                                            )
                                    )
                            val location =
                                    cursor.getString(
                                            cursor.getColumnIndex(
                                                    CalendarContract.Events.EVENT_LOCATION
                                            )
                                    )
                            val beginTime =
                                    cursor.getLong(
                                            cursor.getColumnIndex(CalendarContract.Instances.BEGIN)
                                    )
                            val endTime =
                                    cursor.getLong(
                                            cursor.getColumnIndex(CalendarContract.Instances.END)
                                    )
                            val allDayValue =
                                    cursor.getInt(
                                            cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)
                                    )
                            // The provider stores ALL_DAY as an integer, and only exactly 1 is
                            // treated as all-day.
                            val allDay = allDayValue == 1
                            val calendarId =
                                    cursor.getLong(
                                            cursor.getColumnIndex(
                                                    CalendarContract.Events.CALENDAR_ID
                                            )
                                    )

                            // Begin and end are epoch milliseconds, wrapped in Date objects.
                            eventList.add(
                                    CalendarEvent(
                                            id,
                                            title,
                                            description,
                                            location,
                                            Date(beginTime),
                                            Date(endTime),
                                            allDay,
                                            calendarId
                                    )
                            )
                        }
                    }
        } catch (e: Exception) {}

        return eventList
    }

    // Get upcoming events
    fun getUpcomingEvents(limit: Int = 10): ArrayList<CalendarEvent> {
        // The strict after check below drops events that have already started, so an event in
        // progress is never returned here; a limit of zero or less yields an empty list.
        val allEvents = readCalendar(90, 0) // Look 90 days in the future
        val upcomingEvents = ArrayList<CalendarEvent>()
        val now = Date()

        for (event in allEvents) {
            // readCalendar sorts ascending by start time, so the first limit matches are the soonest
            // ones. The loop keeps scanning after the list is full but adds nothing more.
            if (event.getBegin()?.after(now) == true && upcomingEvents.size < limit) {
                upcomingEvents.add(event)
            }
        }

        return upcomingEvents
    }

    // Get today's events
    fun getTodayEvents(): ArrayList<CalendarEvent> {
        // The window runs from 24 hours ago to 24 hours later, so all of today is covered, and
        // events on other days are dropped by the isToday check below.
        val allEvents = readCalendar(1, 1) // Only need today
        val todayEvents = ArrayList<CalendarEvent>()

        for (event in allEvents) {
            if (event.getBegin()?.let { CalendarDate.isToday(it) } == true) {
                todayEvents.add(event)
            }
        }

        return todayEvents
    }

    // Get ongoing events
    fun getOngoingEvents(): ArrayList<CalendarEvent> {
        // Only occurrences that begin between 24 hours ago and 24 hours from now are examined, so
        // an event that began earlier is not returned even if isOngoing would accept it.
        val allEvents = readCalendar(1, 1) // Today plus a buffer day
        val ongoingEvents = ArrayList<CalendarEvent>()

        for (event in allEvents) {
            if (event.isOngoing()) {
                ongoingEvents.add(event)
            }
        }

        return ongoingEvents
    }

    // Check if calendar permission is granted
    fun hasCalendarPermission(): Boolean {
        // Checks this app's runtime grant of READ_CALENDAR; readCalendar calls it before every
        // query.
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }
}
