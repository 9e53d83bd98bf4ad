package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit

/**
 * Licence state kept in the default preferences: the hardware ID, the activation token and key,
 * and the times of validity, activation, last heartbeat and grace period start.
 * Context is required non-null at every call, not at construction.
 */
class LicensePrefs(private var context: Context?) {

    companion object {
        private const val PREF_HARDWARE_ID = "license_hardware_id"
        private const val PREF_JWT_TOKEN = "license_jwt_token"
        private const val PREF_LICENSE_KEY = "license_key"
        private const val PREF_VALID_UNTIL = "license_valid_until"
        private const val PREF_ACTIVATION_DATE = "license_activation_date"
        private const val PREF_LAST_HEARTBEAT = "license_last_heartbeat"
        private const val PREF_GRACE_PERIOD_START = "license_grace_period_start"
    }

    // Hardware ID (kept when the licence data is cleared: it belongs to the device)
    fun storeHardwareId(hardwareId: String) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString(PREF_HARDWARE_ID, hardwareId)
        }
    }

    fun loadHardwareId(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        PREF_HARDWARE_ID,
        null
    )

    // Activation token
    fun storeJwtToken(token: String) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString(PREF_JWT_TOKEN, token)
        }
    }

    fun loadJwtToken(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        PREF_JWT_TOKEN,
        null
    )

    // License key as entered
    fun storeLicenseKey(licenseKey: String) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString(PREF_LICENSE_KEY, licenseKey)
        }
    }

    fun loadLicenseKey(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        PREF_LICENSE_KEY,
        null
    )

    // Times, in epoch milliseconds
    fun storeValidUntil(validUntil: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong(PREF_VALID_UNTIL, validUntil)
        }
    }

    fun storeActivationDate(activationDate: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong(PREF_ACTIVATION_DATE, activationDate)
        }
    }

    fun storeLastHeartbeat(lastHeartbeat: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong(PREF_LAST_HEARTBEAT, lastHeartbeat)
        }
    }

    /**
     * Null ends the grace period: the key is removed.
     */
    fun storeGracePeriodStart(start: Long?) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            if (start == null) remove(PREF_GRACE_PERIOD_START) else putLong(PREF_GRACE_PERIOD_START, start)
        }
    }

    fun loadGracePeriodStart(): Long? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return if (prefs.contains(PREF_GRACE_PERIOD_START)) prefs.getLong(PREF_GRACE_PERIOD_START, 0L) else null
    }

    /**
     * Removes every licence value but the hardware ID.
     */
    fun clearAllLicenseData() {
        PreferenceHelper.defaultPrefs(context!!).edit {
            remove(PREF_JWT_TOKEN)
            remove(PREF_LICENSE_KEY)
            remove(PREF_VALID_UNTIL)
            remove(PREF_ACTIVATION_DATE)
            remove(PREF_LAST_HEARTBEAT)
            remove(PREF_GRACE_PERIOD_START)
        }
    }
}
