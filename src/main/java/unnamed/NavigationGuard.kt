package unnamed

import android.content.Context
import com.dradabex.R
import com.dradabex.notification.NotifyAppType
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PremiumProvider

/**
 * Gate in front of the premium-only media actions (radio stations, news articles). A refused
 * action is kept in [pendingCallback] so the unlock screen can run it once the user has unlocked;
 * the unlock screen clears it when it goes away.
 */
object NavigationGuard {

    @JvmField
    @Volatile
    var pendingCallback: Function0<*>? = null

    /** True when the action may run now; otherwise the user is told and the action is kept. */
    @JvmStatic
    fun ensure(context: Context, action: Function0<*>?): Boolean {
        if (PremiumProvider.isUserAuthorizedForPremium(context)) return true
        pendingCallback = action
        NotificationProvider.notifyApp(context, NotifyAppType.MEDIA_NOT_PREMIUM)
        NotificationProvider.showMessage(context, context.getString(R.string.toast_not_premium))
        return false
    }

    @JvmStatic
    fun check(context: Context, action: Function0<*>?): Boolean = ensure(context, action)
}
