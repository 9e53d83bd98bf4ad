/*
 * Lists the five subscription states, from unknown through trial, free tier, active and expired.
 */
package unnamed;

public enum SubscriptionState {
    UNKNOWN,
    TRIAL,
    FREE_TIER,
    ACTIVE,
    EXPIRED
}
