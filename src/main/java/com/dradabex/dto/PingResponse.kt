/*
 * Ping reply carrying device identity, version and a capability list.
 */
package com.dradabex.dto

data class PingResponse(
    val deviceId: String,
    val deviceName: String,
    val version: String,
    val capabilities: List<String>
)
