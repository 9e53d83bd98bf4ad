package unnamed;

/**
 * Keys under which the purchase state is kept in the account credential store (AdUnlockState):
 * the entitlement, stored by SubscriptionState constant name, and the trial expiry time in
 * milliseconds since the epoch.
 */
public final class PurchaseBridge {
    public static final String KEY_ENTITLEMENT = "entitlement_state";
    public static final String KEY_TRIAL_EXPIRES = "trial_expires_at_ms";

    private PurchaseBridge() {
    }
}
