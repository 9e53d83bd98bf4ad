package unnamed;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PremiumSettingsFragment's plan observers: when billing reports a plan's product details, its
 * price is shown on the plan row (0 monthly, 1 yearly). No details leave the stored price shown.
 */
public final class PlanUpdateHandler implements Function1<Object, Unit> {
    public final PremiumSettingsFragment fragment;
    public final int kind;

    public PlanUpdateHandler(PremiumSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        CarDisplayBinding binding = fragment.binding;
        if (binding == null || !(value instanceof ProductDetails)) {
            return Unit.INSTANCE;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = ((ProductDetails) value).getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return Unit.INSTANCE;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        if (phases == null || phases.isEmpty()) {
            return Unit.INSTANCE;
        }
        String price = phases.get(0).getFormattedPrice();
        ControlPanelBinding plans = (ControlPanelBinding) binding.subscriptionBinding;
        TextView label = kind == 0 ? (TextView) plans.secondaryLabel : plans.primaryLabel;
        label.setText(price);
        return Unit.INSTANCE;
    }
}
