/*
 * Turns dates, epoch milliseconds and durations into display strings, compares dates against the
 * current day, and decides whether a file is old enough to delete. Each hour-pattern choice reads
 * the hour-format setting from ConfigPrefs on every call, so a change takes effect at the next
 * format without any cache. Every formatter creates a new SimpleDateFormat per call, and no
 * formatter is shared between calls. Some patterns are localized through getBestDateTimePattern,
 * while others use a fixed field order. getFormattedDate and deleteFilesPerLimit both count
 * elapsed days through getDaysBetweenDates.
 */
package com.dradabex.extension.calendar

import android.content.Context
import android.text.Spanned
import android.text.format.DateFormat
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object CalendarDate {
    private const val HOUR_FORMAT_TWELVE = "h:mm aa"
    private const val HOUR_FORMAT_TWELVE_SHORT = "h:mm"
    private const val HOUR_FORMAT_MILITARY = "H:mm"
    private const val DATE_FORMAT_DUE = "MMMM dd, yyyy"
    /**
     * Fixed lengths used by formatEvent: an hour is 3,600,000 ms and a day is always 24 hours,
     * whatever the calendar does.
     */
    private const val HOUR_IN_MS = 3600000L
    private const val DAY_IN_MS = 86400000L

    fun getCalendarScreenDate(date: Date): String{
        val locale = Locale.getDefault()
        // The skeleton only lists the fields, and the locale decides their order and punctuation,
        // so the output layout differs between locales.
        val pattern = DateFormat.getBestDateTimePattern(locale, "MMM d, yyyy")
        return SimpleDateFormat(pattern, locale).format(date)
    }

    fun isMilitary(context: Context): Boolean{
        // Only the stored value 1 selects 24-hour time, and any other value means 12-hour.
        return ConfigPrefs(context).loadConfigHourFormat() == 1
    }

    fun getUserHourPreference(context: Context): String{
        // This makes the same check as isMilitary, but the 12-hour branch returns the pattern with
        // the am/pm marker.
        return if (ConfigPrefs(context).loadConfigHourFormat() == 1)
            HOUR_FORMAT_MILITARY
        else
            HOUR_FORMAT_TWELVE
    }

    fun getUserHourPreferenceShort(context: Context): String{
        return if (isMilitary(context))
            HOUR_FORMAT_MILITARY
        else
            HOUR_FORMAT_TWELVE_SHORT
    }


    /**
     * The 12-hour patterns here carry no am/pm marker, so a 12-hour reading is ambiguous without
     * other context.
     */
    fun getUserHourScreenPreference(context: Context, withSeconds: Boolean): String{
        return if (isMilitary(context)){
            if (withSeconds)
                "H:mm:ss"
            else
                "H:mm"
        }else{
            if (withSeconds)
                "h:mm:ss"
            else
                "h:mm"
        }
    }

    fun getCalendarDateTime(context: Context, date: Date): String{
        val locale = Locale.getDefault()
        // HH pads 24-hour values to two digits, and aa adds the day-period marker in 12-hour mode,
        // before the locale reorders the fields.
        val pattern = if (isMilitary(context))
            DateFormat.getBestDateTimePattern(locale, "MMM dd, HH:mm")
        else
            DateFormat.getBestDateTimePattern(locale, "MMM dd, h:mm aa")
        return SimpleDateFormat(pattern, locale).format(date)
    }

    fun getCalendarDate(date: Date): String{
        // No locale is passed, so names come from the default locale, but the field order stays
        // fixed.
        return SimpleDateFormat("EEEE, MMMM dd").format(date)
    }

    fun getShortDate(date: Date): String{
        return SimpleDateFormat("MMM dd").format(date)
    }

    fun getTimeString(date: Date): String{
        // This is always 24-hour, whatever the user's hour preference.
        return SimpleDateFormat("HH:mm").format(date)
    }

    fun getDateTimeString(date: Date): String{
        return SimpleDateFormat("MMM dd, HH:mm").format(date)
    }

    fun isToday(date: Date): Boolean{
        // One Calendar is reused, so the current time is saved before the calendar is moved to
        // date and then restored. Both day-of-year and year must match.
        val cal = Calendar.getInstance()
        val now = cal.time
        cal.time = date
        val dateDayOfYear = cal.get(Calendar.DAY_OF_YEAR)
        val dateYear = cal.get(Calendar.YEAR)
        cal.time = now
        val sameDayOfYear = dateDayOfYear == cal.get(Calendar.DAY_OF_YEAR)
        val sameYear = dateYear == cal.get(Calendar.YEAR)
        return sameDayOfYear && sameYear
    }

    fun isTomorrow(date: Date): Boolean{
        val cal = Calendar.getInstance()
        // Adding one day rolls into the next year on the last day of a year, which is why the year
        // is compared as well.
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrowDayOfYear = cal.get(Calendar.DAY_OF_YEAR)
        val tomorrowYear = cal.get(Calendar.YEAR)
        cal.time = date
        return cal.get(Calendar.DAY_OF_YEAR) == tomorrowDayOfYear && cal.get(Calendar.YEAR) == tomorrowYear
    }

    fun getDaysFromNow(date: Date): Long{
        val now = Date().time
        // Integer division truncates toward zero, so 36 hours ahead gives 1, 36 hours ago gives
        // -1, and anything within 24 hours either way gives 0. Calendar midnights are not
        // considered.
        return (date.time - now) / (1000 * 60 * 60 * 24)
    }

    fun getDateMonthFromMillis(smsTimeInMillis: Long): String{
        val locale = Locale.getDefault()
        val pattern = DateFormat.getBestDateTimePattern(locale, "MMMM")
        // The Long is boxed as a Number, which java.text.DateFormat formats as epoch milliseconds.
        return SimpleDateFormat(pattern, locale).format(smsTimeInMillis)
    }

    fun getDateDayFromMillis(smsTimeInMillis: Long): String{
        val locale = Locale.getDefault()
        val pattern = DateFormat.getBestDateTimePattern(locale, "d")
        return SimpleDateFormat(pattern, locale).format(smsTimeInMillis)
    }

    fun getDateYearFromMillis(smsTimeInMillis: Long): String{
        val locale = Locale.getDefault()
        val pattern = DateFormat.getBestDateTimePattern(locale, "yyyy")
        return SimpleDateFormat(pattern, locale).format(smsTimeInMillis)
    }

    fun getDateHourFromMillis(context: Context, smsTimeInMillis: Long): String{
        return SimpleDateFormat(getUserHourPreference(context), Locale.getDefault()).format(smsTimeInMillis).toString()
    }

    fun getShortDateFromMillis(date: Long): String{
        val locale = Locale.getDefault()
        val pattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMMM d")
        return SimpleDateFormat(pattern, locale).format(date)
    }

    fun getLocaleDate(context: Context, date: Long): String{
        // The date part is a fixed numeric month/day/year order, followed by a dash and the user's
        // hour pattern.
        return SimpleDateFormat("EEE M/dd/yyyy - ${getUserHourPreference(context)}", Locale.getDefault()).format(date)
    }

    fun getTimeFromMillis(context: Context, smsTimeInMillis: Long): String{
        // This uses the Android formatter rather than SimpleDateFormat, with the same preference
        // pattern as getDateHourFromMillis.
        return android.text.format.DateFormat.format(getUserHourPreference(context), smsTimeInMillis).toString()
    }

    fun getDayFromMillis(smsTimeInMillis: Long): String{
        // English is fixed so the abbreviation does not change with the device language.
        return SimpleDateFormat("EEE", Locale.ENGLISH).format(smsTimeInMillis).toString()
    }

    fun getDayFileFromMillis(smsTimeInMillis: Long): String{
        // This uses the same fixed pattern and locale as getDateFileFromString, so a name written
        // here parses back to the same day.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(smsTimeInMillis).toString()
    }

    fun getDateFileFromString(date: String): Date?{
        // Text that does not start with a matching date makes parse throw a ParseException, which
        // is not caught here.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)
    }

    fun getSystemTimeFromDate(date: Date): Long{
        // The result equals date.time, because the Calendar only holds the same instant.
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.timeInMillis
    }

    fun getFormattedDate(context: Context, smsTimeInMilLis: Long, shortPeriod: Boolean = false): String {

        // All eight labels are loaded on every call, even though at most one is returned.
        val dayToday = context.getText(R.string.nav_log_today).toString()
        val dayYesterday = context.getText(R.string.nav_log_yesterday).toString()
        val day2DaysAgo = context.getText(R.string.nav_log_2_days_ago).toString()
        val day3DaysAgo = context.getText(R.string.nav_log_3_days_ago).toString()
        val day4DaysAgo = context.getText(R.string.nav_log_4_days_ago).toString()
        val day5DaysAgo = context.getText(R.string.nav_log_5_days_ago).toString()
        val day6DaysAgo = context.getText(R.string.nav_log_6_days_ago).toString()
        val weekAgo = context.getText(R.string.nav_log_week_ago).toString()

        val targetCal = Calendar.getInstance()
        targetCal.timeInMillis = smsTimeInMilLis
        val smsTargetCal = Calendar.getInstance()
        smsTargetCal.timeInMillis = System.currentTimeMillis()
        val today = smsTargetCal.time
        val smsTime = targetCal.time
        // This counts whole 24-hour periods since the timestamp, truncated. A future timestamp
        // gives zero or a negative number, which passes every upper-bound check below.
        val smsSystemTime = getDaysBetweenDates(today,smsTime)
        val dateDiff = smsTargetCal.get(Calendar.DATE) - targetCal.get(Calendar.DATE)
        // A negative difference means the month boundary was crossed, so the target month's length
        // is added. For example, with now on day 2 and the target on day 30 of a 31-day month, -28
        // + 31 gives 3.
        val dayDiff = if (dateDiff < 0) dateDiff + targetCal.getActualMaximum(Calendar.DAY_OF_MONTH) else dateDiff

        // Each label needs both the calendar-day gap and the elapsed-day bound to agree. For
        // example, a timestamp at 23:00 seen at 01:00 has 0 elapsed days but a gap of 1, so it
        // reads as yesterday and not today.
        if (smsTargetCal.get(Calendar.DATE) == targetCal.get(Calendar.DATE) && smsSystemTime < 1){
            return dayToday
        }else if (dayDiff == 1 && smsSystemTime < 2){
            return dayYesterday
        }else if (!shortPeriod && (dayDiff == 2) && smsSystemTime < 3){
            return day2DaysAgo
        }else if (!shortPeriod && (dayDiff == 3) && smsSystemTime < 4){
            return day3DaysAgo
        }else if (!shortPeriod && (dayDiff == 4) && smsSystemTime < 5){
            return day4DaysAgo
        }else if (!shortPeriod && (dayDiff == 5) && smsSystemTime < 6){
            return day5DaysAgo
        }else if (!shortPeriod && (dayDiff == 6) && smsSystemTime < 7){
            return day6DaysAgo
        }else if (!shortPeriod && (dayDiff == 7) && smsSystemTime < 8){
            return weekAgo
        }else{
            // Timestamps from the current year show the weekday and date, and older ones show the
            // year instead of the weekday.
            return if (smsTargetCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR))
                DateFormat.format("EEE, MMM d", targetCal).toString()
            else
                DateFormat.format("MMM dd, yyyy", targetCal).toString()
        }
    }

    private fun getDaysBetweenDates(endDate: Date, startDate: Date): Long {
        val diff = endDate.time - startDate.time
        // toDays truncates, so 47 hours counts as 1 day and 23 hours as 0.
        return TimeUnit.MILLISECONDS.toDays(diff)
    }


    fun formatHoursAndMinutes(totalMinutes: Int): String {
        // The minutes are zero-padded to two digits, so 125 gives "2:05". The hours are not
        // capped, so 1500 gives "25:00".
        var minutes = (totalMinutes % 60).toString()
        minutes = if (minutes.length == 1) "0$minutes" else minutes
        return "${totalMinutes / 60}:$minutes"
    }

    fun formatSeconds(c: Context, totalSeconds: Int): CharSequence {

        // These split the total into whole hours, minutes within the hour and seconds within the
        // minute.
        val hours = TimeUnit.SECONDS.toHours(totalSeconds.toLong()).toInt()
        val minutes = (TimeUnit.SECONDS.toMinutes(totalSeconds.toLong())
                - TimeUnit.SECONDS.toHours(totalSeconds.toLong()) * 60).toInt()
        val seconds = (TimeUnit.SECONDS.toSeconds(totalSeconds.toLong())
                - TimeUnit.SECONDS.toMinutes(totalSeconds.toLong()) * 60).toInt()

        // Round up to the next minute from half a minute on
        val minutesValue = if (seconds > 30 || seconds == 30) minutes + 1 else minutes
        // Rounding can reach 60 minutes. For example, 3,570 s gives 0 h 59 m 30 s, which rounds to
        // 60 minutes, carries into 1 hour and shows 0 minutes.
        val hoursValue = hours + minutesValue / 60

        // Below one hour after rounding, only minutes are shown, and that includes 0 when there
        // are fewer than 30 seconds.
        return if (hoursValue > 0)
            getText(c, R.string.duration_h_m, hoursValue.toString(), (minutesValue % 60).toString())
        else
            getText(c, R.string.duration_m, String.format(minutesValue.toString()))

    }
    private fun getText(context: Context, @StringRes id: Int, vararg args: Any): Spanned {
        // The resource string is used as a format pattern. The arguments are filled in first, and
        // then the result is parsed as HTML, so any markup in the resource becomes spans.
        val res = context.getString(id)
        val htmlSText = String.format(res, *args)
        return HtmlCompat.fromHtml(htmlSText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Only the six listed limits can ever return true, and any other limit keeps every file. The
     * comparison is strict, so a file exactly 7 whole days old is kept under limit 7, and a future
     * fileTime is never deleted.
     */
    fun deleteFilesPerLimit(limit: Int, fileTime: Calendar): Boolean{
        val smsTargetCal = Calendar.getInstance()
        smsTargetCal.timeInMillis = System.currentTimeMillis()

        when(limit){

            365  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 365)
                return true
            90  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 90)
                return true
            30  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 30)
                return true
            14  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 14)
                return true
            7  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 7)
                return true
            1  -> if (getDaysBetweenDates(smsTargetCal.time, fileTime.time) > 1)
                return true

        }
        return false
    }

    /**
     * Hours 22 and 23 map to NIGHT, and so does any value outside 0 to 23, including negative
     * ones.
     */
    fun getPartOfTheDay(hour: Int): DayPartType {
        return when {
            hour in 0..2 -> DayPartType.MIDNIGHT
            hour in 3..5 -> DayPartType.DAWN
            hour in 6..11 -> DayPartType.MORNING
            hour in 12..13 -> DayPartType.NOON
            hour in 14..17 -> DayPartType.AFTERNOON
            hour in 18..19 -> DayPartType.DUSK
            hour in 20..21 -> DayPartType.EVENING
            else -> DayPartType.NIGHT
        }
    }

    fun formatEvent(context: Context, timestamp: Long): String {
        // Future timestamps are clamped to zero, so they read as just now.
        var diff = System.currentTimeMillis() - timestamp
        if (diff < 0) {
            diff = 0
        }

        return if (diff < 60000) {
            context.getString(R.string.time_just_now)
        } else if (diff < HOUR_IN_MS) {

            // Division truncates, so 119 seconds counts as 1 minute. The count both selects the
            // plural form and fills the placeholder.
            val diffMinutes = (diff / 60000).toInt()
            context.resources.getQuantityString(R.plurals.time_minutes_ago, diffMinutes, diffMinutes)
        } else if (diff < DAY_IN_MS) {

            val diffHours = (diff / HOUR_IN_MS).toInt()
            context.resources.getQuantityString(R.plurals.time_hours_ago, diffHours, diffHours)
        } else {

            // This counts whole 24-hour blocks, so 47 hours shows 1 day.
            val diffDays = (diff / DAY_IN_MS).toInt()
            context.resources.getQuantityString(R.plurals.time_days_ago, diffDays, diffDays)
        }
    }

    /**
     * This exposes the due-date pattern itself, not a formatted date, and callers must format with
     * it themselves.
     */
    val dueDateFormat: String = DATE_FORMAT_DUE
}
