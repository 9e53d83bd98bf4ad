package unnamed

import android.content.Context
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the entitlement state that SuspendFlow's gate acts on (the session bootstrap that
 * CoroutineTasks case 3 compiled as SilentAuthManager): the install registers once, then a
 * session is opened and its state is the answer; any failure gives the state the account
 * credential store (AdUnlockState) holds. No entitlement server endpoint is named in the app, so
 * register and openSession fail and the stored state stands; nothing here grants a state the
 * store does not hold, and a trial whose stored expiry has passed becomes EXPIRED.
 */
class EntitlementClient(context: Context) {
    @JvmField val store = AdUnlockState(context.applicationContext ?: context)

    suspend fun fetchState(): SubscriptionState = withContext(Dispatchers.IO) {
        try {
            // Registration runs only once per install, tracked by the "registered" flag.
            if (!store.preferences.getBoolean("registered", false)) register()
            openSession()
        } catch (e: Exception) {
            Log.e("SilentAuthManager", "Session bootstrap failed: " + e.message)
            fallbackState()
        }
    }

    private fun register() {
        throw IOException("No entitlement server available to register with")
    }

    private fun openSession(): SubscriptionState {
        throw IOException("No entitlement server available to open a session with")
    }

    /** The stored state; a trial past its stored expiry is stored and returned as EXPIRED. */
    fun fallbackState(): SubscriptionState {
        val state = store.entitlementState
        val trialExpiresAt = store.preferences.getLong(PurchaseBridge.KEY_TRIAL_EXPIRES, 0L)
        if (state == SubscriptionState.TRIAL && trialExpiresAt > 0L && System.currentTimeMillis() >= trialExpiresAt) {
            store.setEntitlementState(SubscriptionState.EXPIRED)
            return SubscriptionState.EXPIRED
        }
        return state
    }
}
