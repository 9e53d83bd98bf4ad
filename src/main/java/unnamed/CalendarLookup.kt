package unnamed

import android.content.Context
import com.dradabex.extension.calendar.CalendarHelper
import java.util.concurrent.TimeUnit

/** Tier-3 calendar input: the device calendar's events that start soon. */
object CalendarLookup {

    /** Events starting within this many minutes from now are "upcoming". */
    const val WINDOW_MINUTES = 180L

    /**
     * Timed (not all-day) events that start after now and within [WINDOW_MINUTES], soonest first,
     * read through the app's CalendarHelper (CalendarContract). Without the calendar permission
     * CalendarHelper reads nothing, so the list is empty.
     */
    @JvmStatic
    fun findUpcoming(context: Context): List<HeroEvent> {
        val now = System.currentTimeMillis()
        val windowEnd = now + TimeUnit.MINUTES.toMillis(WINDOW_MINUTES)
        return CalendarHelper(context).readCalendar(1, 0)
            .asSequence()
            .filter { !it.isAllDay }
            .mapNotNull { event ->
                val begin = event.begin?.time ?: return@mapNotNull null
                if (begin <= now || begin > windowEnd) return@mapNotNull null
                val location = event.location?.trim().orEmpty()
                HeroEvent(
                    title = event.title?.trim().orEmpty(),
                    location = location,
                    beginMillis = begin,
                    minutesUntilStart = TimeUnit.MILLISECONDS.toMinutes(begin - now),
                    kind = if (location.isEmpty()) HeroEvent.Kind.NO_LOCATION else HeroEvent.Kind.IN_PERSON
                )
            }
            .sortedBy { it.beginMillis }
            .toList()
    }
}
