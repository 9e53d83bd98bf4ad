/*
 * Pairs a transfer status with an optional message, null when omitted.
 */
package com.dradabex.dto

data class StatusUpdate(
    val status: TransferStatus,
    val message: String? = null
)
