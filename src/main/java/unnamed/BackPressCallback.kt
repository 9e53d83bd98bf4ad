package unnamed

import androidx.activity.OnBackPressedCallback
import com.dradabex.ui.activity.PaywallActivity

/**
 * Back on the paywall leaves it the way its close button does.
 */
class BackPressCallback(private val activity: PaywallActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.navigateToMain()
    }
}
