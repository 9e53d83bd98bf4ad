package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the premium settings screen (fragment_setting_premium, as
 * PremiumSettingsFragment binds it): the buttons, the status cards, the subscription card's own
 * binding and the trial progress views.
 */
public final class CarDisplayBinding implements ViewBinding {
    public final View root;
    public final View enterpriseLearnMoreButton;
    public final View premiumManageButton;
    public final View trialUpgradeButton;
    public final View enterpriseCard;
    public final View licensedEnterpriseCard;
    public final View paidVersionCard;
    public final View subscribedCard;
    public final Object subscriptionBinding;
    public final View trialCard;
    public final View trialProgressCard;
    public final View trialProgressIndicator;
    public final TextView nextBillingText;
    public final TextView subscriptionPlanText;
    public final TextView trialDaysText;
    public final TextView trialExpiresText;
    public final TextView trialEndDateText;
    public final TextView trialTimeRemainingText;
    public final TextView trialProgressUsedText;

    public CarDisplayBinding(View root, View enterpriseLearnMoreButton, View premiumManageButton, View trialUpgradeButton,
                             View enterpriseCard, View licensedEnterpriseCard, View paidVersionCard, View subscribedCard,
                             Object subscriptionBinding, View trialCard, View trialProgressCard, View trialProgressIndicator,
                             TextView nextBillingText, TextView subscriptionPlanText, TextView trialDaysText,
                             TextView trialExpiresText, TextView trialEndDateText, TextView trialTimeRemainingText,
                             TextView trialProgressUsedText) {
        this.root = root;
        this.enterpriseLearnMoreButton = enterpriseLearnMoreButton;
        this.premiumManageButton = premiumManageButton;
        this.trialUpgradeButton = trialUpgradeButton;
        this.enterpriseCard = enterpriseCard;
        this.licensedEnterpriseCard = licensedEnterpriseCard;
        this.paidVersionCard = paidVersionCard;
        this.subscribedCard = subscribedCard;
        this.subscriptionBinding = subscriptionBinding;
        this.trialCard = trialCard;
        this.trialProgressCard = trialProgressCard;
        this.trialProgressIndicator = trialProgressIndicator;
        this.nextBillingText = nextBillingText;
        this.subscriptionPlanText = subscriptionPlanText;
        this.trialDaysText = trialDaysText;
        this.trialExpiresText = trialExpiresText;
        this.trialEndDateText = trialEndDateText;
        this.trialTimeRemainingText = trialTimeRemainingText;
        this.trialProgressUsedText = trialProgressUsedText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
