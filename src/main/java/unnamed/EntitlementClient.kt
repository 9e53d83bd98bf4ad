package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the entitlement state that SuspendFlow's gate acts on, from the account credential
 * store (AdUnlockState). No entitlement server is named anywhere in the app, so the stored state
 * is the answer; a trial whose stored expiry has passed is turned into EXPIRED (and stored), and
 * nothing here ever grants a state the store does not hold.
 */
class EntitlementClient(context: Context) {
    private val store = AdUnlockState(context.applicationContext ?: context)

    suspend fun fetchState(): SubscriptionState = withContext(Dispatchers.IO) {
        val state = store.entitlementState
        val trialExpiresAt = store.preferences.getLong(PurchaseBridge.KEY_TRIAL_EXPIRES, 0L)
        if (state == SubscriptionState.TRIAL && trialExpiresAt > 0L && System.currentTimeMillis() >= trialExpiresAt) {
            Log.i("EntitlementClient", "Trial expired at $trialExpiresAt")
            store.setEntitlementState(SubscriptionState.EXPIRED)
            SubscriptionState.EXPIRED
        } else {
            state
        }
    }
}
