/*
 * Sends one generate-content request built from the model config and input, and converts the reply
 * to its public form. It rejects replies that are empty, blocked, or stopped for any reason other
 * than STOP.
 */
package unnamed

import com.google.firebase.ai.common.GenerateContentRequest
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.PromptBlockedException
import com.google.firebase.ai.type.ResponseStoppedException
import com.google.firebase.ai.type.SerializationException
import com.google.firebase.ai.type.Tool

internal suspend fun generateContentCoroutine(
    request: GenerativeModelConfig,
    contentInput: List<Content>
): GenerateContentResponse {
    val controller = request.apiController

    val response: GenerateContentResponse = controller.generateContent(
        GenerateContentRequest(
            request.modelName,

            contentInput.map { it.toInternal() },

            null,

            request.generationConfig?.toInternal(),

            request.tools.map(Tool::toInternal),

            null,

            request.systemInstruction?.copy(role = "system")
                ?.toInternal()
        )
    ).toPublic()

    // No candidates and no prompt feedback means nothing usable came back, so this is reported as
    // a deserialization error.
    if (response.candidates.isEmpty() && response.promptFeedback == null) {
        throw SerializationException("Error deserializing response, found no valid fields")
    }

    response.promptFeedback?.blockReason?.let { throw PromptBlockedException(response) }

    val finishReasons = response.candidates.mapNotNull { it.finishReason }

    // Candidates without a finish reason were dropped above, so only an explicit non-STOP reason
    // causes the throw below.
    val nonStop = finishReasons.firstOrNull { it != FinishReason.STOP }

    nonStop?.let { throw ResponseStoppedException(response) }

    return response
}
