/*
 * Checks the user's subscription with the billing client, as a coroutine step chosen by mode. Mode
 * 0 asks the client for purchases and suspends until a listener completes a deferred; any other
 * mode runs mode 0 on the IO dispatcher, then updates the manager's subscription state and stored
 * preferences. If the query throws, the last server-verified status is published instead.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dradabex.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutines permettant de vérifier les abonnements
 */
class PurchaseSyncCoroutine(private val manager: BillingManager, private val mode: Int) {

    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> queryPurchases()
        else -> syncSubscription()
    }

    private suspend fun queryPurchases(): Any? {
        val client = manager.billingClient
        val deferred = CompletableDeferred<PurchasesResult>()
        val listener = PurchasesListener(7, false)
        listener.deferred = deferred
        val query = PurchasesQuery(client, listener)
        val timeout = QueryTimeoutTask(12, client, listener)
        // Results are delivered on the caller's looper when it has one, otherwise on the client's
        // own handler.
        val handler = if (Looper.myLooper() == null) {
            client.handler
        } else {
            Handler(Looper.myLooper()!!)
        }
        // A null return means the query could not be scheduled; the listener is then completed
        // right away with the unavailable result and an empty list, so the await below does not
        // hang.
        if (BillingClientCore.executeAsync(query, 30000L, timeout, handler, client.backgroundExecutor()) == null) {
            val result = client.unavailableResult()
            client.logFailure(25, 9, result)
            listener.onPurchasesResult(result, ImmutableLists.EMPTY)
        }
        return deferred.await()
    }

    private suspend fun syncSubscription(): Any {
        val state = manager.subscriptionState
        val prefs = manager.subscriptionPrefs
        try {
            // Reuses this class in mode 0 on the IO dispatcher to get the purchases result.
            val result = withContext(Dispatchers.IO) {
                PurchaseSyncCoroutine(manager, 0).invoke(this)
            } as PurchasesResult
            if (result.billingResult.responseCode == 0) {
                val active = ArrayList<Any?>()
                // A purchase is active if any of its products is the primary or secondary id and
                // its purchase state is 1; the break keeps a purchase from being added twice when
                // both ids match.
                for (candidate in result.purchases) {
                    val purchase = candidate as PurchaseRecord
                    val products = purchase.products()
                    if (products.isEmpty()) {
                        continue
                    }
                    for (product in products) {
                        if (product != manager.primaryProductId() && product != manager.secondaryProductId()) {
                            continue
                        }
                        if (purchase.purchaseState() == 1) {
                            active.add(candidate)
                        }
                        break
                    }
                }
                // Active purchases are handed to the manager and the method returns early, leaving
                // prefs and state for handlePurchase to set.
                if (!active.isEmpty()) {
                    for (purchase in active) {
                        manager.handlePurchase(purchase as PurchaseRecord)
                    }
                    return Unit
                }
            }
            // Reached when the response code is not 0 or no matching purchase is active.
            prefs.setSubscribed(false)
            state.publish(NotSubscribed)
        } catch (e: Exception) {
            Log.e("BillingManager", "Error querying purchases -- using last verified server state", e)
            // Only a server status of ACTIVE yields a subscribed state; the due date comes from
            // default preferences, falling back to an empty string when it is missing or
            // preferences cannot be opened.
            if (manager.serverSubscription.currentStatus() == SubscriptionStatus.ACTIVE) {
                val plan = manager.context.getString(R.string.premium_plan)
                val context = prefs.context
                val preferences: SharedPreferences = try {
                    PreferenceStore.defaultPreferences(context)
                } catch (e2: Exception) {
                    EmptyPreferences
                }
                val dueDate = preferences.getString("pref_config_payment_due_date", null) ?: ""
                state.publish(Subscribed(plan, dueDate))
            } else {
                state.publish(SubscriptionError("Error checking subscription status"))
            }
        }
        return Unit
    }
}
