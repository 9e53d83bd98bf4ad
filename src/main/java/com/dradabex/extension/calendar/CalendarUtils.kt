/*
 * Turns CalendarEvent objects into display text and filtered lists. Relative time comes from two
 * paths. calculateRemainingTime builds localized text from resources, while getEventTimeRemaining
 * and formatTimeUntilEvent build fixed English phrases. Both paths truncate the gap into whole
 * units and take the first threshold that matches. Date checks and the hour pattern are delegated
 * to CalendarDate, and each method reads the clock itself, so results shift between calls.
 */
package com.dradabex.extension.calendar

import android.content.Context
import android.text.format.DateUtils
import com.dradabex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarUtils {

    /**
     * Every non-empty result starts with a space. Units are truncated, so an event 3 days 5 hours
     * away takes the days branch. An event 30 hours away that falls on tomorrow's date hits the
     * tomorrow check, and otherwise reads as 30 hours. A past event makes every count negative and
     * ends in the all-day or now text.
     */
    fun calculateRemainingTime(context: Context, event: CalendarEvent): String {
        var result: String

        val eventTime = event.getBegin()?.time ?: return ""
        val now = Date().time

        val difference = (eventTime - now) / 1000 // in seconds

        val minutes = difference / 60
        val hours = minutes / 60
        val days = hours / 24

        result =
                if (days > 7) {
                    // Beyond seven whole days the absolute date is shown in the device locale; the
                    // !! is covered by the null return above.
                    val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
                    val formattedDate = dateFormat.format(event.getBegin()!!)
                    " ${context.getString(R.string.frame_calendar_in)} $formattedDate"
                } else if (DateUtils.isToday(eventTime - 86400000)) {
                    " ${context.getString(R.string.frame_calendar_tomorrow)}"
                } else if (days > 1) {
                    " ${context.getString(R.string.frame_calendar_in)} $days ${context.getString(R.string.frame_calendar_days)}"
                } else if (hours > 1) {
                    " ${context.getString(R.string.frame_calendar_in)} $hours ${context.getString(R.string.frame_calendar_hours)}"
                } else if (minutes > 1) {
                    " ${context.getString(R.string.frame_calendar_in)} $minutes ${context.getString(R.string.frame_calendar_minutes)}"
                } else if (difference > 1) {
                    " ${context.getString(R.string.frame_calendar_in)} $difference ${context.getString(R.string.frame_calendar_seconds)}"
                } else if (event.isAllDay()) {
                    " ${context.getString(R.string.common_all_day)}"
                } else {
                    " ${context.getString(R.string.frame_calendar_now)}"
                }

        return result
    }

    /**
     * Longer titles are cut to maxLength characters and then get three dots, so with the default a
     * 30-character title becomes 31 characters.
     */
    fun shortenEventTitle(eventTitle: String?, maxLength: Int = 28): String? {
        if (eventTitle == null) return null

        return if (eventTitle.length > maxLength) {
            eventTitle.substring(0, maxLength) + "..."
        } else {
            eventTitle
        }
    }

    // Get event time as a formatted string
    fun getEventTimeString(context: Context, event: CalendarEvent): String {
        // A missing start gives an empty string, and all-day events return their label before any
        // time is formatted.
        val startTime = event.getBegin() ?: return ""
        val endTime = event.getEnd()

        // Format for all-day events
        if (event.isAllDay()) {
            return context.getString(R.string.common_all_day)
        }

        // Format for regular events
        val timeFormat = CalendarDate.getUserHourPreference(context)
        val timeFormatter = SimpleDateFormat(timeFormat, Locale.getDefault())

        val startTimeStr = timeFormatter.format(startTime)

        return if (endTime != null) {
            val endTimeStr = timeFormatter.format(endTime)
            "$startTimeStr - $endTimeStr"
        } else {
            startTimeStr
        }
    }

    // Get date string for an event
    fun getEventDateString(event: CalendarEvent): String {
        return event.getBegin()?.let { CalendarDate.getShortDate(it) } ?: ""
    }

    // Check if an event is today
    fun isEventToday(event: CalendarEvent): Boolean {
        return event.getBegin()?.let { CalendarDate.isToday(it) } ?: false
    }

    // Check if an event is tomorrow
    fun isEventTomorrow(event: CalendarEvent): Boolean {
        return event.getBegin()?.let { CalendarDate.isTomorrow(it) } ?: false
    }

    // Filter events by time range
    fun filterEventsByTimeRange(
            events: List<CalendarEvent>,
            timeRange: TimeRange
    ): List<CalendarEvent> {
        val now = Date()

        return when (timeRange) {
            TimeRange.TODAY -> events.filter { isEventToday(it) }
            TimeRange.TOMORROW -> events.filter { isEventTomorrow(it) }
            // The range 0..7 is inclusive, so eight day counts from getDaysFromNow pass; an event
            // without a start is measured as if it began now.
            TimeRange.THIS_WEEK -> events.filter { event ->
                val eventDate =
                        event.getBegin()?: now
                val daysFromNow = CalendarDate.getDaysFromNow(eventDate)
                daysFromNow in 0..7
            }
            TimeRange.UPCOMING -> events.filter { it.isUpcoming() }
            TimeRange.ONGOING -> events.filter { it.isOngoing() }
            // ALL returns the same list instance that was passed in.
            TimeRange.ALL -> events
        }
    }

    // Get formatted time remaining for an event
    fun getEventTimeRemaining(event: CalendarEvent): String {
        // An ongoing event with an end reports the time left. Otherwise a future start goes to
        // formatTimeUntilEvent and anything else reads as ended, which includes an ongoing event
        // with no end that has already started.
        val now = Date()
        val startTime = event.getBegin()
        val endTime = event.getEnd()

        if (startTime == null) return "Unknown time"

        return if (event.isOngoing() && endTime != null) {
            val remainingMs = endTime.time - now.time
            val hours = remainingMs / (1000 * 60 * 60)
            // Example: 2 h 15 min 30 s left gives hours 2 and minutes 15, so the text is "2h 15m
            // left"; anything within five minutes reads as ending soon before the hour check.
            val minutes = (remainingMs % (1000 * 60 * 60)) / (1000 * 60)

            when {
                remainingMs <= 0 -> "Event ended"
                remainingMs <= 5 * 60 * 1000 -> "Ending soon"
                hours > 0 -> "${hours}h ${minutes}m left"
                minutes > 0 -> "$minutes min left"
                else -> "Ending soon"
            }
        } else if (startTime.after(now)) {
            val timeUntilMs = startTime.time - now.time
            formatTimeUntilEvent(timeUntilMs)
        } else {
            "Event ended"
        }
    }

    /** Format time until an event starts, using months, weeks, days, hours or minutes */
    private fun formatTimeUntilEvent(timeUntilMs: Long): String {
        // Convert milliseconds to units
        val minutesUntil = timeUntilMs / 60000
        // Each unit is truncated from the one before it, and a month counts as 30 days.
        val hoursUntil = minutesUntil / 60
        val daysUntil = hoursUntil / 24
        val weeksUntil = daysUntil / 7
        val monthsUntil = daysUntil / 30

        // Branches are tried in order, so each unit covers one band: months from 60 days, weeks
        // for 14 to 59 days, days for 1 to 13 days, hours below a day and minutes above five
        // minutes. So 75 days gives 2 months 15 days, 20 days gives 2 weeks 6 days, and 90 minutes
        // gives 1h 30m.
        return when {
            // Events starting immediately or in the past
            timeUntilMs <= 0 -> "Starting now"
            timeUntilMs <= 5 * 60 * 1000 -> "Starting soon" // Within 5 minutes

            // Months
            daysUntil >= 60 -> {
                val months = monthsUntil.toInt()
                val remainingDays = (daysUntil % 30).toInt()

                if (remainingDays == 0) {
                    "Starts in $months month${if (months > 1) "s" else ""}"
                } else if (months > 0) {
                    "Starts in $months month${if (months > 1) "s" else ""} $remainingDays day${if (remainingDays > 1) "s" else ""}"
                } else {
                    "Starts in ${daysUntil.toInt()} days"
                }
            }

            // Weeks
            daysUntil >= 14 -> {
                val weeks = weeksUntil.toInt()
                val remainingDays = (daysUntil % 7).toInt()

                if (remainingDays == 0) {
                    "Starts in $weeks week${if (weeks > 1) "s" else ""}"
                } else {
                    "Starts in $weeks week${if (weeks > 1) "s" else ""} $remainingDays day${if (remainingDays > 1) "s" else ""}"
                }
            }

            // Days
            hoursUntil >= 24 -> {
                val days = daysUntil.toInt()
                "Starts in ${days} day${if (days > 1) "s" else ""}"
            }

            // Hours
            hoursUntil >= 1 -> {
                val hours = hoursUntil.toInt()
                val remainingMinutes = (minutesUntil % 60).toInt()

                if (remainingMinutes == 0) {
                    "Starts in ${hours}h"
                } else {
                    "Starts in ${hours}h ${remainingMinutes}m"
                }
            }

            // Minutes
            minutesUntil > 0 -> {
                "Starts in ${minutesUntil.toInt()} min"
            }

            // Default fallback
            else -> "Starting soon"
        }
    }

    // Gets number of days for timeline preference
    fun getTimelineDays(timelinePreference: Int): Int { // 0 - 1 months, 1 - 2 months, 2 - 3 months, 3 - 6 months
        // Any value outside 0 to 3, including negatives, falls back to 30 days, the same as 0.
        return when (timelinePreference) {
            0 -> 30
            1 -> 60
            2 -> 90
            3 -> 180
            else -> 30
        }
    }

    // Enum for filtering events by time range
    enum class TimeRange {
        TODAY,
        TOMORROW,
        THIS_WEEK,
        UPCOMING,
        ONGOING,
        ALL
    }
}
