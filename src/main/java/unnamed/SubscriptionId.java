/*
 * Wraps one int subscription id as a value: two instances are equal exactly when their ids match,
 * and the hash is the id itself, so new SubscriptionId(7) hashes to 7.
 */
package unnamed;

import java.util.Locale;

public final class SubscriptionId
{
    public final int subscriptionId;
    
    public SubscriptionId(final int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SubscriptionId && this.subscriptionId == ((SubscriptionId)o).subscriptionId);
    }
    
    @Override
    public final int hashCode() {
        return this.subscriptionId;
    }
    
    @Override
    public final String toString() {
        final Locale locale = Locale.US;
        return "SubscriptionId{" + this.subscriptionId + "}";
    }
}
