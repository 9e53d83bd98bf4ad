/*
 * Outcome of a connection attempt, holding the device when present and optional error text.
 */
package com.dradabex.dto

data class ConnectionResult(
    val success: Boolean,
    val device: ConnectedDevice?,
    val error: String? = null
)
