/*
 * Defines the structured-output schema a generative model must follow: a welcome block with a
 * greeting, a subtitle and a speakability flag, plus a ranked array of action cards. The field
 * descriptions also act as instructions to the model, giving length caps and grounding rules.
 */
package unnamed

import com.google.firebase.ai.type.Schema

/**
 * The schema is built once, when this object is first accessed, and reused afterwards.
 */
object PredictionSchemas {
    @JvmField
    val RESPONSE_SCHEMA: Schema = Schema.obj(
        properties = mapOf(
            "welcome" to Schema.obj(
                properties = mapOf(
                    "greeting" to Schema.str(
                        description = "Friendly time-of-day greeting addressing driver.firstName when present (e.g. 'Good evening, Jordan.'). Max 40 chars."
                    ),
                    "subtitle" to Schema.str(
                        description = "One or two short sentences grounded only in the provided traffic, calendar and recent-call data. Max 90 chars."
                    ),
                    "audio_url_or_tts_flag" to Schema.boolean(
                        description = "true when the greeting may be spoken aloud via TTS."
                    )
                )
            ),
            "predictions" to Schema.array(
                description = "A ranked list of predicted driver actions, ordered from highest to lowest confidence.",
                items = Schema.obj(
                    properties = mapOf(
                        "actionCategory" to Schema.enumeration(
                            values = listOf("NAVIGATION", "PHONE", "MEDIA", "APP"),
                            description = "The category of the action, used to map to the correct UI icon and intent."
                        ),
                        "displayTitle" to Schema.str(
                            description = "Short, punchy primary text for the card (e.g. 'Work', 'Mom', 'Morning Briefing'). Max 20 chars."
                        ),
                        "displaySubtitle" to Schema.str(
                            description = "Contextual subtext explaining why this is suggested (e.g. '24 min • Fast route', 'Usual evening call'). Max 30 chars."
                        ),
                        "executionTarget" to Schema.str(
                            description = "The system ID required to execute the intent: coordinate string, phone number, Spotify URI, or Android package name — must exactly match a userActivity.frequentActivities target."
                        )
                    )
                )
            )
        ),
        listOf("welcome")
    )
}
