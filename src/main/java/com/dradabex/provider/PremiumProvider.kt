/*
 * Answers premium-access questions from flags and a due date stored in PremiumPrefs, plus the
 * build type reported by AppVersionProvider. Access is granted for a legacy flag, a subscription
 * flag or a debug build. The due-date check treats a missing or unparsable date as already
 * arrived. The license and paid-version checks return false whatever is passed.
 */
package com.dradabex.provider

import android.content.Context
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.PremiumPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PremiumProvider {

    fun isUserAuthorizedForPremium(context: Context): Boolean {
        return PremiumPrefs(context).let {
            when {
                // The first true condition wins, so the debug-build lookup runs only when neither
                // stored flag is set.
                it.loadConfigIsLegacy() -> true
                it.loadConfigIsSubscribed() -> true
                AppVersionProvider.isDebugBuild(context.packageManager, context.packageName) ->
                    true
                else -> false
            }
        }
    }


    /**
     * @return Always false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun hasValidLicense(context: Context): Boolean {

        return false
    }

    fun isPaymentDueDateArrived(context: Context): Boolean {
        // Returns true unless a stored date parses and still lies ahead. A missing date and any
        // exception while parsing or comparing both count as arrived.
        val dueDate = PremiumPrefs(context).loadConfigPaymentDueDate() ?: return true

        return try {
            val formatter = SimpleDateFormat(CalendarDate.dueDateFormat, Locale.getDefault())
            val date: Date? = formatter.parse(dueDate)
            // Date.after is strict, so a due date equal to the current instant gives false.
            // Example: a stored date for tomorrow gives false.
            Calendar.getInstance().time.after(date)
        } catch (e: Exception) {
            true
        }
    }

    @Deprecated(
        message = "Use isUserAuthorizedForPremium() instead",
        replaceWith = ReplaceWith("isUserAuthorizedForPremium(context)")
    )
    @Suppress("UNUSED_PARAMETER")
    fun isPaidVersionValid(context: Context): Boolean {
        return false
    }

}
