/*
 * A device found on the network by id, name, host and port; service type defaults to
 * "_dradabex._tcp".
 */
package com.dradabex.dto

data class DiscoveredDevice(
    val deviceId: String,
    val deviceName: String,
    val host: String,
    val port: Int,
    val serviceType: String = "_dradabex._tcp"
)
