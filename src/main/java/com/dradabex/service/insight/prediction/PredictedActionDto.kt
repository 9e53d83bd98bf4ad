/*
 * Holds one predicted action read by Gson under either the full key names or the one-letter
 * alternates. sanitized() turns any field left null into an empty string.
 */
package com.dradabex.service.insight.prediction

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

/** A single predicted action. */
data class PredictedActionDto(
    @SerializedName(value = "actionCategory", alternate = ["a"]) val actionCategory: String = "",
    @SerializedName(value = "displayTitle", alternate = ["b"]) val displayTitle: String = "",
    @SerializedName(value = "displaySubtitle", alternate = ["c"]) val displaySubtitle: String = "",
    @SerializedName(value = "executionTarget", alternate = ["d"]) val executionTarget: String = ""
) : GsonModel<PredictedActionDto> {
    override fun sanitized(): PredictedActionDto {
        // Gson may leave non-null fields as null; only copy when something needs replacing
        if (actionCategory != null && displayTitle != null && displaySubtitle != null && executionTarget != null) {
            // When all four fields are present, the same instance is returned and no copy is made.
            return this
        }
        // Each null field becomes "" and non-null values are kept as they are. For example, a
        // record with only a null subtitle keeps its category, title and target.
        return copy(
            actionCategory = actionCategory.orEmpty(),
            displayTitle = displayTitle.orEmpty(),
            displaySubtitle = displaySubtitle.orEmpty(),
            executionTarget = executionTarget.orEmpty()
        )
    }
}
