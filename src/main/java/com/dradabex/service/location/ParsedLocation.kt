/*
 * Serializable record of optional coordinates and place id, the raw string, and an integer
 * confidence defaulting to zero.
 */
package com.dradabex.service.location

import java.io.Serializable

data class ParsedLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val placeId: String? = null,
    val rawUrl: String,
    val confidence: Int = 0
) : Serializable
