package com.dradabex.provider

import android.content.Context
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.PremiumPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PremiumPrefs(context)

    @Test
    fun premiumNeedsLegacyOrSubscriptionInANonDebugBuild() {
        assertFalse(PremiumProvider.isUserAuthorizedForPremium(context))
        prefs.storeConfigIsSubscribed(true)
        assertTrue(PremiumProvider.isUserAuthorizedForPremium(context))
        prefs.storeConfigIsSubscribed(false)
        prefs.storeConfigIsLegacy(true)
        assertTrue(PremiumProvider.isUserAuthorizedForPremium(context))
    }

    @Test
    fun paymentIsDueWithoutADateWithAnUnreadableDateOrOnceTheDateHasPassed() {
        val format = SimpleDateFormat(CalendarDate.dueDateFormat, Locale.getDefault())
        val day = 24 * 60 * 60 * 1000L
        assertTrue(PremiumProvider.isPaymentDueDateArrived(context))
        prefs.storeConfigPaymentDueDate("next month")
        assertTrue(PremiumProvider.isPaymentDueDateArrived(context))
        prefs.storeConfigPaymentDueDate(format.format(Date(System.currentTimeMillis() + 3 * day)))
        assertFalse(PremiumProvider.isPaymentDueDateArrived(context))
        prefs.storeConfigPaymentDueDate(format.format(Date(System.currentTimeMillis() - 2 * day)))
        assertTrue(PremiumProvider.isPaymentDueDateArrived(context))
    }
}
