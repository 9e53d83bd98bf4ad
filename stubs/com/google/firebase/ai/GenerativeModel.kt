// Stand-in: Firebase AI (Gemini) is not served by the registries here. The model is never
// reachable: every request fails as the real client does when the service cannot be reached.
package com.google.firebase.ai

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.ServiceConnectionException

class GenerativeModel internal constructor(
    val modelName: String,
    val generationConfig: GenerationConfig?,
    val systemInstruction: Content?,
) {
    /** Always fails: this build has no Firebase AI service. */
    @Suppress("RedundantSuspendModifier")
    suspend fun generateContent(prompt: String): GenerateContentResponse {
        throw ServiceConnectionException("Firebase AI is not available in this build ($modelName)")
    }
}
