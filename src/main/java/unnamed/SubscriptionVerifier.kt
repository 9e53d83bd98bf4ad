package unnamed

import com.dradabex.ui.activity.PaywallActivity

/**
 * The paywall's check before a purchase is launched: asks the billing client for the current
 * subscription status first, so the status the paywall observes is fresh.
 */
class SubscriptionVerifier(private val activity: PaywallActivity) {
    fun check() {
        activity.billingManager?.querySubscriptionStatus()
    }
}
