/*
 * Generic result envelope with a success flag, optional message, and an untyped payload defaulting
 * to null.
 */
package com.dradabex.dto

data class ApiResponse(
    val success: Boolean,
    val message: String?,
    val data: Any? = null
)
