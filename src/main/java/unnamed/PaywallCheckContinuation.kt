/*
 * Extensions that drive PaywallActivity purchase flows. checkSubscription runs the verifier, then
 * launches billing for currentSku. checkRestore waits 1.5 seconds, then reads the subscription
 * status. Each one clears loading and shows an error on failure.
 */
package unnamed

import com.dradabex.R
import com.dradabex.billing.SubscriptionStatus
import com.dradabex.ui.activity.PaywallActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun PaywallActivity.checkSubscription() {
        val verifier = SubscriptionVerifier(this)
        verifier.check()
        // A null billingManager gets the same error as a failed launch, because only true skips
        // the error branch.
        if (billingManager?.launchBillingFlow(this, currentSku) != true) {
            setLoading(false)
            showError(getString(R.string.toast_sub_not_available))
        }
    }

internal suspend fun PaywallActivity.checkRestore() {
        // A restore that finishes after this fixed wait is still reported as none found.
        delay(1500.milliseconds)

        val state = billingManager?.subscriptionStatus?.value

        // Nothing owned after the wait means the restore found no purchase.
        if (state !is SubscriptionStatus.Active) {
            setLoading(false)
            showError(getString(R.string.paywall_restore_none_found))
        }
    }
