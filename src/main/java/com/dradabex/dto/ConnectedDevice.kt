/*
 * A connected peer's identity, address, base URL and capability strings; connected defaults true,
 * lastConnected null.
 */
package com.dradabex.dto

data class ConnectedDevice(
    val deviceId: String,
    val deviceName: String,
    val host: String,
    val port: Int,
    val baseUrl: String,
    val capabilities: List<String>,
    val isConnected: Boolean = true,
    val lastConnected: Long? = null
)
