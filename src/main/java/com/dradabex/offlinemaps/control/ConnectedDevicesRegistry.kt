package com.dradabex.offlinemaps.control

import com.dradabex.dto.ConnectedDevice

/**
 * The devices the connection manager last reported as connected (the phone status page updates it
 * on every report), for readers outside that page.
 */
object ConnectedDevicesRegistry {

    @Volatile
    var devices: List<ConnectedDevice> = emptyList()
        private set

    fun update(connected: List<ConnectedDevice>) {
        devices = connected.toList()
    }
}
