package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_paywall, looked up by PaywallActivity.onCreate.
 */
public final class PaywallBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final MaterialButton buttonClosePaywall;
    @NonNull public final MaterialButton buttonRestorePurchases;
    @NonNull public final SubscriptionCardBinding cardSubscription;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvError;
    @NonNull public final TextView tvSupport;

    public PaywallBinding(ConstraintLayout rootView, MaterialButton buttonClosePaywall,
            MaterialButton buttonRestorePurchases, SubscriptionCardBinding cardSubscription,
            ProgressBar progressBar, TextView tvError, TextView tvSupport, int variant) {
        this.rootView = rootView;
        this.buttonClosePaywall = buttonClosePaywall;
        this.buttonRestorePurchases = buttonRestorePurchases;
        this.cardSubscription = cardSubscription;
        this.progressBar = progressBar;
        this.tvError = tvError;
        this.tvSupport = tvSupport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
