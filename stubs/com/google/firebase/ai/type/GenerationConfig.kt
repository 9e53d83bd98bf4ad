// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app calls.
package com.google.firebase.ai.type

/** How the model should answer: the MIME type and schema of its reply. */
class GenerationConfig private constructor(val responseMimeType: String?, val responseSchema: Schema?) {

    class Builder {
        @JvmField
        var responseMimeType: String? = null
        @JvmField
        var responseSchema: Schema? = null

        fun build(): GenerationConfig = GenerationConfig(responseMimeType, responseSchema)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig {
    val builder = GenerationConfig.Builder()
    builder.init()
    return builder.build()
}
