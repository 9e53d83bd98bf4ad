package com.dradabex.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a Date sent in any of the forms the phone and the server use: ISO 8601 with or without
 * milliseconds and with a 'Z' or an offset, a plain date-time, a plain date, or epoch
 * milliseconds as a number. It only reads; writing uses the Gson builder's date format.
 */
class MultiFormatDateAdapter : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString.trim()
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return Date(it) }
        for (pattern in PATTERNS) {
            // A quoted 'Z' is read in the default time zone, as the builder's date format writes
            // it, so the app's own dates come back unchanged; XXX patterns carry their offset.
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            try {
                return format.parse(text) ?: continue
            } catch (e: ParseException) {
                // Next pattern.
            }
        }
        throw JsonParseException("Unparseable date: \"$text\"")
    }

    private companion object {
        val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
        )
    }
}
