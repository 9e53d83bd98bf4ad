package unnamed

import android.content.Context
import android.content.Intent
import com.dradabex.ui.activity.PaywallActivity

/** The premium prompt shown to users without an entitlement: opens the paywall. */
object EntitlementPrompt {
    @JvmStatic
    fun show(context: Context, source: String?) {
        val intent = Intent(context, PaywallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (source != null) intent.putExtra("source", source)
        context.startActivity(intent)
    }
}
