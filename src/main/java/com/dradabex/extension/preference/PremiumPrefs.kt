/*
 * Persists subscription state, monthly and yearly prices, a payment due date, a welcome flag and a
 * first-install timestamp as separate keys in the SharedPreferences returned by
 * PreferenceHelper.defaultPrefs. Each store/load pair repeats one literal key string, so changing
 * it on only one side makes the loader fall back to its default. Nothing is cached: every call
 * looks the preferences up again, and writes go through the androidx edit block, which applies
 * them asynchronously.
 */
package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit

/**
 * A null context is accepted here; the !! in each method throws NullPointerException only when
 * that method is called.
 */
class PremiumPrefs(private var context: Context?) {
    fun storeConfigIsSubscribed(isSubscribed: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_config_is_subscribed", isSubscribed)
        }
    }

    /**
     * Returns false when nothing was ever stored, the same result as an explicitly stored false.
     */
    fun loadConfigIsSubscribed(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_config_is_subscribed",
        false
    )

    fun storeConfigIsLegacy(isLegacy: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_config_is_legacy", isLegacy)
        }
    }

    fun loadConfigIsLegacy(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_config_is_legacy",
        false
    )

    /**
     * Storing null makes loadConfigMonthlyPrice return null, the same result as never storing a
     * price.
     */
    fun storeConfigMonthlyPrice(price: String?) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString("pref_config_monthly_price", price)
        }
    }

    fun loadConfigMonthlyPrice(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        "pref_config_monthly_price",
        null
    )

    fun storeConfigYearlyPrice(price: String?) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString("pref_config_yearly_price", price)
        }
    }

    fun loadConfigYearlyPrice(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        "pref_config_yearly_price",
        null
    )

    fun storeConfigPaymentDueDate(dueDate: String?) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString("pref_config_payment_due_date", dueDate)
        }
    }

    fun loadConfigPaymentDueDate(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        "pref_config_payment_due_date",
        null
    )

    fun storeConfigIsWelcome(isWelcome: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_config_is_welcome", isWelcome)
        }
    }

    fun loadConfigIsWelcome(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_config_is_welcome",
        false
    )


    fun storePaidVersionFirstInstallTime(timestamp: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putLong("pref_paid_version_first_install_time", timestamp)
        }
    }

    /**
     * -1 serves as the missing-value marker and is mapped to null; a stored 42 comes back as 42,
     * but a stored -1 cannot be told apart from no value and also yields null.
     */
    fun loadPaidVersionFirstInstallTime(): Long? {
        val timestamp =
            PreferenceHelper.defaultPrefs(context!!).getLong("pref_paid_version_first_install_time", -1)
        return if (timestamp == -1L) null else timestamp
    }

}
