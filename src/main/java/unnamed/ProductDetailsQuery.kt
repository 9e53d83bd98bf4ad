/*
 * Fetches product details for one product type and, on success, stores the list in the billing
 * manager's available products. fetchDetails hands the client a listener whose target is a
 * deferred and awaits that deferred, and queryProductDetails runs it on the IO dispatcher.
 */
package unnamed

import android.util.Log
import com.dradabex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsQuery(private val billingManager: ActionBarHelper, private val productType: HostCallbacks) {
    private suspend fun fetchDetails(): Any {
        val client = billingManager.billingClient
        val deferred = ThemeUtils.createDeferred()
        val listener = ColorInitializer(4, false)
        listener.target = deferred
        client.queryProductDetailsAsync(productType, listener)
        return deferred.await()
    }

    suspend fun queryProductDetails() {
        try {
            val result = withContext(Dispatchers.IO) { fetchDetails() } as ProductDetailsResult
            // Only response code 0 updates the products; other codes are dropped silently, and any
            // exception, including a failed cast of the result, is only logged.
            if (result.billingResult.responseCode == 0) {
                val products = result.productDetailsList ?: emptyList()
                billingManager.availableProducts.update(products)
                if (billingManager.context.resources.getBoolean(R.bool.enable_billing_debug_logs)) {
                    Log.d("BillingManager", "Retrieved ${products.size} available products")
                }
            }
        } catch (e: Exception) {
            Log.e("BillingManager", "Error querying product details", e)
        }
    }
}
