/*
 * Models a closed set of remote commands, letting a when over RemoteCommand be exhaustive without
 * an else branch.
 */
package com.dradabex.dto

/**
 * Sealed class representing different types of remote commands
 */
sealed class RemoteCommand {
    data class PlayMedia(
        val mediaUrl: String,
        val mediaType: String
    ) : RemoteCommand()

    data class OpenNavigation(
        val destination: String
    ) : RemoteCommand()

    data class CallNumber(
        val phoneNumber: String
    ) : RemoteCommand()

    data class OpenUrl(
        val url: String
    ) : RemoteCommand()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object TriggerHotspot : RemoteCommand()
    object DisableHotspot : RemoteCommand()
}
