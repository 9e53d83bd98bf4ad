/*
 * Holds the server feature's settings (auto-connect, server enabled, connection timeout, discovery
 * interval, notification and auto-transfer switches) together with device IDs and sets of
 * remembered and forgotten devices. Each value sits under its own key in the SharedPreferences
 * from PreferenceHelper.defaultPrefs. Each loader supplies its own default, so an unset key reads
 * as: switches on, a 5000 ms timeout, a 10000 ms interval, no device IDs and empty sets.
 * clearServerPreferences removes every key, which returns all loaders to these defaults.
 * Preferences are looked up on each call, and writes are applied asynchronously by the androidx
 * edit block.
 */
package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit

/**
 * A null context is accepted; the !! throws only when a method runs.
 */
class ServerPrefs(private var context: Context?) {
    
    /**
     * Each key is used by exactly one store method, one load method and clearServerPreferences, so
     * a new key must also be added to the clear method to be reset.
     */
    companion object {
        private const val PREF_AUTO_CONNECT_ENABLED = "server_auto_connect_enabled"
        private const val PREF_LAST_CONNECTED_DEVICE = "server_last_connected_device"
        private const val PREF_SERVER_ENABLED = "server_enabled"
        private const val PREF_CONNECTION_TIMEOUT = "server_connection_timeout"
        private const val PREF_DISCOVERY_INTERVAL = "server_discovery_interval"
        private const val PREF_PRIMARY_DEVICE_ID = "server_primary_device_id"
        private const val PREF_SHOW_CONNECTION_NOTIFICATIONS = "server_show_connection_notifications"
        private const val PREF_AUTO_TRANSFER_ENABLED = "server_auto_transfer_enabled"
        private const val PREF_REMEMBERED_DEVICES = "server_remembered_devices"
        private const val PREF_FORGOTTEN_DEVICES = "server_forgotten_devices"
    }
    
    // Auto-connect settings
    fun storeAutoConnectEnabled(enabled: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean(PREF_AUTO_CONNECT_ENABLED, enabled)
        }
    }
    
    /**
     * Defaults to true, so auto-connect stays on until false is explicitly stored.
     */
    fun loadAutoConnectEnabled(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        PREF_AUTO_CONNECT_ENABLED,
        true // Default to enabled
    )
    
    // Last connected device
    fun storeLastConnectedDevice(deviceId: String) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString(PREF_LAST_CONNECTED_DEVICE, deviceId)
        }
    }
    
    fun loadLastConnectedDevice(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        PREF_LAST_CONNECTED_DEVICE,
        null
    )
    
    // Server enabled/disabled
    fun storeServerEnabled(enabled: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean(PREF_SERVER_ENABLED, enabled)
        }
    }
    
    fun loadServerEnabled(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        PREF_SERVER_ENABLED,
        true // Default to enabled
    )
    
    // Connection timeout (in milliseconds)
    fun storeConnectionTimeout(timeoutMs: Long) {
        // The value is stored as given, with no range check, so 0 or a negative timeout is saved
        // and returned unchanged.
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong(PREF_CONNECTION_TIMEOUT, timeoutMs)
        }
    }
    
    fun loadConnectionTimeout(): Long = PreferenceHelper.defaultPrefs(context!!).getLong(
        PREF_CONNECTION_TIMEOUT,
        5000L // Default 5 seconds
    )
    
    // Discovery interval (in milliseconds)
    fun storeDiscoveryInterval(intervalMs: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong(PREF_DISCOVERY_INTERVAL, intervalMs)
        }
    }
    
    fun loadDiscoveryInterval(): Long = PreferenceHelper.defaultPrefs(context!!).getLong(
        PREF_DISCOVERY_INTERVAL,
        10000L // Default 10 seconds
    )
    
    // Primary device ID
    fun storePrimaryDeviceId(deviceId: String) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString(PREF_PRIMARY_DEVICE_ID, deviceId)
        }
    }
    
    fun loadPrimaryDeviceId(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        PREF_PRIMARY_DEVICE_ID,
        null
    )
    
    // Show connection notifications
    fun storeShowConnectionNotifications(show: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean(PREF_SHOW_CONNECTION_NOTIFICATIONS, show)
        }
    }
    
    fun loadShowConnectionNotifications(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        PREF_SHOW_CONNECTION_NOTIFICATIONS,
        true // Default to showing notifications
    )
    
    // Auto transfer enabled
    fun storeAutoTransferEnabled(enabled: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean(PREF_AUTO_TRANSFER_ENABLED, enabled)
        }
    }
    
    fun loadAutoTransferEnabled(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        PREF_AUTO_TRANSFER_ENABLED,
        true // Default to enabled
    )
    
    // Remembered devices
    fun storeRememberedDevices(deviceIds: Set<String>) {
        // Replaces the whole stored set; to add or drop one ID, load the set, change a copy and
        // store the full result.
        PreferenceHelper.defaultPrefs(context!!).edit {
            putStringSet(PREF_REMEMBERED_DEVICES, deviceIds)
        }
    }
    
    /**
     * The elvis turns a null from getStringSet into an empty set, so this never returns null.
     */
    fun loadRememberedDevices(): Set<String> = PreferenceHelper.defaultPrefs(context!!).getStringSet(
        PREF_REMEMBERED_DEVICES,
        emptySet()
    ) ?: emptySet()
    
    // Forgotten devices
    fun storeForgottenDevices(deviceIds: Set<String>) {
        // Remembered and forgotten sets are written independently; nothing here stops an ID from
        // being in both.
        PreferenceHelper.defaultPrefs(context!!).edit {
            putStringSet(PREF_FORGOTTEN_DEVICES, deviceIds)
        }
    }
    
    fun loadForgottenDevices(): Set<String> = PreferenceHelper.defaultPrefs(context!!).getStringSet(
        PREF_FORGOTTEN_DEVICES,
        emptySet()
    ) ?: emptySet()
    
    // Clear all server preferences
    fun clearServerPreferences() {
        // All removals run in one edit and apply together; afterwards, for example,
        // loadConnectionTimeout returns 5000 and loadRememberedDevices returns an empty set.
        PreferenceHelper.defaultPrefs(context!!).edit {
            remove(PREF_AUTO_CONNECT_ENABLED)
            remove(PREF_LAST_CONNECTED_DEVICE)
            remove(PREF_SERVER_ENABLED)
            remove(PREF_CONNECTION_TIMEOUT)
            remove(PREF_DISCOVERY_INTERVAL)
            remove(PREF_PRIMARY_DEVICE_ID)
            remove(PREF_SHOW_CONNECTION_NOTIFICATIONS)
            remove(PREF_AUTO_TRANSFER_ENABLED)
            remove(PREF_REMEMBERED_DEVICES)
            remove(PREF_FORGOTTEN_DEVICES)
        }
    }
}
