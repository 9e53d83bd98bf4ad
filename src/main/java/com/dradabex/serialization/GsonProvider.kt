/*
 * Builds a Gson instance with a custom Date adapter and a fixed ISO-style date pattern; each call
 * returns a new instance.
 */
package com.dradabex.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

object GsonProvider {
    fun create(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, MultiFormatDateAdapter())
            // Fixed ISO format for serialized dates
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()
    }
}
