package unnamed

import com.dradabex.service.insight.history.ActionType
import java.util.concurrent.TimeUnit

/** The texts the local welcome composer builds a greeting and a subtitle from. */
data class WelcomeStrings(
    val morning: String,
    val afternoon: String,
    val evening: String,
    /** Greeting formats taking the driver's name (%1$s). */
    val namedMorning: String,
    val namedAfternoon: String,
    val namedEvening: String,
    /** Traffic delay: destination (%1$s) and delay minutes (%2$d). */
    val trafficSpeakable: String,
    /** A recent call: the contact (%1$s). */
    val callSpeakable: String,
    /** The top suggestion (%1$s), used only when there is no traffic or call news. */
    val localSpeakable: String,
    /** The subtitle when there is nothing else to say. */
    val trivia: String,
)

/** Delays shorter than this many minutes are not mentioned. */
private const val MIN_TRAFFIC_DELAY_MINUTES = 5L

/**
 * Composes a welcome without the model: a time-of-day greeting (5-11 morning, 12-16 afternoon,
 * else evening), with the driver's [name] when known, and a subtitle from the largest traffic delay
 * of at least 5 minutes, a call made within the last 24 hours, or else the [topItem] suggestion,
 * or [WelcomeStrings.trivia] when none applies.
 */
fun localWelcome(
    strings: WelcomeStrings,
    hour: Int,
    name: String?,
    traffic: List<TrafficCondition>,
    interactions: List<RecentInteraction>,
    topItem: String?,
    now: Long,
): WelcomeData {
    val trimmedName = name?.trim().orEmpty()
    val greeting = when (hour) {
        in 5..11 -> if (trimmedName.isEmpty()) strings.morning else String.format(strings.namedMorning, trimmedName)
        in 12..16 -> if (trimmedName.isEmpty()) strings.afternoon else String.format(strings.namedAfternoon, trimmedName)
        else -> if (trimmedName.isEmpty()) strings.evening else String.format(strings.namedEvening, trimmedName)
    }
    val parts = ArrayList<String>()
    // The largest delay; on ties the first in list order.
    traffic.filter { it.delayMinutes >= MIN_TRAFFIC_DELAY_MINUTES && it.destinationTitle.isNotBlank() }
        .maxByOrNull { it.delayMinutes }
        ?.let { parts.add(String.format(strings.trafficSpeakable, it.destinationTitle, it.delayMinutes)) }
    val dayMillis = TimeUnit.DAYS.toMillis(1)
    interactions.firstOrNull {
        (it.type == ActionType.CALL_CONTACT || it.type == ActionType.CALL_DIAL) &&
            it.target.isNotBlank() && now - it.timestamp in 0..dayMillis
    }?.let { parts.add(String.format(strings.callSpeakable, it.target)) }
    if (parts.isEmpty() && !topItem.isNullOrBlank()) {
        parts.add(String.format(strings.localSpeakable, topItem))
    }
    val subtitle = if (parts.isEmpty()) strings.trivia else parts.joinToString(" ")
    return WelcomeData(greeting, subtitle, true, WelcomeSource.LOCAL, now)
}

/**
 * What a Tier-1 baseline suggests, as text: each subject's area, name and topic targets in order.
 * Two baselines with the same fingerprint would show the same rows, so an enrichment of the one
 * still fits the other.
 */
fun fingerprint(baseline: List<com.dradabex.service.insight.SubjectEntity>): String =
    baseline.joinToString("|") { subject ->
        subject.subjectTage.name + ":" + subject.subjectName.orEmpty() + ":" +
            subject.topics.orEmpty().joinToString(",") { (it.topicType?.name ?: "") + "/" + (it.topicId ?: it.topicName ?: "") }
    }
