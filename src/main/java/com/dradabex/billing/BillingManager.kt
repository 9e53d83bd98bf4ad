/*
 * Tracks the user's premium state through Google Play Billing and exposes it, with the purchasable
 * subscription details, as LiveData. At construction a stored legacy flag either fixes the status
 * to Legacy and skips the billing client, or builds the client and connects. A successful
 * connection triggers a purchase query and a product-details query. Purchase queries check
 * subscriptions first and then fall back to one-time legacy products, writing the result to
 * PremiumPrefs so the offline branch of querySubscriptionStatus can rebuild a status from stored
 * flags. launchBillingFlow needs the product list already loaded, and purchase results return
 * through the caller's listener.
 */
package com.dradabex.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.notification.NotifyAppType
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PremiumProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Centralized billing manager for handling Google Play subscriptions and products
 */
class BillingManager(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) : BillingClientStateListener {

    companion object {
        private const val TAG = "BillingManager"
    }

    /**
     * Assigned only by setupBillingClient, so on the legacy path it stays uninitialized. On that
     * path querySubscriptionStatus and launchBillingFlow return before touching it, because
     * isServiceConnected is then always false.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set true only after a successful setup or when the client is already ready, and set false on
     * setup failure or disconnect. It decides between live queries and the stored-preference
     * fallback.
     */
    private var isServiceConnected = false

    /**
     * The monthly subscription product ID
     */
    val monthlySubscriptionId: String by lazy { context.getString(R.string.subscription_monthly_product_id) }

    /**
     * The yearly subscription product ID
     */
    val yearlySubscriptionId: String by lazy { context.getString(R.string.subscription_yearly_product_id) }

    /**
     * Legacy product IDs
     */
    val legacyProductIds: List<String> by lazy { context.resources.getStringArray(R.array.legacy_product_ids).toList() }

    /**
     * Runs on the Main dispatcher so LiveData values can be assigned directly, while each billing
     * call is moved to IO through withContext.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val _subscriptionStatus = MutableLiveData<SubscriptionStatus>()
    val subscriptionStatus: LiveData<SubscriptionStatus> = _subscriptionStatus
    private val _availableProducts = MutableLiveData<List<ProductDetails>>()
    val availableProducts: LiveData<List<ProductDetails>> = _availableProducts
    /**
     * This class both reads and writes the subscribed, legacy, due-date and welcome flags kept
     * here.
     */
    private val premiumPrefs = PremiumPrefs(context)

    /**
     * Once a live query has stored the legacy flag, later instances take this branch and never
     * create a billing client, so no later live query runs that could clear the flag.
     */
    init {
        if (premiumPrefs.loadConfigIsLegacy()) {
            _subscriptionStatus.value = SubscriptionStatus.Legacy
            Log.d(TAG, "Legacy user detected, skipping billing setup.")
        } else {
            setupBillingClient()
        }
    }

    /**
     * Initialize and setup the billing client
     */
    private fun setupBillingClient() {
        Log.d(TAG, "Setting up BillingClient")

        // Pending purchases are enabled for one-time products only. Automatic reconnection is why
        // onBillingServiceDisconnected does not call startConnection itself.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .enableAutoServiceReconnection()
            .build()

        startConnection()
    }

    /**
     * Start connection to Google Play Billing service
     */
    private fun startConnection() {
        // A client that is already ready is treated like a completed setup: the flag is set and
        // both queries run here instead of waiting for onBillingSetupFinished.
        if (!billingClient.isReady) {
            Log.d(TAG, "Connecting to BillingClient")
            billingClient.startConnection(this)
        } else {
            Log.d(TAG, "BillingClient already connected")
            isServiceConnected = true
            querySubscriptionStatus()
            queryAvailableProducts()
        }
    }

    /**
     * Callback when billing setup is finished
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK counts as connected. Any other code leaves the queries disabled and publishes an
        // Error status that observers can react to.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            isServiceConnected = true
            if (isDebugEnabled()) {
                Log.d(TAG, "Billing setup finished successfully")
            }

            // Query subscription status and products after successful connection
            querySubscriptionStatus()
            queryAvailableProducts()
        } else {
            isServiceConnected = false
            Log.e(TAG, "Billing setup failed: ${billingResult.debugMessage}")
            _subscriptionStatus.value = SubscriptionStatus.Error("Billing setup failed")
        }
    }

    /**
     * Callback when billing service is disconnected
     */
    override fun onBillingServiceDisconnected() {
        // Clearing the flag sends later querySubscriptionStatus calls to the preference fallback,
        // and makes launchBillingFlow return false until setup succeeds again.
        isServiceConnected = false
        if (isDebugEnabled()) {
            Log.w(TAG, "Billing service disconnected")
        }
        // Connection will be retried automatically due to enableAutoServiceReconnection()
    }

    /**
     * Check if debug logging is enabled
     */
    private fun isDebugEnabled(): Boolean {
        // Read from resources on every call rather than cached.
        return context.resources.getBoolean(R.bool.enable_billing_debug_logs)
    }

    /**
     * Handle active subscriptions
     */
    private fun handleActiveSubscriptions(purchases: List<Purchase>): SubscriptionStatus? {
        // Picks the first purchase that holds either subscription id and is PURCHASED. Pending
        // subscriptions are ignored here, so a pending-only subscriber falls through to the legacy
        // check.
        val subscription = purchases.firstOrNull { purchase ->
            purchase.products.any { productId ->
                productId in listOf(monthlySubscriptionId, yearlySubscriptionId)
            } && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        if (subscription != null) {
            // Update preferences
            premiumPrefs.storeConfigIsSubscribed(true)
            premiumPrefs.storeConfigIsLegacy(false)

            // Monthly is tested before yearly, so a purchase holding both ids is labelled and
            // dated as monthly. The generic plan name is only the when's fallback.
            val plan = when {
                subscription.products.contains(monthlySubscriptionId) -> context.getString(R.string.premium_plan_month)
                subscription.products.contains(yearlySubscriptionId) -> context.getString(R.string.premium_plan_year)
                else -> context.getString(R.string.premium_plan)
            }

            // Calculate next payment date
            val purchaseTime = subscription.purchaseTime
            // The due date is counted from this purchase's purchaseTime. Calendar clamps days that
            // overflow: a monthly purchase made on the 31st of a month followed by a 30-day month
            // lands on the 30th.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = purchaseTime
            }

            // Add 1 month for monthly or 1 year for yearly subscriptions
            if (subscription.products.contains(monthlySubscriptionId)) {
                calendar.add(Calendar.MONTH, 1)
            } else {
                calendar.add(Calendar.YEAR, 1)
            }

            // Formatted with the shared due-date pattern in the default locale. This stored string
            // is what the offline branch of querySubscriptionStatus reports as nextBillingDate.
            val nextPaymentDate = SimpleDateFormat(CalendarDate.dueDateFormat, Locale.getDefault())
                .format(calendar.time)

            // Update preferences with payment due date
            premiumPrefs.storeConfigPaymentDueDate(nextPaymentDate)

            // Send welcome notification if this is first subscription
            if (!premiumPrefs.loadConfigIsWelcome()) {
                // The welcome flag makes the NEW_SUBSCRIBER notification fire once per stored
                // preferences, not on every query that finds the subscription.
                NotificationProvider.notifyApp(context, NotifyAppType.NEW_SUBSCRIBER)
                premiumPrefs.storeConfigIsWelcome(true)
            }

            return SubscriptionStatus.Active(plan, nextPaymentDate)
        }
        return null
    }

    /**
     * Handle legacy purchases
     */
    private fun handleLegacyPurchases(purchases: List<Purchase>): SubscriptionStatus? {
        // For each purchase only its first legacy product id is examined. If that purchase is not
        // PURCHASED, break skips its remaining products and moves to the next purchase. The first
        // PURCHASED match sets both the subscribed and legacy flags.
        for (purchase in purchases) {
            for (productId in purchase.products) {
                if (productId in legacyProductIds) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        premiumPrefs.storeConfigIsSubscribed(true)
                        premiumPrefs.storeConfigIsLegacy(true)
                        return SubscriptionStatus.Legacy
                    }
                    break
                }
            }
        }
        return null
    }

    /**
     * Query current subscription status
     */
    fun querySubscriptionStatus() {
        // This is the offline fallback, built from preferences. If the user is subscribed and the
        // due date is still ahead, the status is Active with the generic plan name and the stored
        // date, or an empty string if no date was stored. If the due date has arrived, the
        // subscribed flag is cleared and the status is NotSubscribed. Otherwise the current status
        // is left unchanged.
        if (!isServiceConnected) {
            if (isDebugEnabled()) {
                Log.w(TAG, "Billing service not connected")
            }
            if (premiumPrefs.loadConfigIsSubscribed() && !PremiumProvider.isPaymentDueDateArrived(context)) {
                _subscriptionStatus.value = SubscriptionStatus.Active(
                    planName = context.getString(R.string.premium_plan),
                    nextBillingDate = premiumPrefs.loadConfigPaymentDueDate() ?: ""
                )
            } else if (PremiumProvider.isPaymentDueDateArrived(context)) {
                premiumPrefs.storeConfigIsSubscribed(false)
                _subscriptionStatus.value = SubscriptionStatus.NotSubscribed
            }
            return
        }

        // Subscriptions are queried before one-time products, and the first handler that returns a
        // status ends the coroutine. A non-OK response from either query is handled as if no
        // purchase was found, so two failed queries end in NotSubscribed with both flags cleared,
        // not in an Error status.
        coroutineScope.launch {
            try {
                // Query ongoing subscriptions
                val subscriptionResult = withContext(Dispatchers.IO) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }

                // Process active subscriptions
                if (subscriptionResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchases = subscriptionResult.purchasesList
                    handleActiveSubscriptions(purchases)?.let {
                        _subscriptionStatus.value = it
                        return@launch
                    }
                }

                // Check for legacy in-app purchases if no active subscription found
                val inappResult = withContext(Dispatchers.IO) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }

                // Process legacy purchases
                if (inappResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchases = inappResult.purchasesList
                    handleLegacyPurchases(purchases)?.let {
                        _subscriptionStatus.value = it
                        return@launch
                    }
                }

                // No active subscription or purchase found
                premiumPrefs.storeConfigIsSubscribed(false)
                premiumPrefs.storeConfigIsLegacy(false)
                _subscriptionStatus.value = SubscriptionStatus.NotSubscribed

            } catch (e: Exception) {
                Log.e(TAG, "Error querying purchases", e)
                _subscriptionStatus.value = SubscriptionStatus.Error("Error checking subscription status")
            }
        }
    }

    /**
     * Query available subscription products for purchase
     */
    private fun queryAvailableProducts() {
        // Returns silently when not connected. The connection callbacks call it again once setup
        // succeeds, and a legacy instance never loads products.
        if (!isServiceConnected) return

        // Both subscription ids go into a single product-details request.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(monthlySubscriptionId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(yearlySubscriptionId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        coroutineScope.launch {
            try {
                val productDetailsResult = withContext(Dispatchers.IO) {
                    billingClient.queryProductDetails(queryProductDetailsParams)
                }

                // A non-OK result leaves availableProducts at its previous value. A null list is
                // published as empty, which makes launchBillingFlow return false for every id.
                if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetailsList = productDetailsResult.productDetailsList ?: emptyList()
                    _availableProducts.value = productDetailsList
                    if (isDebugEnabled()) {
                        Log.d(TAG, "Retrieved ${productDetailsList.size} available products")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error querying product details", e)
                // Don't update subscription status on product details error
            }
        }
    }

    /**
     * Launch billing flow for subscription purchase
     */
    fun launchBillingFlow(activity: Activity, productId: String): Boolean {
        if (!isServiceConnected) {
            if (isDebugEnabled()) {
                Log.w(TAG, "Billing service not connected")
            }
            return false
        }

        // Searches the last published product list, so this returns false until
        // queryAvailableProducts has completed successfully.
        val productDetails = _availableProducts.value?.find { it.productId == productId }
        if (productDetails == null) {
            Log.e(TAG, "Product details not found for: $productId")
            return false
        }

        // Uses whichever subscription offer the product lists first.
        val offerDetails = productDetails.subscriptionOfferDetails?.firstOrNull()
        if (offerDetails == null) {
            Log.e(TAG, "Subscription offer not available for: $productId")
            return false
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerDetails.offerToken)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // True means only that the purchase screen was launched. The outcome arrives later through
        // the purchasesUpdatedListener passed to the constructor.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Acknowledge a purchase if it is not acknowledged yet
     */
    fun acknowledgePurchase(purchase: Purchase, callback: (Boolean) -> Unit) {
        // For an already acknowledged purchase the callback runs immediately on the caller's
        // thread. Otherwise it runs later on the main thread from the coroutine.
        if (purchase.isAcknowledged) {
            callback(true)
            return
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        coroutineScope.launch {
            try {
                val billingResult = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                }

                val success = billingResult.responseCode == BillingClient.BillingResponseCode.OK

                // querySubscriptionStatus only launches its own coroutine, so observers may see
                // the refreshed status after this callback has already run.
                if (success) {
                    // Refresh status after successful acknowledgment
                    querySubscriptionStatus()
                }

                callback(success)
            } catch (e: Exception) {
                // Any exception, including one from the acknowledge call, reports false, and no
                // status refresh happens on this path.
                Log.e(TAG, "Error acknowledging purchase", e)
                callback(false)
            }
        }
    }
}
