/*
 * Maps status strings to license states, where each constant's statusCode equals its own name.
 */
package com.dradabex.license

/**
 * Enum representing possible license status values
 */
enum class LicenseStatus(val statusCode: String) {
    SUSPENDED("SUSPENDED"),
    DELETED("DELETED"),
    EXPIRED("EXPIRED"),
    HARDWARE_MISMATCH("HARDWARE_MISMATCH");

    companion object {
        fun fromStatusCode(code: String?): LicenseStatus? {
            // Matching is exact and case-sensitive, so null or an unknown code yields null.
            return values().find { it.statusCode == code }
        }
    }
}
