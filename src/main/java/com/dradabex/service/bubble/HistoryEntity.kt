/*
 * Holds one history item as a Gson model with nullable text fields, each read from its full key or
 * from a single-letter alternate key.
 */
package com.dradabex.service.bubble

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryEntity(
    @SerializedName(value = "content", alternate = ["a"]) @Expose var content: String? = null,
    @SerializedName(value = "month", alternate = ["b"]) @Expose var month: String? = null,
    @SerializedName(value = "day", alternate = ["c"]) @Expose var day: String? = null,
    @SerializedName(value = "ref", alternate = ["d"]) @Expose var ref: String? = null
) : GsonModel<HistoryEntity> {
    /**
     * Returns this same instance unchanged, with no copying or cleanup.
     */
    override fun sanitized(): HistoryEntity {
        return this
    }
}
