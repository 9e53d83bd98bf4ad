/*
 * Closed set of subscription states: an active plan with its next billing date, not subscribed,
 * legacy, or an error message.
 */
package com.dradabex.billing

sealed class SubscriptionStatus {
    data class Active(
        val planName: String,
        val nextBillingDate: String
    ) : SubscriptionStatus()

    object NotSubscribed : SubscriptionStatus()

    object Legacy : SubscriptionStatus()

    data class Error(
        val message: String
    ) : SubscriptionStatus()
}
