/*
 * Shows a subscription paywall. onCreate binds the layout, fills the plan card with prices and a
 * discount percentage from preferences (or string-resource fallbacks), wires click listeners and
 * observes the billing manager's subscription-status and product LiveData. Purchase results come
 * back through onPurchasesUpdated, since this activity is passed to the BillingManager as its
 * listener: items in the purchased state are acknowledged, while failures end loading and show an
 * error. setLoading, showError and showPlanArt are the UI helpers, and billingManager must be set
 * in onCreate before onResume or any purchase callback dereferences it.
 */
package com.dradabex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dradabex.billing.BillingManager;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.ui.activity.content.SchemeType;

import com.google.android.material.button.MaterialButton;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import unnamed.AppSettings;
import unnamed.BackPressCallback;
import unnamed.DefaultPreferences;
import unnamed.BillingProxyGuard;
import unnamed.LayoutProvider2;
import unnamed.PaywallBinding;
import unnamed.PaywallClickListener;
import unnamed.PaywallStateObserver;
import unnamed.SubscriptionCardBinding;

/**
 * Activity for presenting subscription options.
 */
public final class PaywallActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_ID;

    @NonNull public PaywallBinding binding;
    @Nullable public BillingManager billingManager;
    @Nullable public Job pendingAction;
    @Nullable public Job pendingJob;
    @Nullable public AppSettings priceProvider;
    @NonNull public String currentSku = "";

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List purchases) {
        // Play Billing response code 0 is OK and 1 is USER_CANCELED. Any other code shows the
        // debug message in both the error view and a toast.
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            setLoading(false);
            // Code 1 only ends loading, without an error message
            if (responseCode != 1) {
                showError(getString(com.dradabex.R.string.toast_sub_error, billingResult.getDebugMessage()));
            }
        } else if (purchases != null) {
            // Reached only on OK with a non-null list. A null list does nothing.
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Purchase state 1 is PURCHASED, so pending purchases are skipped here and left
                // unacknowledged.
                if (purchase.getPurchaseState() == 1) {
                    // The acknowledgement outcome is ignored. The lambda returns Unit only to
                    // satisfy the Kotlin function type.
                    billingManager.acknowledgePurchase(purchase, acknowledged -> Unit.INSTANCE);
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place when the window and the
        // inflated views are created.
        setTheme(com.dradabex.R.style.Dradabex_Dark);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(com.dradabex.R.layout.activity_paywall, null, false);

        // Bind the layout, stopping at the first missing view
        PaywallBinding inflated = null;
        // missingId always holds the ID looked up most recently, so when a lookup returns null the
        // chain stops and the exception names exactly that view. For example, if progress_bar is
        // absent, the message names progress_bar and the later IDs are never checked.
        int missingId = com.dradabex.R.id.button_close_paywall;
        MaterialButton buttonClose = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
        if (buttonClose != null) {
            missingId = com.dradabex.R.id.button_restore_purchases;
            MaterialButton buttonRestore = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (buttonRestore != null) {
                missingId = com.dradabex.R.id.card_subscription;
                View cardView = ViewBindings.findChildViewById(view, missingId);
                if (cardView != null) {
                    SubscriptionCardBinding card = SubscriptionCardBinding.bind(cardView);
                    // Assumes the layout root is a ConstraintLayout. Any other root type throws
                    // ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = com.dradabex.R.id.progress_bar;
                    ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                    if (bar != null) {
                        missingId = com.dradabex.R.id.text_subscription_required_banner;
                        // The banner is only checked for presence and is not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                            missingId = com.dradabex.R.id.tv_error;
                            TextView tvError = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (tvError != null) {
                                missingId = com.dradabex.R.id.tv_support;
                                TextView tvSupport = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (tvSupport != null) {
                                    inflated = new PaywallBinding(root, buttonClose, buttonRestore, card, bar, tvError, tvSupport, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // binding has to be assigned before any code below or any helper method reads its views.
        binding = inflated;
        setContentView(view);
        LayoutProvider2.applyOrientationForDisplay(this);

        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        LayoutProvider2.INSTANCE.tintProgressBar(this, progressBar);

        priceProvider = new AppSettings(this, false);

        billingManager = new BillingManager(this, this);

        if (priceProvider != null) {
            Context ctx = priceProvider.context;
            // Prices are shown exactly as stored, with no currency formatting. The string resource
            // is used only when the key is absent.
            String monthlyPrice = preferencesOrDefault(ctx).getString("pref_config_monthly_price", null);
            if (monthlyPrice == null) {
                monthlyPrice = getString(com.dradabex.R.string.fallback_monthly_price);
            }
            ((TextView) ((SubscriptionCardBinding) binding.cardSubscription).secondaryLabel).setText(monthlyPrice);
            String yearlyPrice = preferencesOrDefault(ctx).getString("pref_config_yearly_price", null);
            if (yearlyPrice == null) {
                yearlyPrice = getString(com.dradabex.R.string.fallback_annual_price);
            }
            ((SubscriptionCardBinding) binding.cardSubscription).primaryLabel.setText(yearlyPrice);

            TextView tvSaveDiscount = (TextView) ((SubscriptionCardBinding) binding.cardSubscription).fifthView;
            // 17 is used when no discount has been stored.
            int discount = preferencesOrDefault(ctx).getInt("pref_config_discount_percent", 17);
            String saveTemplate = getString(com.dradabex.R.string.subscription_save_percent);
            // Formatting runs only if the template has an integer placeholder. A template such as
            // "Save %d%%" with 17 becomes "Save 17%". If the template's placeholders don't match
            // an int, IllegalFormatException is swallowed and the raw template is shown.
            if (saveTemplate.contains("%d") || saveTemplate.contains("%1$d")) {
                try {
                    saveTemplate = String.format(Locale.getDefault(), saveTemplate, discount);
                } catch (IllegalFormatException ignored) {}
            }
            tvSaveDiscount.setText(saveTemplate);
        }

        ((FrameLayout) ((SubscriptionCardBinding) binding.cardSubscription).headerView).setOnClickListener(new PaywallClickListener(this, 4));
        ((FrameLayout) ((SubscriptionCardBinding) binding.cardSubscription).footerView).setOnClickListener(new PaywallClickListener(this, 5));

        // The card starts on the monthly plan with the loading flag set.
        showPlanArt(billingManager.getMonthlySubscriptionId(), true);

        // Subscription status gets two observers built with different modes, and products get one.
        // All three are tied to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        billingManager.getSubscriptionStatus().observe(this, new PaywallStateObserver(this, 0));
        billingManager.getAvailableProducts().observe(this, new PaywallStateObserver(this, 1));
        billingManager.getSubscriptionStatus().observe(this, new PaywallStateObserver(this, 2));

        ((MaterialButton) ((SubscriptionCardBinding) binding.cardSubscription).secondaryView).setOnClickListener(new PaywallClickListener(this, 0));

        ((MaterialButton) binding.buttonRestorePurchases).setOnClickListener(new PaywallClickListener(this, 1));

        ((TextView) binding.tvSupport).setOnClickListener(new PaywallClickListener(this, 2));

        ((MaterialButton) binding.buttonClosePaywall).setOnClickListener(new PaywallClickListener(this, 3));

        // The back-press callback is registered with this activity as lifecycle owner, so it is
        // active only while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Status is re-queried on every resume, including returns from the billing flow, not just
        // on first creation.
        this.billingManager.querySubscriptionStatus();
    }

    @Override
    public final void startActivity(@NonNull Intent intent, @Nullable Bundle options) {
        // Activity.startActivity(Intent) delegates to this overload, so launches from
        // navigateToMain also pass the guard. A blocked launch is dropped silently, and
        // navigateToMain still finishes.
        if (BillingProxyGuard.isProxyLaunchBlocked(intent)) return;
        super.startActivity(intent, options);
    }

    public final void navigateToMain() {
        // As the task root, finishing alone would leave nothing on the stack, so MainActivity is
        // started in a cleared task. Otherwise finish returns to the activity below.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    public final void showPlanArt(@Nullable String sku, boolean isLoading) {
        // currentSku takes the argument as given, including null.
        currentSku = sku;
        // Both image views get the same configuration but opposite flags: the icon gets isLoading
        // and the other view gets its negation. Exactly one of the two receives true on each call.
        LayoutProvider2.configureWithDefaults(this, SchemeType.GADGET, null, null, null, 0, ((SubscriptionCardBinding) binding.cardSubscription).iconView, isLoading, 60);
        LayoutProvider2.configureWithDefaults(this, SchemeType.GADGET, null, null, null, 0, (ImageView) ((SubscriptionCardBinding) binding.cardSubscription).scrollView, !isLoading, 60);
    }

    public final void showError(@NonNull String message) {
        ((TextView) binding.tvError).setText(message);
        ((TextView) binding.tvError).setVisibility(View.VISIBLE);
        // The message is kept in the error view after the long toast disappears.
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    /**
     * The progress bar uses GONE rather than INVISIBLE, so it frees its space when hidden. The
     * subscribe and restore buttons are disabled for as long as the bar is shown.
     */
    public final void setLoading(boolean isLoading) {
        ((ProgressBar) binding.progressBar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ((MaterialButton) ((SubscriptionCardBinding) binding.cardSubscription).secondaryView).setEnabled(!isLoading);
        ((MaterialButton) binding.buttonRestorePurchases).setEnabled(!isLoading);
    }

    // Falls back to the default preferences when the context's preferences can't be read
    private static SharedPreferences preferencesOrDefault(Context context) {
        try {
            return PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            // Any exception, not just a missing context, selects the shared fallback preferences.
            return DefaultPreferences.fallback;
        }
    }
}
