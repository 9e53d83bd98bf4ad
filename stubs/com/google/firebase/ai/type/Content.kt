// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app calls.
package com.google.firebase.ai.type

/** A message to or from the model: a role and its text parts. */
class Content(val role: String?, val parts: List<String>) {

    class Builder {
        @JvmField
        var role: String? = "user"
        @JvmField
        var parts: MutableList<String> = ArrayList()

        fun addText(text: String): Builder = apply { parts.add(text) }

        fun build(): Content = Content(role, parts.toList())
    }
}

/** Builds a [Content] with the given role from the parts that [init] adds. */
fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}
