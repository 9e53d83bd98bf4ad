/*
 * Listens for the com.dradabex.LICENSE_STATUS_CHANGE broadcast and reacts when the license changes
 * state. register builds the receiver, subscribes it with the given context and returns it, so the
 * caller can later call unregister on that same instance. On each matching broadcast, onReceive
 * maps the status extra to a LicenseStatus, logs it, shows a long toast for that status and then
 * runs the onLicenseInvalidated callback. A broadcast with no status or an unknown status stops
 * before the callback runs.
 */
package com.dradabex.license

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.dradabex.R
import java.util.Date

/**
 * Receiver para monitorar mudanÃ§as no status da licenÃ§a
 * Detecta quando a licenÃ§a fica invÃ¡lida (suspensa, deletada, expirada, etc.)
 */
class LicenseStatusReceiver(
    private val context: Context,
    private val onLicenseInvalidated: () -> Unit
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "LicenseStatusReceiver"

        fun register(context: Context, onLicenseInvalidated: () -> Unit): LicenseStatusReceiver {
            val receiver = LicenseStatusReceiver(context, onLicenseInvalidated)
            // Only intents with this exact action are delivered, and onReceive checks the action
            // again.
            val filter = IntentFilter("com.dradabex.LICENSE_STATUS_CHANGE")

            // On Android 13 and later a dynamically registered receiver must say whether it is
            // exported, and RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, filter)
            }

            Log.d(TAG, "License status receiver registered")
            return receiver
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "com.dradabex.LICENSE_STATUS_CHANGE") {
            return
        }

        // A missing status ends handling silently, so no toast is shown and the callback is not
        // run.
        val status = intent.getStringExtra("status") ?: return
        // A missing timestamp defaults to 0, which the log line prints as the start of the epoch.
        val timestamp = intent.getLongExtra("timestamp", 0L)

        Log.w(TAG, "License status changed: $status at ${Date(timestamp)}")

        val licenseStatus = LicenseStatus.fromStatusCode(status)
        if (licenseStatus == null) {
            Log.w(TAG, "Unknown license status: $status")
            return
        }

        // Every enum value has a branch, so this when is exhaustive and needs no else.
        when (licenseStatus) {
            LicenseStatus.SUSPENDED -> handleSuspended()
            LicenseStatus.DELETED -> handleDeleted()
            LicenseStatus.EXPIRED -> handleExpired()
            LicenseStatus.HARDWARE_MISMATCH -> handleHardwareMismatch()
        }

        // Invalidar a sessÃ£o do app
        onLicenseInvalidated()
    }

    /**
     * ðŸŸ  LICENÃ‡A SUSPENSA
     */
    private fun handleSuspended() {
        Log.e(TAG, "License suspended by administrator")
        showMessage(R.string.license_status_suspended)
    }

    /**
     * ðŸ”´ LICENÃ‡A EXCLUÃDA
     */
    private fun handleDeleted() {
        Log.e(TAG, "License deleted from server")
        showMessage(R.string.license_status_deleted)
    }

    /**
     * ðŸ”´ LICENÃ‡A EXPIRADA
     */
    private fun handleExpired() {
        Log.w(TAG, "License expired")
        showMessage(R.string.license_status_expired)
    }

    /**
     * ðŸ”´ HARDWARE NÃƒO CORRESPONDE
     */
    private fun handleHardwareMismatch() {
        Log.e(TAG, "License hardware mismatch detected")
        showMessage(R.string.license_status_hardware_mismatch)
    }

    /**
     * Uses the context given at construction, not the one passed to onReceive.
     */
    private fun showMessage(messageResId: Int) {
        Toast.makeText(
            context,
            context.getString(messageResId),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Must be called on the instance register returned; a second call logs a warning instead of
     * throwing.
     */
    fun unregister() {
        try {
            context.unregisterReceiver(this)
            Log.d(TAG, "License status receiver unregistered")
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Receiver was already unregistered")
        }
    }
}
