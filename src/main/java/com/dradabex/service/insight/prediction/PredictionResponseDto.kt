/*
 * Carries the response body from Gson. sanitized() cleans it in one pass: the welcome block is
 * sanitized when present, and the prediction list goes through sanitizeList.
 */
package com.dradabex.service.insight.prediction

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

import unnamed.sanitizeList

/** Response body with the welcome text and the predicted actions. */
data class PredictionResponseDto(
    @SerializedName(value = "welcome", alternate = ["w"]) val welcome: WelcomeDto? = null,
    @SerializedName(value = "predictions", alternate = ["p"]) val predictions: List<PredictedActionDto> = emptyList()
) : GsonModel<PredictionResponseDto> {
    override fun sanitized(): PredictionResponseDto {
        // A blank greeting makes WelcomeDto.sanitized() return null, so the cleaned response can
        // drop its welcome.
        val welcome = welcome?.sanitized()
        return copy(welcome = welcome, predictions = predictions.sanitizeList())
    }
}
