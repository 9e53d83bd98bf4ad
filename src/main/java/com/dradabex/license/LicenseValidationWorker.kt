/*
 * Runs one background license check: it reads the stored token, validates the license offline
 * through LicenseManager, and asks the server only when the offline check passes. Each result is
 * turned into a WorkManager Result. Only a server NetworkError or a thrown exception returns
 * retry, and every other path returns success. Expired, deleted, suspended and mismatched licenses
 * go to private handlers. Each handler updates the shared LicensePrefs before sending a status
 * broadcast.
 */
package com.dradabex.license

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dradabex.dto.LicenseValidationResult
import com.dradabex.extension.preference.LicensePrefs

/**
 * WorkManager Worker that validates license status.
 *
 * Workflow:
 * 1. Perform offline validation
 * 2. Contact the server to verify license is still active
 * 3. Handle different response scenarios (valid, expired, deleted, mismatch, suspended)
 */
class LicenseValidationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "LicenseValidationWorker"
        const val WORK_NAME = "license_validation"
    }

    /**
     * Both helpers are built from applicationContext for each worker instance, and licensePrefs is
     * shared by doWork and every handler.
     */
    private val licenseManager = LicenseManager(applicationContext)
    private val licensePrefs = LicensePrefs(applicationContext)

    override suspend fun doWork(): Result {
        Log.d(TAG, "Starting periodic license validation...")

        // Any exception from either validation step lands in the catch below and becomes retry, so
        // a crash never reports failure.
        return try {
            // Check if a license exists at all
            if (licensePrefs.loadJwtToken() == null) {
                Log.d(TAG, "No license token found, skipping validation")
                // With no stored token there is nothing to check, so the run succeeds without
                // contacting LicenseManager.
                return Result.success()
            }

            // Step 1: Offline validation
            val offlineResult = licenseManager.validateLicenseOffline()

            // Only an offline Valid falls through to the server step. Every other offline outcome
            // ends the run here without a network call.
            when (offlineResult) {
                is LicenseValidationResult.NoLicense -> {
                    Log.d(TAG, "No license found")
                    return Result.success()
                }

                is LicenseValidationResult.Expired -> {
                    // An offline expiry starts the grace period but keeps the license data, unlike
                    // a hardware mismatch, which clears it.
                    Log.w(TAG, "License expired offline")
                    // Enter grace period
                    handleLicenseExpired()
                    return Result.success()
                }

                is LicenseValidationResult.HardwareMismatch -> {
                    Log.e(TAG, "Hardware mismatch detected")
                    handleHardwareMismatch()
                    return Result.success()
                }

                is LicenseValidationResult.Invalid -> {
                    Log.e(TAG, "License invalid: ${offlineResult.reason}")
                    // Invalid is only logged; stored data and the grace period are left as they
                    // are.
                    return Result.success()
                }

                is LicenseValidationResult.Valid -> {
                    Log.d(TAG, "Offline validation passed, checking with server...")
                    // Continue to server validation
                }

                else -> {
                    // Shouldn't happen from offline validation
                    Log.w(TAG, "Unexpected result from offline validation")
                    return Result.success()
                }
            }

            // Step 2: Server validation
            val onlineResult = licenseManager.validateLicenseWithServer()

            // Every case returns, so the end of this when is never passed. Retry is chosen only
            // for NetworkError.
            when (onlineResult) {
                is LicenseValidationResult.Valid -> {
                    Log.d(TAG, "✓ License validated successfully with server")
                    // The heartbeat time is stored only after the server confirms the license as
                    // valid.
                    licensePrefs.storeLastHeartbeat(System.currentTimeMillis())
                    return Result.success()
                }

                is LicenseValidationResult.Expired -> {
                    Log.w(TAG, "⚠ License expired on server")
                    handleLicenseExpired()
                    return Result.success()
                }

                is LicenseValidationResult.NoLicense -> {
                    Log.e(TAG, "✗ License not found on server (deleted?)")
                    // A server-side NoLicense clears local data, while an offline NoLicense above
                    // only ends the run.
                    handleLicenseDeleted()
                    return Result.success()
                }

                is LicenseValidationResult.HardwareMismatch -> {
                    Log.e(TAG, "✗ Hardware mismatch on server")
                    handleHardwareMismatch()
                    return Result.success()
                }

                is LicenseValidationResult.Suspended -> {
                    Log.e(TAG, "✗ License suspended by admin")
                    handleLicenseSuspended()
                    return Result.success()
                }

                is LicenseValidationResult.NetworkError -> {
                    // Retry lets WorkManager run doWork again later, repeating both the offline
                    // and the server checks.
                    Log.w(TAG, "⚠ Network error during validation, will retry later")
                    // Return retry to re-attempt online validation
                    return Result.retry()
                }

                is LicenseValidationResult.Invalid -> {
                    Log.e(TAG, "✗ License invalid: ${onlineResult.reason}")
                    return Result.success()
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error during license validation", e)
            return Result.retry()
        }
    }

    /**
     * Handle expired license: start grace period and broadcast the change.
     */
    private fun handleLicenseExpired() {
        Log.w(TAG, "License expired - starting grace period")

        // The start time is written only when none is stored, so repeated expired runs keep the
        // first value. For example, an expiry seen at T and again at T+1h keeps T.
        val gracePeriodData = licensePrefs.loadGracePeriodStart()
        if (gracePeriodData == null) {
            licensePrefs.storeGracePeriodStart(System.currentTimeMillis())
        }

        // Broadcast license status change
        broadcastLicenseStatusChange(LicenseStatus.EXPIRED)
    }

    /**
     * Handle deleted license: clear all data immediately.
     */
    private fun handleLicenseDeleted() {
        Log.e(TAG, "License deleted - clearing local data")

        // Data is cleared before the broadcast is sent, so local license data is already gone when
        // the broadcast goes out.
        licensePrefs.clearAllLicenseData()

        // Broadcast license status change
        broadcastLicenseStatusChange(LicenseStatus.DELETED)
    }

    /**
     * Handle suspended license: clear data and broadcast the change.
     */
    private fun handleLicenseSuspended() {
        Log.e(TAG, "License suspended - clearing local data")

        licensePrefs.clearAllLicenseData()

        // Broadcast license status change
        broadcastLicenseStatusChange(LicenseStatus.SUSPENDED)
    }

    /**
     * Handle hardware mismatch: clear data and broadcast the change.
     */
    private fun handleHardwareMismatch() {
        Log.e(TAG, "Hardware mismatch - clearing local data")

        licensePrefs.clearAllLicenseData()

        // Broadcast license status change
        broadcastLicenseStatusChange(LicenseStatus.HARDWARE_MISMATCH)
    }

    /**
     * Broadcast license status change.
     */
    private fun broadcastLicenseStatusChange(status: LicenseStatus) {
        // This implicit broadcast is addressed by action alone. It carries the status code from
        // LicenseStatus and the send time in epoch milliseconds.
        val intent = Intent().apply {
            action = "com.dradabex.LICENSE_STATUS_CHANGE"
            putExtra("status", status.statusCode)
            putExtra("timestamp", System.currentTimeMillis())
        }
        applicationContext.sendBroadcast(intent)
    }
}
