package unnamed

import android.view.View
import com.dradabex.provider.DeviceProvider
import com.dradabex.ui.activity.PaywallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The paywall's click handlers: 0 subscribe to the chosen plan, 1 restore purchases, 2 support,
 * 3 close, 4 choose the monthly plan, 5 choose the yearly plan.
 */
class PaywallClickListener(private val activity: PaywallActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val manager = activity.billingManager
        when (kind) {
            0 -> {
                activity.setLoading(true)
                activity.pendingJob = CoroutineScope(Dispatchers.Main).launch { activity.checkSubscription() }
            }
            1 -> {
                activity.setLoading(true)
                manager?.querySubscriptionStatus()
                activity.pendingAction = CoroutineScope(Dispatchers.Main).launch { activity.checkRestore() }
            }
            2 -> DeviceProvider.sendEmailSupport(activity)
            3 -> activity.navigateToMain()
            4 -> activity.showPlanArt(manager?.monthlySubscriptionId, true)
            else -> activity.showPlanArt(manager?.yearlySubscriptionId, false)
        }
    }
}
