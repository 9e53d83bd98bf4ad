/*
 * Body sent by registerClient, holding a port and device id.
 */
package com.dradabex.network

data class ClientRegistration(
    val listeningPort: Int,
    val deviceId: String
)
