// Stand-in: Firebase AI (Gemini) is not served by the registries here. Only the members the app
// calls: a response schema is built and handed to the model configuration; nothing is sent.
package com.google.firebase.ai.type

/** A JSON response schema: its type, description and, for objects and arrays, its members. */
class Schema internal constructor(
    val type: String,
    val description: String? = null,
    val nullable: Boolean = false,
    val properties: Map<String, Schema>? = null,
    val optionalProperties: List<String> = emptyList(),
    val items: Schema? = null,
    val enum: List<String>? = null,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun obj(
            properties: Map<String, Schema>,
            optionalProperties: List<String> = emptyList(),
            description: String? = null,
            nullable: Boolean = false,
        ): Schema = Schema("OBJECT", description, nullable, properties = properties, optionalProperties = optionalProperties)

        @JvmStatic
        @JvmOverloads
        fun str(description: String? = null, nullable: Boolean = false): Schema =
            Schema("STRING", description, nullable)

        @JvmStatic
        @JvmOverloads
        fun boolean(description: String? = null, nullable: Boolean = false): Schema =
            Schema("BOOLEAN", description, nullable)

        @JvmStatic
        @JvmOverloads
        fun array(items: Schema, description: String? = null, nullable: Boolean = false): Schema =
            Schema("ARRAY", description, nullable, items = items)

        @JvmStatic
        @JvmOverloads
        fun enumeration(values: List<String>, description: String? = null, nullable: Boolean = false): Schema =
            Schema("STRING", description, nullable, enum = values)
    }
}
