// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app
// calls; a model can be configured, but no request ever leaves the device (see GenerativeModel).
package com.google.firebase.ai

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend

/** Entry point that hands out generative models for one backend. */
class FirebaseAI private constructor(val backend: GenerativeBackend) {

    @JvmOverloads
    fun generativeModel(
        modelName: String,
        generationConfig: GenerationConfig? = null,
        systemInstruction: Content? = null,
    ): GenerativeModel = GenerativeModel(modelName, generationConfig, systemInstruction)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getInstance(backend: GenerativeBackend = GenerativeBackend.googleAI()): FirebaseAI =
            FirebaseAI(backend)
    }
}
