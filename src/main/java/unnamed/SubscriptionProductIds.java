/*
 * Supplies a subscription product id read from the holder's context strings. Selector 0 gives the
 * monthly id and every other selector gives the yearly id.
 */
package unnamed;

import com.dradabex.R;

public final class SubscriptionProductIds implements Function0 {
    public final int selector;
    public final ActionBarHelper holder;

    public SubscriptionProductIds(ActionBarHelper holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                String monthlyId = holder.context.getString(R.string.subscription_monthly_product_id);
                // getClass throws NullPointerException if getString returned null, so a null id is
                // never returned.
                monthlyId.getClass();
                return monthlyId;
            }
            // Every selector other than 0, negative ones included, reads the yearly id.
            default: {
                String yearlyId = holder.context.getString(R.string.subscription_yearly_product_id);
                yearlyId.getClass();
                return yearlyId;
            }
        }
    }
}
