/*
 * Sealed subclasses let a when expression cover every activation outcome: a success with token and
 * expiry, an error, a network failure, a hardware mismatch, or rate limiting.
 */
package com.dradabex.dto

sealed class LicenseActivationResult {
    data class Success(
        val jwtToken: String,
        val validUntil: Long
    ) : LicenseActivationResult()
    
    data class Error(
        val message: String,
        val errorCode: String? = null
    ) : LicenseActivationResult()
    
    data class NetworkError(
        val exception: Throwable
    ) : LicenseActivationResult()
    
    data class HardwareMismatch(
        val message: String
    ) : LicenseActivationResult()
    
    data class RateLimited(
        val retryAfterSeconds: Int
    ) : LicenseActivationResult()
}
