// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app calls.
package com.google.firebase.ai.type

/** Which Gemini backend a model talks to. */
class GenerativeBackend private constructor(val name: String) {
    companion object {
        @JvmStatic
        fun googleAI(): GenerativeBackend = GenerativeBackend("GOOGLE_AI")
    }
}
