package com.dradabex.config

/**
 * Feature flag definitions for Dradabex Navigation.
 * Controls experimental and optional features.
 */
object FeatureFlags {

    // Maps feature is enabled by default for all builds
    private const val OFFLINE_MAPS_ENABLED_DEFAULT = true

    /**
     * Volatile lets a setter on one thread become visible to readers on other threads.
     */
    @Volatile
    private var offlineMapsDevOverride: Boolean? = null

    /**
     * A development override, once set, wins over the default until the process ends; nothing
     * resets it to null.
     */
    val isOfflineMapsEnabled: Boolean
        get() = offlineMapsDevOverride ?: OFFLINE_MAPS_ENABLED_DEFAULT

    /**
     * Force enables offline maps for development.
     */
    fun enableOfflineMapsForDev() {
        offlineMapsDevOverride = true
    }

    /**
     * Force disables offline maps for development.
     */
    fun disableOfflineMapsForDev() {
        offlineMapsDevOverride = false
    }
}
