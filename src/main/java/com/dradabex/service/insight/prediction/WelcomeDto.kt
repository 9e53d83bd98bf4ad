/*
 * Holds the welcome greeting, subtitle and speakable flag. sanitized() trims the text and discards
 * the whole welcome when the greeting is empty.
 */
package com.dradabex.service.insight.prediction

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

data class WelcomeDto(
    @SerializedName(value = "greeting", alternate = ["a"]) val greeting: String = "",
    @SerializedName(value = "subtitle", alternate = ["b"]) val subtitle: String = "",
    @SerializedName(value = "audio_url_or_tts_flag", alternate = ["c"]) val speakable: Boolean = true
) : GsonModel<WelcomeDto> {
    override fun sanitized(): WelcomeDto? {
        val cleanedGreeting = greeting.orEmpty().trim()
        // A whitespace-only greeting such as "  " trims to empty, so it also yields null. The
        // speakable value is carried over unchanged by the copy below.
        if (cleanedGreeting.isEmpty()) return null
        return copy(
            greeting = cleanedGreeting,
            subtitle = subtitle.orEmpty().trim()
        )
    }
}
