/*
 * Manages a device-bound license token. Activation sends the trimmed, uppercased key and a
 * per-device hardware ID to the license server. On success it stores the returned JWT, the key, an
 * expiry in milliseconds and timestamps in LicensePrefs. Offline validation decodes the stored
 * JWT's payload without any signature check, compares its hardware claim with the stored hardware
 * ID, and checks expiry, allowing a grace period that failed heartbeats open. Server validation
 * reuses activation with the stored key, while a coroutine loop and WorkManager jobs run
 * heartbeats and background validation that refresh, extend or wipe the stored data.
 */
package com.dradabex.license

import android.content.Context
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dradabex.R
import com.dradabex.dto.LicenseActivationRequest
import com.dradabex.dto.LicenseActivationResult
import com.dradabex.dto.LicenseHeartbeatRequest
import com.dradabex.dto.LicenseValidationResult
import com.dradabex.extension.preference.LicensePrefs
import com.dradabex.network.ApiClient
import com.dradabex.network.LicenseApi
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LicenseManager
 *
 * Features:
 * - JWT-based licensing bound to a hardware ID
 * - HTTP request/response logging
 * - Background license validation with WorkManager
 * - Periodic heartbeat checks
 * - Grace period for network issues
 * - Granular error handling (Suspended, HardwareMismatch, etc.)
 */
class LicenseManager(private val context: Context) {

    /**
     * All persisted license state goes through this one instance: activation and heartbeat write
     * to it, and offline validation only reads from it.
     */
    val licensePrefs = LicensePrefs(context)
    /**
     * Assigned once in init, so every network method depends on the base URL resource read there.
     */
    private val licenseApi: LicenseApi

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, but once stopHeartbeat
     * cancels the scope, any later launch in it is cancelled at once, so a new LicenseManager is
     * needed to heartbeat again.
     */
    private val heartbeatScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Create Retrofit client with HTTP logging enabled
        val baseUrl = context.getString(R.string.license_server_base_url)
        // The Retrofit client is built against the base URL resource with request and response
        // logging switched on.
        licenseApi = ApiClient.createRetrofit(
            baseUrl = baseUrl,
            enableLogging = true
        ).create(LicenseApi::class.java)

        Log.d(TAG, "LicenseManager initialized with server: $baseUrl")
        Log.d(TAG, "HTTP Logging: ENABLED")
    }

    // ========== Hardware Fingerprinting ==========

    /**
     * Hardware ID (ANDROID_ID, or a random fallback)
     * Generated once per device and stored in preferences
     */
    fun getHardwareId(): String {
        // A stored ID is returned first, so the ID stays the same across calls and the random
        // fallback is generated at most once while it stays stored.
        licensePrefs.loadHardwareId()?.let { return it }

        // ANDROID_ID can be null, in which case an "UNKNOWN_" prefix plus a random UUID is used;
        // whichever value results is persisted before returning.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "UNKNOWN_${UUID.randomUUID()}"

        licensePrefs.storeHardwareId(androidId)
        Log.d(TAG, "Hardware ID: $androidId")
        return androidId
    }

    // ========== License Activation ==========

    /**
     * Activate license with server
     * @param licenseKey e.g., "OEM-AABBCC"
     * @return Detailed activation result
     */
    suspend fun activateLicense(licenseKey: String): LicenseActivationResult = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Attempting license activation...")
            // Only the first four characters of the normalized key are logged.
            Log.d(TAG, "License key: ${licenseKey.trim().uppercase().take(4)}****")
            Log.d(TAG, "Hardware ID: ${getHardwareId()}")
            Log.d(TAG, "App Flavor (Package): ${context.packageName}")

            // The key is trimmed and uppercased before sending, so " oem-aabbcc " is sent as
            // "OEM-AABBCC"; the raw argument, not this form, is what gets stored later.
            val request = LicenseActivationRequest(
                licenseKey = licenseKey.trim().uppercase(),
                hardwareId = getHardwareId(),
                appFlavor = context.packageName,
                version = "4.1.1"
            )

            // Any exception thrown from here to the end of the block, including network and JSON
            // conversion failures, lands in the outer catch and becomes NetworkError.
            val response = licenseApi.activateLicense(request)

            // Logging for debugging
            Log.d(TAG, "Response code: ${response.code()}")
            Log.d(TAG, "Response message: ${response.message()}")
            Log.d(TAG, "Response headers: ${response.headers()}")

            // DETAILED BODY INSPECTION
            Log.d(TAG, "Raw response body: ${response.body()}")

            // Only 200, 429 and 403 get their own handling; every other status, including other
            // 2xx codes, becomes an Error whose code is the status number as text.
            when (response.code()) {
                200 -> {
                    val body = response.body()
                    Log.d(TAG, "Response body: $body")
                    Log.d(TAG, "Body status: ${body?.status}")
                    Log.d(TAG, "Body token: ${body?.token?.take(20)}...")
                    Log.d(TAG, "Body message: ${body?.message}")
                    Log.d(TAG, "Body features: ${body?.features}")
                    Log.d(TAG, "Body partner: ${body?.partner}")
                    Log.d(TAG, "Body firstActivation: ${body?.firstActivation}")
                    Log.d(TAG, "Computed success: ${body?.success}")
                    Log.d(TAG, "Computed jwtToken: ${body?.jwtToken?.take(20)}...")

                    // A 200 with no body yields the EMPTY_RESPONSE error code.
                    if (body == null) {
                        Log.e(TAG, "✗ Response body is null!")
                        return@withContext LicenseActivationResult.Error("Server returned empty response", "EMPTY_RESPONSE")
                    }

                    // validateLicenseWithServer matches this Error's message text for "suspended",
                    // "Invalid license key" and "expired", so server wording decides how a failed
                    // re-check is classified.
                    if (!body.success) {
                        Log.e(TAG, "✗ Success flag is false or null: ${body.success}")
                        Log.e(TAG, "✗ Server returned 200 OK but success=false")
                        Log.e(TAG, "✗ This usually means:")
                        Log.e(TAG, "   - License key not found in database")
                        Log.e(TAG, "   - License already activated on different hardware")
                        Log.e(TAG, "   - Server-side validation error")
                        Log.e(TAG, "✗ Check server logs for more details")

                        // An empty server message is treated like a missing one and replaced by
                        // the default text.
                        val errorMessage = body.message?.takeIf { it.isNotEmpty() }
                            ?: "License activation failed. Please check the license key or contact support."

                        return@withContext LicenseActivationResult.Error(errorMessage, body.errorCode ?: "SUCCESS_FALSE")
                    }

                    // A success flag without a usable token still fails, with code NO_JWT unless
                    // the server sent its own errorCode.
                    val jwtToken = body.jwtToken
                    if (jwtToken.isNullOrBlank()) {
                        Log.e(TAG, "✗ JWT token is null or empty!")
                        val errorMessage = body.message?.takeIf { it.isNotEmpty() }
                            ?: "Server did not return JWT token"
                        return@withContext LicenseActivationResult.Error(errorMessage, body.errorCode ?: "NO_JWT")
                    }

                    // Parse JWT to extract expiration (milliseconds)
                    val validUntil = try {
                        // The JWT exp claim is in seconds and is scaled to milliseconds: exp
                        // 1700000000 becomes 1700000000000. Gson reads it as a Double, and a
                        // numeric string works too. Anything else falls back to now plus
                        // 31,536,000,000 ms, which is 365 days.
                        val claims = parseJwtClaims(jwtToken)
                        val expRaw = claims["exp"]
                        when (expRaw) {
                            is Number -> expRaw.toLong() * 1000
                            is String -> expRaw.toLongOrNull()?.let { it * 1000 }
                                ?: (System.currentTimeMillis() + 31536000000L)
                            else -> System.currentTimeMillis() + 31536000000L // 1 year default
                        }
                    } catch (e: Exception) {
                        // A malformed token here only changes the stored expiry; activation still
                        // succeeds with the 365-day default.
                        Log.w(TAG, "Failed to parse exp from JWT, using 1 year default", e)
                        System.currentTimeMillis() + 31536000000L  // 1 year
                    }

                    // Store JWT + metadata
                    licensePrefs.storeJwtToken(jwtToken)
                    // The key is stored as passed in, not in the trimmed, uppercased form that was
                    // sent.
                    licensePrefs.storeLicenseKey(licenseKey)
                    licensePrefs.storeValidUntil(validUntil)
                    // Activation date and last heartbeat are both set to the current time, so a
                    // fresh activation counts as a successful heartbeat.
                    licensePrefs.storeActivationDate(System.currentTimeMillis())
                    licensePrefs.storeLastHeartbeat(System.currentTimeMillis())

                    Log.d(TAG, "✓ License activated successfully")
                    Log.d(TAG, "✓ Stored license key: ${licenseKey.take(4)}****")
                    Log.d(TAG, "✓ Stored JWT token (length): ${jwtToken.length}")
                    Log.d(TAG, "✓ Valid until: ${java.util.Date(validUntil)}")
                    // Success carries the token and the expiry in milliseconds that was just
                    // stored.
                    LicenseActivationResult.Success(jwtToken, validUntil)
                }

                // Retry-After is read as whole seconds, so a missing header or one in HTTP-date
                // form falls back to 60.
                429 -> {
                    // Rate limited
                    val retryAfter = response.headers()["Retry-After"]?.toIntOrNull() ?: 60
                    Log.w(TAG, "⚠ Rate limited. Retry after $retryAfter seconds")
                    LicenseActivationResult.RateLimited(retryAfter)
                }

                // Every 403 is reported as HardwareMismatch, whatever the cause. Retrofit's body()
                // is null for non-2xx responses, so the message normally comes from the generic
                // text below.
                403 -> {
                    // License suspended or hardware mismatch
                    val responseBody = response.body()
                    val message = responseBody?.message
                    Log.e(TAG, "✗ License activation forbidden (403): $message")

                    val errorMessage = if (message.isNullOrEmpty()) {
                        // Provide a generic meaningful message if the server doesn't give one
                        "License activation failed. This may be due to the license being suspended, already activated on another device, or no longer valid. Please contact support."
                    } else {
                        message
                    }

                    // Reported as HardwareMismatch
                    LicenseActivationResult.HardwareMismatch(errorMessage)
                }

                else -> {
                    // Server error
                    val body = response.body()
                    // For a non-2xx status the body is null, so a 500 becomes Error("Server error
                    // 500", "500").
                    Log.e(TAG, "✗ Server error ${response.code()}: ${body?.message}")
                    val errorMessage = body?.message ?: "Server error ${response.code()}"

                    LicenseActivationResult.Error(errorMessage, response.code().toString())
                }
            }
        } catch (e: Exception) {
            // The thrown exception is passed on so callers can read its message.
            Log.e(TAG, "✗ Network error during activation", e)
            LicenseActivationResult.NetworkError(e)
        }
    }

    /**
     * Silent OEM activation (no user intervention)
     */
    suspend fun silentActivation(): LicenseActivationResult {
        Log.d(TAG, "Attempting silent OEM activation...")

        // OEM devices send magic key
        val magicKey = "OEM-SILENT-${getHardwareId().take(8)}"
        // The key is "OEM-SILENT-" plus up to eight leading characters of the hardware ID, a
        // shorter ID being used whole. activateLicense uppercases the key before sending it, but
        // stores it in the case given here.
        return activateLicense(magicKey)
    }

    // ========== License Validation ==========

    /**
     * Offline JWT validation (instant, zero-latency)
     * Checks: expiration, hardware ID match
     */
    fun validateLicenseOffline(): LicenseValidationResult {
        // Checks run in order: stored token, hardware match, then expiry. Any exception, such as a
        // token without three parts or invalid Base64 or JSON, becomes Invalid.
        return try {
            Log.d(TAG, "Starting offline license validation...")

            // The return inside run leaves validateLicenseOffline itself, so no parsing happens
            // without a token.
            val jwtToken = licensePrefs.loadJwtToken() ?: run {
                Log.w(TAG, "✗ No JWT token stored")
                return LicenseValidationResult.NoLicense
            }
            Log.d(TAG, "✓ JWT token found (length: ${jwtToken.length})")

            // Verify hardware ID
            val storedHardwareId = getHardwareId()
            // If no hardware ID is stored yet, getHardwareId has just generated and stored one,
            // and the token's claim must still match it.
            Log.d(TAG, "Current hardware ID: $storedHardwareId")

            val claims = parseJwtClaims(jwtToken)
            Log.d(TAG, "JWT claims: $claims")

            // A missing or non-string claim becomes null, which never equals the non-null current
            // ID, so it is reported as a mismatch with "unknown".
            val tokenHardwareId = claims[JWT_CLAIM_HARDWARE_ID] as? String
            Log.d(TAG, "Token hardware ID: $tokenHardwareId")

            // The comparison is exact and case-sensitive.
            if (tokenHardwareId != storedHardwareId) {
                Log.e(TAG, "✗ Hardware mismatch in JWT")
                Log.e(TAG, "  Expected: $storedHardwareId")
                Log.e(TAG, "  Got: $tokenHardwareId")
                return LicenseValidationResult.HardwareMismatch(tokenHardwareId ?: "unknown")
            }
            Log.d(TAG, "✓ Hardware ID matches")

            // Accept exp as Number or String (Gson deserializes numbers as Double)
            val expRaw = claims["exp"]
            // exp and the valid_until fallback are both taken as seconds. Fractions from Double
            // are truncated, and an unreadable or missing value becomes 0, which the check below
            // always treats as expired.
            val expUnix = when (expRaw) {
                is Number -> expRaw.toLong()  // Handles Int, Long, Double
                is String -> expRaw.toLongOrNull() ?: 0L
                else -> {
                    Log.w(TAG, "No 'exp' claim found in JWT, trying 'valid_until'")
                    val validUntilRaw = claims[JWT_CLAIM_VALID_UNTIL]
                    when (validUntilRaw) {
                        is Number -> validUntilRaw.toLong()
                        is String -> validUntilRaw.toLongOrNull() ?: 0L
                        else -> 0L
                    }
                }
            }

            // Both sides of the expiry check are whole seconds.
            val currentTime = System.currentTimeMillis() / 1000  // Convert to seconds
            Log.d(TAG, "Expiration check:")
            Log.d(TAG, "  Expires at: $expUnix (${java.util.Date(expUnix * 1000)})")
            Log.d(TAG, "  Current time: $currentTime (${java.util.Date(currentTime * 1000)})")
            // Integer division gives whole days, negative once expired: 129,600 seconds left shows
            // as 1 day.
            Log.d(TAG, "  Time remaining: ${(expUnix - currentTime) / 86400} days")

            // The comparison is strict, so the token is still valid during its exp second itself.
            if (currentTime > expUnix) {
                // Check grace period
                val gracePeriodStart = licensePrefs.loadGracePeriodStart()
                // Grace applies only after a failed heartbeat has recorded a start time; without
                // one an expired token is reported as Expired at once.
                if (gracePeriodStart != null) {
                    val gracePeriodDays = context.resources.getInteger(R.integer.license_grace_period_days)
                    // Days become milliseconds: with 7 days, 7 × 86,400,000 = 604,800,000 ms is
                    // added to the start.
                    val gracePeriodEnd = gracePeriodStart + (gracePeriodDays * 24 * 60 * 60 * 1000L)
                    // The window counts from the first failed heartbeat, not from the token's
                    // expiry, so it may already be over when the token expires.
                    if (System.currentTimeMillis() < gracePeriodEnd) {
                        Log.w(TAG, "⚠ License expired but within grace period")
                        return LicenseValidationResult.Valid  // Grace period active
                    }
                }
                Log.e(TAG, "✗ License expired at ${java.util.Date(expUnix * 1000)}")
                // Expired carries the expiry in milliseconds to match activation results.
                return LicenseValidationResult.Expired(expUnix * 1000)  // Return milliseconds
            }

            Log.d(TAG, "✓ License valid until ${java.util.Date(expUnix * 1000)}")
            LicenseValidationResult.Valid
        } catch (e: Exception) {
            Log.e(TAG, "✗ JWT validation error", e)
            // The exception message is embedded so callers can show why parsing failed.
            LicenseValidationResult.Invalid("JWT parsing failed: ${e.message}")
        }
    }

    /**
     * Online validation via server (for suspended licenses)
     * Requires internet connection
     */
    suspend fun validateLicenseWithServer(): LicenseValidationResult = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Validating license with server...")

            // Without a stored key the server is not contacted.
            val licenseKey = licensePrefs.loadLicenseKey() ?: run {
                Log.w(TAG, "No license key stored")
                return@withContext LicenseValidationResult.NoLicense
            }

            // Attempt re-activation (server will check status)
            val result = activateLicense(licenseKey)

            // On Success, activateLicense has already overwritten the stored token, expiry,
            // activation date and last heartbeat. The message checks below run in order, so a
            // message containing both "suspended" and "expired" maps to Suspended.
            when (result) {
                is LicenseActivationResult.Success -> {
                    Log.d(TAG, "✓ Server validation successful")
                    LicenseValidationResult.Valid
                }
                is LicenseActivationResult.Error -> {
                    // The substring matches ignore case, so "License SUSPENDED" also counts as
                    // suspended.
                    if (result.message.contains("suspended", ignoreCase = true)) {
                        Log.e(TAG, "✗ License suspended")
                        LicenseValidationResult.Suspended(result.message)
                    } else if (result.message.contains("Invalid license key", ignoreCase = true)) {
                        Log.e(TAG, "✗ License not found (deleted)")
                        LicenseValidationResult.NoLicense
                    } else if (result.message.contains("expired", ignoreCase = true)) {
                        Log.e(TAG, "✗ License expired")
                        // The activation result carries no expiry time, so the current time is
                        // reported instead.
                        LicenseValidationResult.Expired(System.currentTimeMillis())
                    } else {
                        Log.e(TAG, "✗ Server validation error: ${result.message}")
                        LicenseValidationResult.Invalid(result.message)
                    }
                }
                is LicenseActivationResult.HardwareMismatch -> {
                    Log.e(TAG, "✗ Hardware mismatch")
                    // The activation message is not passed on; the result carries an empty string.
                    LicenseValidationResult.HardwareMismatch("")
                }
                is LicenseActivationResult.NetworkError -> {
                    Log.w(TAG, "⚠ Network error during server validation")
                    LicenseValidationResult.NetworkError(result.exception.message ?: "Network error")
                }
                is LicenseActivationResult.RateLimited -> {
                    Log.w(TAG, "⚠ Rate limited, will retry")
                    // The Retry-After seconds are dropped and the case is reported as a network
                    // problem.
                    LicenseValidationResult.NetworkError("Rate limited")
                }
            }

        } catch (e: Exception) {
            // activateLicense already catches its own exceptions, so this mainly covers failures
            // in reading the stored key.
            Log.e(TAG, "✗ Server validation exception", e)
            LicenseValidationResult.NetworkError(e.message ?: "Unknown error")
        }
    }

    // ========== Heartbeat System ==========

    /**
     * Start periodic heartbeat checks (interval in days from resources)
     * Detects suspended licenses
     */
    fun startHeartbeat() {
        // The interval is read once here; changing the resource affects only loops started
        // afterwards.
        val heartbeatDays = context.resources.getInteger(R.integer.license_heartbeat_interval_days)

        // Each call launches a separate loop in the same scope, and the first heartbeat runs only
        // after one full interval, not at start.
        heartbeatScope.launch {
            while (isActive) {
                // Days are turned into milliseconds: 3 days waits 259,200,000 ms. A cancellation
                // during delay ends the loop.
                delay(heartbeatDays * 24 * 60 * 60 * 1000L)
                try {
                    performHeartbeat()
                } catch (e: Exception) {
                    // Failures are logged and the loop goes on. After cancellation, isActive is
                    // false on the next check, so the loop exits.
                    Log.e(TAG, "Heartbeat failed", e)
                }
            }
        }
        Log.d(TAG, "Heartbeat started with interval: $heartbeatDays days")
    }

    /**
     * Perform single heartbeat check with server
     * Returns true if license is active, false otherwise
     */
    suspend fun performHeartbeat(): Boolean = withContext(Dispatchers.IO) {
        try {
            // With no token the heartbeat returns false without contacting the server or touching
            // the grace period.
            val jwtToken = licensePrefs.loadJwtToken() ?: run {
                Log.w(TAG, "No JWT token for heartbeat")
                return@withContext false
            }

            // The stored token is sent with the current hardware ID so the server can check the
            // binding.
            val request = LicenseHeartbeatRequest(jwtToken, getHardwareId())
            val response = licenseApi.heartbeat(request)

            when (response.code()) {
                200 -> {
                    // Check if body exists and then check success status
                    val body = response.body()
                    // Only a 200 with success=true updates stored state; any other outcome leaves
                    // the token and expiry as they were.
                    if (body != null && body.success) {
                        // Update JWT if server sent new one
                        body.jwtToken?.let { licensePrefs.storeJwtToken(it) }
                        // The token and expiry are replaced only when the server sends them;
                        // valid_until goes through parseValidUntil to become milliseconds.
                        body.validUntil?.let { licensePrefs.storeValidUntil(parseValidUntil(it)) }

                        // Clear grace period
                        licensePrefs.storeLastHeartbeat(System.currentTimeMillis())
                        // Clearing the start means a later expired token gets no grace until
                        // another heartbeat fails.
                        licensePrefs.storeGracePeriodStart(null)

                        Log.d(TAG, "✓ Heartbeat successful")
                        return@withContext true
                    } else {
                        // Server returned 200 OK but success is false or body is null
                        Log.w(TAG, "Heartbeat returned false: ${body?.message}")
                        // A 200 with success=false returns false without opening a grace period,
                        // unlike other failures.
                        return@withContext false
                    }
                }

                // A 403 on heartbeat is treated as suspension and wipes the stored license data.
                403 -> {
                    // LICENSE SUSPENDED
                    val errorBody = response.body()
                    Log.e(TAG, "✗ LICENSE SUSPENDED: ${errorBody?.message}")

                    // Clear all license data
                    handleLicenseSuspension()

                    return@withContext false
                }

                else -> {
                    // Server error - enter grace period
                    if (licensePrefs.loadGracePeriodStart() == null) {
                        // The start is set only when none exists, so repeated failures do not push
                        // the end of the grace window back.
                        licensePrefs.storeGracePeriodStart(System.currentTimeMillis())
                        Log.w(TAG, "⚠ Heartbeat failed, entering grace period")
                    }
                    return@withContext false
                }
            }

        } catch (e: Exception) {
            // Network error - enter grace period
            if (licensePrefs.loadGracePeriodStart() == null) {
                // Timeouts and other exceptions open the grace period the same way as non-200,
                // non-403 statuses.
                licensePrefs.storeGracePeriodStart(System.currentTimeMillis())
                Log.w(TAG, "⚠ Network error, entering grace period", e)
            }
            return@withContext false
        }
    }

    /**
     * Handle license suspension
     * Clears stored license data
     */
    private fun handleLicenseSuspension() {
        // Clear all license data
        licensePrefs.clearAllLicenseData()

        // Called only from the 403 branch of performHeartbeat.
        Log.e(TAG, "License data cleared due to suspension")
    }

    /**
     * Stop heartbeat (call on service destroy)
     */
    fun stopHeartbeat() {
        // Cancelling the scope is permanent for this instance and also stops any heartbeat in
        // progress.
        heartbeatScope.cancel()
        Log.d(TAG, "Heartbeat stopped")
    }

    // ========== JWT Utilities ==========

    /**
     * Parse JWT claims without verification
     * Used for local validation only
     */
    private fun parseJwtClaims(jwtToken: String): Map<String, Any> {
        // A JWT is header.payload.signature, so exactly three dot-separated parts are required.
        val parts = jwtToken.split(".")
        if (parts.size != 3) throw IllegalArgumentException("Invalid JWT format")

        // Only the payload is decoded, as URL-safe Base64 without line breaks; the header and
        // signature are never checked. The bytes become text in the platform default charset,
        // which is UTF-8 on Android.
        val payload = String(
            Base64.decode(
                parts[1],
                Base64.URL_SAFE or Base64.NO_WRAP
            )
        )

        // Gson turns JSON numbers in a raw Map into Double, which is why callers accept exp as any
        // Number.
        @Suppress("UNCHECKED_CAST")
        return Gson().fromJson(payload, Map::class.java) as Map<String, Any>
    }

    /**
     * Parse valid_until from backend format to milliseconds
     *
     * Supports:
     * - Unix epoch seconds as String: "1795038982"
     * - Date format: "2026-11-08T00:00:00"
     * - Default: 1 year from now
     *
     * @param validUntil String from backend response
     * @return Milliseconds epoch time
     */
    private fun parseValidUntil(validUntil: String?): Long {
        // Any parse exception ends in the same 365-day default as a null input.
        return try {
            // A numeric string is taken as epoch seconds, so "1795038982" becomes 1795038982000
            // ms. Any other string must match the pattern below or it throws.
            when {
                validUntil == null -> {
                    System.currentTimeMillis() + 31536000000L  // 1 year
                }
                // Unix epoch seconds (as String)
                validUntil.toLongOrNull() != null -> {
                    // Convert seconds to milliseconds
                    validUntil.toLong() * 1000
                }
                // Date string "2026-11-08T00:00:00"
                else -> {
                    // The pattern has no zone field, so the date is read in the device's default
                    // time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    sdf.parse(validUntil)?.time ?: System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to parse valid_until, using 1 year default", e)
            System.currentTimeMillis() + 31536000000L
        }
    }

    // ========== Background Validation (WorkManager) ==========

    /**
     * Schedule periodic background validation via WorkManager
     * Runs every 24 hours to check license status
     */
    fun schedulePeriodicValidation() {
        // Scheduling errors are only logged, so callers get no signal that scheduling failed.
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // With a 2-hour flex, each run may happen anywhere in the last 2 hours of its 24-hour
            // period, and only while a network is connected.
            val validationWork = PeriodicWorkRequestBuilder<LicenseValidationWorker>(
                24, TimeUnit.HOURS,      // Run every 24 hours
                2, TimeUnit.HOURS        // With 2-hour flex window
            )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    15, TimeUnit.MINUTES
                )
                .build()

            // KEEP means repeated calls leave an existing schedule unchanged, so new constraints
            // or periods take effect only after cancelPeriodicValidation. The unique name must
            // match the one used there.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "license_validation",
                ExistingPeriodicWorkPolicy.KEEP,
                validationWork
            )

            Log.d(TAG, "✓ Scheduled periodic license validation (every 24 hours)")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to schedule periodic validation", e)
        }
    }

    /**
     * Cancel periodic background validation
     */
    fun cancelPeriodicValidation() {
        try {
            // Must use the same unique name as schedulePeriodicValidation to cancel that work.
            WorkManager.getInstance(context).cancelUniqueWork("license_validation")
            Log.d(TAG, "✓ Cancelled periodic license validation")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to cancel periodic validation", e)
        }
    }

    /**
     * Trigger immediate validation check
     * Useful for manual "Refresh License" button
     */
    fun triggerImmediateValidation() {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // This work is not unique, so each call enqueues one more run, which waits until a
            // network is connected.
            val immediateWork = androidx.work.OneTimeWorkRequestBuilder<LicenseValidationWorker>()
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context).enqueue(immediateWork)
            Log.d(TAG, "✓ Triggered immediate license validation")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to trigger immediate validation", e)
        }
    }

    companion object {
        private const val TAG = "LicenseManager"
        /**
         * Claim names read from the decoded JWT payload: hardware_id is compared with the device
         * ID, and valid_until is the fallback when exp is missing.
         */
        private const val JWT_CLAIM_HARDWARE_ID = "hardware_id"
        private const val JWT_CLAIM_LICENSE_KEY = "license_key"
        private const val JWT_CLAIM_VALID_UNTIL = "valid_until"
        private const val JWT_CLAIM_APP_FLAVOR = "app_flavor"

        // Broadcast actions
        const val BROADCAST_LICENSE_STATUS_CHANGE = "com.dradabex.LICENSE_STATUS_CHANGE"
    }
}
