package unnamed

import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import com.dradabex.billing.SubscriptionStatus
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.ui.activity.PaywallActivity

/**
 * The paywall's observers of its billing manager: 0 the subscription status (a subscription or a
 * legacy purchase closes the paywall), 1 the offered products (their prices replace the stored
 * ones), 2 the subscription status again for its errors.
 */
class PaywallStateObserver(private val activity: PaywallActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is SubscriptionStatus.Active, SubscriptionStatus.Legacy -> {
                    activity.setLoading(false)
                    activity.navigateToMain()
                }
                else -> Unit
            }
            1 -> {
                val manager = activity.billingManager ?: return
                val card = activity.binding.cardSubscription
                val prefs = PremiumPrefs(activity)
                for (product in value as List<*>) {
                    product as ProductDetails
                    val price = product.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "N/A"
                    when (product.productId) {
                        manager.monthlySubscriptionId -> {
                            card.secondaryLabel.text = price
                            prefs.storeConfigMonthlyPrice(price)
                        }
                        manager.yearlySubscriptionId -> {
                            card.primaryLabel.text = price
                            prefs.storeConfigYearlyPrice(price)
                        }
                    }
                }
            }
            else -> if (value is SubscriptionStatus.Error) {
                activity.setLoading(false)
                activity.showError(value.message)
            }
        }
    }
}
