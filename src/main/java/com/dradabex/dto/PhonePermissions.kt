/*
 * Five read-only flags for allowed remote actions and automatic transfer.
 */
package com.dradabex.dto

data class PhonePermissions(
    val allowRemoteNavigation: Boolean,
    val allowRemoteMedia: Boolean,
    val allowRemoteCalls: Boolean,
    val allowHotspotControl: Boolean,
    val autoTransfer: Boolean
)
