/*
 * Holds one science item as a Gson model whose content and ref fields also accept the alternate
 * keys a and b.
 */
package com.dradabex.service.bubble

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScienceEntity(
    @SerializedName(value = "content", alternate = ["a"]) @Expose var content: String? = null,
    @SerializedName(value = "ref", alternate = ["b"]) @Expose var ref: String? = null
) : GsonModel<ScienceEntity> {
    /**
     * Returns this same instance unchanged.
     */
    override fun sanitized(): ScienceEntity {
        return this
    }
}
