package com.dradabex.service.conversation

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

/**
 * Gson model for an LLM reply. Each field also accepts a one-letter alternate key, so either the
 * long or the short JSON names deserialize into the same property.
 */
data class PennyLlmResponse(
    @SerializedName("response_type", alternate = ["a"])
    val responseType: String, // "ACTION" or "CONVERSATION"
    @SerializedName("spoken_text", alternate = ["b"])
    val spokenText: String, 
    @SerializedName("action_command", alternate = ["c"])
    val actionCommand: String? = null,
    @SerializedName("action_parameter", alternate = ["d"])
    val actionParameter: String? = null
) : GsonModel<PennyLlmResponse> {
    /**
     * Matching ignores case, so "action" and "Action" also count as actions.
     */
    fun isAction(): Boolean = responseType.equals("ACTION", ignoreCase = true)
    fun isConversation(): Boolean = responseType.equals("CONVERSATION", ignoreCase = true)
    override fun sanitized(): PennyLlmResponse? {
        // Without a responseType the response is unusable.
        // Gson may leave spokenText null despite its type; replace it with an empty string.
        if (responseType.isNullOrBlank()) return null
        // Returning a copy leaves this instance unchanged; callers must use the returned value.
        if (spokenText == null) return copy(spokenText = "")
        return this
    }
}
