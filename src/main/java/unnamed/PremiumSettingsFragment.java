/*
 * Builds and drives the premium settings screen. onCreateView binds every required view, then
 * picks one of three layouts from the resolved edition: a trial card with an upgrade offer, a
 * licensed-enterprise card, or a plan picker wired to the billing manager, with prices and
 * discount read from preferences. updatePlanBadges keeps the monthly and yearly tiles in opposite
 * highlight states and records the chosen product id, while showTrialActive and showPaidState
 * switch which cards are visible. updateTrialProgress computes how much of a running trial is used
 * and reposts itself through the shared progressUpdater, which onPause and onDestroyView cancel
 * and onResume restarts. The card helpers dereference binding directly, so they only work between
 * onCreateView and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class PremiumSettingsFragment extends FragmentHost {
    /**
     * Holds every bound view. It is assigned only after all lookups in onCreateView succeed and is
     * set back to null in onDestroyView, which is why updateTrialProgress treats null as "no view"
     * and returns early.
     */
    public CarDisplayBinding binding;
    /**
     * Wraps the activity so that preference reads have a context. It is created at the start of
     * onCreateView and cleared in onDestroyView, so each read checks it for null first.
     */
    public AppSettings contextHolder;
    public Helper helperOne;
    public Helper helperTwo;
    /**
     * When true, updateTrialProgress skips the license check entirely and hides the trial progress
     * card.
     */
    public boolean premiumChecked;

    /**
     * Product id last passed to updatePlanBadges. It starts empty and, on the plan-picker path,
     * becomes the monthly id as soon as the view is built.
     */
    public String selectedProductId = "";

    /**
     * A single shared instance, so every removeCallbacks call in this class cancels exactly the
     * runnable that updateTrialProgress posts with postDelayed.
     */
    public final PostedAction progressUpdater = new PostedAction(this, 23);

    /**
     * Binds the layout, then branches on the edition. Inbuilt-licensed editions get a fixed card
     * layout and return early. Every other edition gets the plan picker, with click listeners,
     * price and discount labels, live plan observers and the trial progress card. If any required
     * view is absent, control falls out of the nested checks to the error at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout2;
        ScrollView scrollView;
        ConstraintLayout constraintLayout;
        // Created before inflation so that every preference read below, in both branches, can go
        // through its context.
        this.contextHolder = new AppSettings((MainActivity) getActivityHolder(), false);
        View view = inflater.inflate(R.layout.fragment_setting_premium, container, false);
        // i always holds the id of the view being looked up next. When a lookup returns null, the
        // nesting falls through to the error below, which names that id. For example, a layout
        // lacking card_trial gets as far as i = R.id.card_trial and reports that resource's name.
        int i = R.id.button_enterprise_learn_more;
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_enterprise_learn_more);
        if (button != null) {
            i = R.id.button_premium_manage;
            MaterialButton button2 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_premium_manage);
            if (button2 != null) {
                i = R.id.button_trial_upgrade;
                MaterialButton button3 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_trial_upgrade);
                if (button3 != null) {
                    i = R.id.card_enterprise;
                    CardView cardView7 = (CardView) ViewFinder.findChildViewById(view, R.id.card_enterprise);
                    if (cardView7 != null) {
                        i = R.id.card_licensed_enterprise;
                        CardView cardView8 = (CardView) ViewFinder.findChildViewById(view, R.id.card_licensed_enterprise);
                        if (cardView8 != null) {
                            i = R.id.card_paid_version;
                            CardView cardView9 = (CardView) ViewFinder.findChildViewById(view, R.id.card_paid_version);
                            if (cardView9 != null) {
                                i = R.id.card_subscribed;
                                CardView cardView10 = (CardView) ViewFinder.findChildViewById(view, R.id.card_subscribed);
                                if (cardView10 != null) {
                                    i = R.id.card_subscription;
                                    View subscriptionView = ViewFinder.findChildViewById(view, R.id.card_subscription);
                                    if (subscriptionView != null) {
                                        // The subscription card is an included layout bound into
                                        // its own ControlPanelBinding. Its plan tiles, price
                                        // labels and action button are reached through
                                        // subscriptionBinding from here on.
                                        ControlPanelBinding subscriptionBinding = ControlPanelBinding.bindPremiumLayout(subscriptionView);
                                        i = R.id.card_trial;
                                        CardView cardView6A = (CardView) ViewFinder.findChildViewById(view, R.id.card_trial);
                                        if (cardView6A != null) {
                                            i = R.id.card_trial_progress;
                                            CardView cardView11 = (CardView) ViewFinder.findChildViewById(view, R.id.card_trial_progress);
                                            if (cardView11 != null) {
                                                // The inflated view itself becomes the binding root.
                                                // The cast assumes the layout's top element is a
                                                // ConstraintLayout.
                                                constraintLayout = (ConstraintLayout) view;
                                                i = R.id.linear_setting_premium;
                                                linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_setting_premium);
                                                if (linearLayout2 != null) {
                                                    i = R.id.progress_trial;
                                                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(view, R.id.progress_trial);
                                                    if (progressIndicator != null) {
                                                        i = R.id.scroll_setting_premium;
                                                        scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_setting_premium);
                                                        if (scrollView != null) {
                                                            i = R.id.text_next_billing;
                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.text_next_billing);
                                                            if (textView3 != null) {
                                                                i = R.id.text_subscription_plan;
                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.text_subscription_plan);
                                                                if (textView4 != null) {
                                                                    i = R.id.text_subscription_status;
                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.text_subscription_status);
                                                                    if (textView5 != null) {
                                                                        i = R.id.text_trial_days;
                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.text_trial_days);
                                                                        if (textView6 != null) {
                                                                            i = R.id.text_trial_expires;
                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.text_trial_expires);
                                                                            if (textView7 != null) {
                                                                                i = R.id.text_trial_progress_ends;
                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(view, R.id.text_trial_progress_ends);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.text_trial_progress_remaining;
                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(view, R.id.text_trial_progress_remaining);
                                                                                    if (textView9 != null) {
                                                                                        i = R.id.text_trial_progress_used;
                                                                                        TextView textView10 = (TextView) ViewFinder.findChildViewById(view, R.id.text_trial_progress_used);
                                                                                        if (textView10 != null) {
                                                                                            // Built only once every lookup above has succeeded,
                                                                                            // so none of the views passed in here are null.
                                                                                            this.binding = new CarDisplayBinding(constraintLayout, button, button2, button3, cardView7, cardView8, cardView9, cardView10, subscriptionBinding, cardView6A, cardView11, progressIndicator, textView3, textView4, textView6, textView7, textView8, textView9, textView10);
                                                                                            MainActivity activity = (MainActivity) getActivityHolder();
                                                                                            // The edition decides the whole screen. Editions
                                                                                            // with inbuiltLicensed never reach the billing code
                                                                                            // below.
                                                                                            final Edition edition = EditionResolver.getBuildVariant(activity);
                                                                                            if (edition.inbuiltLicensed) {
                                                                                                // PROFESSIONAL first checks whether a trial is
                                                                                                // flagged as active in preferences. Only in that
                                                                                                // case are the stored day count and expiry time
                                                                                                // shown.
                                                                                                if (edition == Edition.PROFESSIONAL) {
                                                                                                    AppSettings settings = this.contextHolder;
                                                                                                    if (settings != null) {
                                                                                                        SharedPreferences defaultSharedPreferences2;
                                                                                                        try {
                                                                                                            // getClass() on the result throws when the provider
                                                                                                            // returns null. The catch then swaps in the shared
                                                                                                            // default preferences, and the same pattern repeats
                                                                                                            // for every read in this class.
                                                                                                            defaultSharedPreferences2 = PreferencesProvider.forContext(settings.context);
                                                                                                            // a null result falls back to the default preferences
                                                                                                            defaultSharedPreferences2.getClass();
                                                                                                        } catch (Exception e) {
                                                                                                            defaultSharedPreferences2 = DefaultPreferences.defaults;
                                                                                                        }
                                                                                                        if (defaultSharedPreferences2.getBoolean("pref_trial_active", false)) {
                                                                                                            // Defaults used if contextHolder is null: zero days,
                                                                                                            // and -1 for an unknown expiry. showTrialActive
                                                                                                            // hides the expiry line for that value.
                                                                                                            int remainingDays = 0;
                                                                                                            long j = -1L;
                                                                                                            AppSettings settings2 = this.contextHolder;
                                                                                                            if (settings2 != null) {
                                                                                                                SharedPreferences daysPreferences;
                                                                                                                try {
                                                                                                                    daysPreferences = PreferencesProvider.forContext(settings2.context);
                                                                                                                    daysPreferences.getClass();
                                                                                                                } catch (Exception e) {
                                                                                                                    daysPreferences = DefaultPreferences.defaults;
                                                                                                                }
                                                                                                                remainingDays = daysPreferences.getInt("pref_trial_days_remaining", 0);
                                                                                                            }
                                                                                                            AppSettings settings3 = this.contextHolder;
                                                                                                            if (settings3 != null) {
                                                                                                                // Here the default is assigned before the try, so a
                                                                                                                // failed lookup simply keeps it. The outcome matches
                                                                                                                // the catch-and-replace form used above.
                                                                                                                SharedPreferences defaultSharedPreferences3 = DefaultPreferences.defaults;
                                                                                                                try {
                                                                                                                    SharedPreferences expiryPreferences = PreferencesProvider.forContext(settings3.context);
                                                                                                                    expiryPreferences.getClass();
                                                                                                                    defaultSharedPreferences3 = expiryPreferences;
                                                                                                                } catch (Exception e) {
                                                                                                                }
                                                                                                                j = defaultSharedPreferences3.getLong("pref_trial_expires_at_ms", -1L);
                                                                                                            }
                                                                                                            showTrialActive(remainingDays, j);
                                                                                                            // A trial user also sees the enterprise card, with
                                                                                                            // its learn-more button wired.
                                                                                                            showUpgradeCard();
                                                                                                            binding.getClass();
                                                                                                            constraintLayout = (ConstraintLayout) binding.root;
                                                                                                            return constraintLayout;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached by PROFESSIONAL when the trial flag is off
                                                                                                // or contextHolder is null. It shows the trial card
                                                                                                // with zero days and no expiry date.
                                                                                                if (edition == Edition.PROFESSIONAL) {
                                                                                                    showTrialActive(0, -1L);
                                                                                                    showUpgradeCard();
                                                                                                } else {
                                                                                                    // Any other inbuilt-licensed edition hides the plan
                                                                                                    // picker, subscribed, paid and trial cards and shows
                                                                                                    // only the licensed-enterprise card.
                                                                                                    binding.getClass();
                                                                                                    ((CardView) ((ControlPanelBinding) binding.subscriptionBinding).root).setVisibility(View.GONE);
                                                                                                    binding.getClass();
                                                                                                    ((CardView) binding.subscribedCard).setVisibility(View.GONE);
                                                                                                    binding.getClass();
                                                                                                    ((CardView) binding.paidVersionCard).setVisibility(View.GONE);
                                                                                                    binding.getClass();
                                                                                                    ((CardView) binding.licensedEnterpriseCard).setVisibility(View.VISIBLE);
                                                                                                    binding.getClass();
                                                                                                    ((CardView) binding.trialCard).setVisibility(View.GONE);
                                                                                                }
                                                                                                // Both inbuilt-licensed outcomes return here,
                                                                                                // skipping the listeners, price labels and observers
                                                                                                // set up below.
                                                                                                binding.getClass();
                                                                                                constraintLayout = (ConstraintLayout) binding.root;
                                                                                                return constraintLayout;
                                                                                            }
                                                                                            // Product ids come from the billing manager when it
                                                                                            // exists and reports one. Otherwise each falls back
                                                                                            // to a string resource, so str and str2 are never
                                                                                            // null below.
                                                                                            BillingManager billingManager = ((MainActivity) getActivityHolder()).getBillingManager2();
                                                                                            String monthlyProductId = billingManager != null ? billingManager.getMonthlyProductId() : null;
                                                                                            if (monthlyProductId == null) {
                                                                                                monthlyProductId = getString(R.string.subscription_monthly_product_id);
                                                                                            }
                                                                                            String str = monthlyProductId;
                                                                                            String yearlyProductId = billingManager != null ? billingManager.getYearlyProductId() : null;
                                                                                            String str2 = yearlyProductId;
                                                                                            if (yearlyProductId == null) {
                                                                                                str2 = getString(R.string.subscription_yearly_product_id);
                                                                                            }
                                                                                            binding.getClass();
                                                                                            ((FrameLayout) ((ControlPanelBinding) binding.subscriptionBinding).headerView).setOnClickListener(new ToggleClickListener(this, str, 0));
                                                                                            binding.getClass();
                                                                                            ((FrameLayout) ((ControlPanelBinding) binding.subscriptionBinding).footerView).setOnClickListener(new ToggleClickListener(this, str2, 1));
                                                                                            binding.getClass();
                                                                                            ((MaterialButton) ((ControlPanelBinding) binding.subscriptionBinding).secondaryView).setOnClickListener(new PremiumClickListener(this, 0));
                                                                                            binding.getClass();
                                                                                            ((MaterialButton) binding.premiumManageButton).setOnClickListener(new PremiumClickListener(this, 1));
                                                                                            // Preselects the monthly plan, which highlights the
                                                                                            // header tile and dims the footer tile.
                                                                                            updatePlanBadges(str, true);
                                                                                            AppSettings settings4 = this.contextHolder;
                                                                                            if (settings4 != null) {
                                                                                                // The price labels use the application context held
                                                                                                // by contextHolder. The discount label resolves its
                                                                                                // template through the activity instead.
                                                                                                Context appContext = settings4.context;
                                                                                                binding.getClass();
                                                                                                TextView textView11 = (TextView) ((ControlPanelBinding) binding.subscriptionBinding).secondaryLabel;
                                                                                                SharedPreferences defaultSharedPreferences4;
                                                                                                try {
                                                                                                    defaultSharedPreferences4 = PreferencesProvider.forContext(appContext);
                                                                                                    defaultSharedPreferences4.getClass();
                                                                                                } catch (Exception e) {
                                                                                                    defaultSharedPreferences4 = DefaultPreferences.defaults;
                                                                                                }
                                                                                                // A stored price string wins. Only when no value is
                                                                                                // stored does the resource fallback appear, and the
                                                                                                // same holds for the yearly price below.
                                                                                                String monthlyPrice = defaultSharedPreferences4.getString("pref_config_monthly_price", null);
                                                                                                if (monthlyPrice == null) {
                                                                                                    monthlyPrice = getString(R.string.fallback_monthly_price);
                                                                                                }
                                                                                                textView11.setText(monthlyPrice);
                                                                                                binding.getClass();
                                                                                                TextView textView12 = ((ControlPanelBinding) binding.subscriptionBinding).primaryLabel;
                                                                                                SharedPreferences defaultSharedPreferences5;
                                                                                                try {
                                                                                                    defaultSharedPreferences5 = PreferencesProvider.forContext(appContext);
                                                                                                    defaultSharedPreferences5.getClass();
                                                                                                } catch (Exception e) {
                                                                                                    defaultSharedPreferences5 = DefaultPreferences.defaults;
                                                                                                }
                                                                                                String yearlyPrice = defaultSharedPreferences5.getString("pref_config_yearly_price", null);
                                                                                                if (yearlyPrice == null) {
                                                                                                    yearlyPrice = getString(R.string.fallback_annual_price);
                                                                                                }
                                                                                                textView12.setText(yearlyPrice);
                                                                                                binding.getClass();
                                                                                                TextView textView13 = (TextView) ((ControlPanelBinding) binding.subscriptionBinding).fifthView;
                                                                                                Context activityContext = (MainActivity) getActivityHolder();
                                                                                                SharedPreferences discountPreferences = DefaultPreferences.defaults;
                                                                                                try {
                                                                                                    SharedPreferences appContext4 = PreferencesProvider.forContext(appContext);
                                                                                                    appContext4.getClass();
                                                                                                    discountPreferences = appContext4;
                                                                                                } catch (Exception e) {
                                                                                                }
                                                                                                // 17 is the default when no discount percent has
                                                                                                // been stored.
                                                                                                int discountPercent = discountPreferences.getInt("pref_config_discount_percent", 17);
                                                                                                String savePercentText = activityContext.getString(R.string.subscription_save_percent);
                                                                                                // The template is formatted only when it has an
                                                                                                // integer placeholder. For example, a template
                                                                                                // containing %d with a discount of 17 gets 17 in its
                                                                                                // place, while a template with neither placeholder
                                                                                                // is shown unchanged.
                                                                                                if (StringUtils2.containsText(savePercentText, "%d", false) || StringUtils2.containsText(savePercentText, "%1$d", false)) {
                                                                                                    try {
                                                                                                        Locale locale = Locale.getDefault();
                                                                                                        // An IllegalFormatException, for example from
                                                                                                        // another conversion in the template, is swallowed.
                                                                                                        // In that case the raw template text is displayed.
                                                                                                        savePercentText = String.format(locale, savePercentText, Arrays.copyOf(new Object[]{discountPercent}, 1));
                                                                                                    } catch (IllegalFormatException illegalFormatException) {
                                                                                                    }
                                                                                                }
                                                                                                textView13.setText(savePercentText);
                                                                                            }
                                                                                            BillingManager billingManager3 = ((MainActivity) getActivityHolder()).getBillingManager2();
                                                                                            if (billingManager3 != null) {
                                                                                                // Observing with the view lifecycle owner ties both
                                                                                                // plan observers to this view, so they stop when the
                                                                                                // view is destroyed. The handler index 0 or 1
                                                                                                // separates monthly from yearly.
                                                                                                ObservableValue monthlyData = billingManager3.monthlyData;
                                                                                                if (monthlyData != null) {
                                                                                                    monthlyData.observe(getViewLifecycleOwner(), new FunctionObserver(new PlanUpdateHandler(this, 0), 1));
                                                                                                }
                                                                                            }
                                                                                            if (billingManager3 != null) {
                                                                                                ObservableValue yearlyData = billingManager3.yearlyData;
                                                                                                if (yearlyData != null) {
                                                                                                    yearlyData.observe(getViewLifecycleOwner(), new FunctionObserver(new PlanUpdateHandler(this, 1), 1));
                                                                                                }
                                                                                            }
                                                                                            // Fills the trial progress card and, when the
                                                                                            // fragment is resumed, schedules its periodic
                                                                                            // refresh.
                                                                                            updateTrialProgress();
                                                                                            binding.getClass();
                                                                                            constraintLayout = (ConstraintLayout) binding.root;
                                                                                            return constraintLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, with i still naming the missing view. The message
        // carries its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        ThrowHelper.raise("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Cancels any pending progress refresh before binding is cleared, because after that the root
     * view, which holds the posted callback, can no longer be reached from here.
     */
    @Override
    public final void onDestroyView() {
        CarDisplayBinding binding = this.binding;
        if (binding != null) {
            View root = (ConstraintLayout) binding.root;
            if (root != null) {
                root.removeCallbacks(this.progressUpdater);
            }
        }
        this.contextHolder = null;
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Stops the self-reposting progress refresh while the fragment is not visible. onResume starts
     * it again.
     */
    @Override
    public final void onPause() {
        CarDisplayBinding binding = this.binding;
        if (binding != null) {
            View root = (ConstraintLayout) binding.root;
            if (root != null) {
                root.removeCallbacks(this.progressUpdater);
            }
        }
        super.onPause();
    }

    /**
     * Asks the billing manager to refresh, so the observed plan data can update, and restarts the
     * trial progress loop that onPause cancelled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BillingManager billingManager = ((MainActivity) getActivityHolder()).getBillingManager2();
        if (billingManager != null) {
            billingManager.refresh();
        }
        Context requireContext = requireContext();
        // Only non-inbuilt editions take part in the trial progress loop. Inbuilt-licensed
        // editions leave the card as onCreateView set it.
        if (!EditionResolver.getBuildVariant(requireContext).inbuiltLicensed) {
            updateTrialProgress();
        }
    }

    /**
     * Makes the activity's bars visible each time this screen's view is created. The flags value
     * read first is not used in this method.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivityHolder();
        int i = MainActivity.defaultFlags;
        activity.setBarsVisible(true);
    }

    /**
     * Records planId as the selected product and configures the two plan tiles with opposite
     * flags. For example, hero = true gives the monthly header tile true and the yearly footer
     * tile false. It needs a live binding.
     */
    public final void updatePlanBadges(String planId, boolean hero) {
        this.selectedProductId = planId;
        MainActivity activity = (MainActivity) getActivityHolder();
        FrameLayout frameLayout = (FrameLayout) ((ControlPanelBinding) this.binding.subscriptionBinding).headerView;
        TextView textView = (TextView) ((ControlPanelBinding) this.binding.subscriptionBinding).tertiaryView;
        ImageView imageView = ((ControlPanelBinding) this.binding.subscriptionBinding).iconView;
        LayoutProvider2.configureWithDefaults(activity, BarPlacement.GADGET, frameLayout, textView, null, 0, imageView, hero, 48);
        MainActivity activity2 = (MainActivity) getActivityHolder();
        FrameLayout frameLayout2 = (FrameLayout) ((ControlPanelBinding) this.binding.subscriptionBinding).footerView;
        TextView textView2 = (TextView) ((ControlPanelBinding) this.binding.subscriptionBinding).quaternaryView;
        ImageView imageView2 = (ImageView) ((ControlPanelBinding) this.binding.subscriptionBinding).scrollView;
        // hero ^ true is the negation of hero, so exactly one of the two tiles is flagged.
        LayoutProvider2.configureWithDefaults(activity2, BarPlacement.GADGET, frameLayout2, textView2, null, 0, imageView2, hero ^ true, 48);
    }

    /**
     * Shows the enterprise card and wires its learn-more button. It leaves the other cards as they
     * are, so it is called after the card-switching helpers.
     */
    public final void showUpgradeCard() {
        this.binding.getClass();
        ((CardView) this.binding.enterpriseCard).setVisibility(View.VISIBLE);
        this.binding.getClass();
        ((MaterialButton) this.binding.enterpriseLearnMoreButton).setOnClickListener(new PremiumClickListener(this, 2));
    }

    /**
     * Switches to the trial layout: it hides the plan picker, subscribed, paid and
     * licensed-enterprise cards, and shows the trial card with its day count, optional expiry date
     * and upgrade button.
     */
    public final void showTrialActive(int remainingDays, long expiresAtMs) {
        this.binding.getClass();
        ((CardView) ((ControlPanelBinding) this.binding.subscriptionBinding).root).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.subscribedCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.paidVersionCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.licensedEnterpriseCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.trialCard).setVisibility(View.VISIBLE);
        this.binding.getClass();
        // remainingDays is passed straight to the string format, so zero shows as zero days rather
        // than hiding the line.
        this.binding.trialDaysText.setText(getStringWithArgs(new Object[]{remainingDays}, R.string.trial_days_remaining));
        // Only a positive timestamp is treated as a real expiry. The -1 default, or 0, hides the
        // expiry text instead of showing the 1970 epoch date.
        if (expiresAtMs > 0L) {
            // Formats in the device locale, for example an expiry of 15 March shows as "Mar 15, …"
            // in an English locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            this.binding.getClass();
            TextView textView = this.binding.trialExpiresText;
            textView.setText(this.getStringWithArgs(new Object[]{simpleDateFormat.format(new Date(expiresAtMs))}, R.string.trial_expires_on));
        } else {
            this.binding.getClass();
            this.binding.trialExpiresText.setVisibility(View.GONE);
        }
        this.binding.getClass();
        ((MaterialButton) this.binding.trialUpgradeButton).setOnClickListener(new PremiumClickListener(this, 3));
    }

    /**
     * Shows only the plan-picker card and hides the subscribed, paid, licensed-enterprise and
     * trial cards. Unlike showTrialActive, it leaves the enterprise card untouched.
     */
    public final void showPaidState() {
        this.binding.getClass();
        ((CardView) ((ControlPanelBinding) this.binding.subscriptionBinding).root).setVisibility(View.VISIBLE);
        this.binding.getClass();
        ((CardView) this.binding.subscribedCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.paidVersionCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.licensedEnterpriseCard).setVisibility(View.GONE);
        this.binding.getClass();
        ((CardView) this.binding.trialCard).setVisibility(View.GONE);
    }

    /**
     * Recomputes the trial progress card from the license store and reposts itself while resumed.
     * It returns quietly when the view or context is gone, and hides the card when no trial is
     * running. Any previously posted refresh is cancelled first, so at most one is pending.
     */
    public final void updateTrialProgress() {
        CarDisplayBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        View trialProgressCard = (CardView) binding.trialProgressCard;
        View trialProgressContainer = (ConstraintLayout) binding.root;
        Context context = getContextOrNull();
        if (context == null) {
            return;
        }
        final PostedAction progressUpdater = this.progressUpdater;
        // Removing the earlier posting before possibly posting again keeps a single refresh loop,
        // however often this method is called from onCreateView, onResume or the runnable.
        trialProgressContainer.removeCallbacks(progressUpdater);
        ActionSize trialProgress = null;
        // A progress value is produced only for a non-inbuilt edition, with premiumChecked false
        // and the license store in the TRIAL state. Every other case leaves trialProgress null and
        // hides the card.
        if (!this.premiumChecked && !EditionResolver.getBuildVariant(context).inbuiltLicensed) {
            LicenseStore licenseStore = new LicenseStore(context);
            SharedPreferences preferences = (SharedPreferences) licenseStore.preferences;
            if (licenseStore.getState() == LicenseState.TRIAL) {
                // These keys are read from the license store's own preferences, not from the
                // preference keys read in onCreateView.
                long startTime = preferences.getLong("trial_started_at_ms", 0L);
                long endTime = preferences.getLong("trial_expires_at_ms", 0L);
                long currentTime = System.currentTimeMillis();
                TrialProgress computedProgress = null;
                // A trial that has not ended yet is required. Once currentTime reaches endTime, no
                // progress is built and the card is hidden.
                if (endTime > 0L && currentTime < endTime) {
                    // without a usable start time the trial is taken to have lasted three days
                    if (1L > startTime || startTime >= endTime) {
                        startTime = endTime - 259200000L;
                    }
                    long totalDuration = endTime - startTime;
                    // Clamping keeps used within 0 to totalDuration, so the fraction stays between
                    // 0 and 1. A start time in the future yields zero.
                    long used = RangeUtils.clamp(currentTime - startTime, 0L, totalDuration);
                    // Example: a three-day trial one day in gives used 86400000 of 259200000 ms, a
                    // fraction of about 0.333, and a remaining time of 172800000 ms.
                    computedProgress = new TrialProgress((float) used / totalDuration, endTime - currentTime);
                }
                if (computedProgress != null) {
                    // The expiry is read again here and paired with the progress so that the
                    // end-date label below uses it.
                    Long expiryTime = preferences.getLong("trial_expires_at_ms", 0L);
                    trialProgress = new ActionSize(computedProgress, expiryTime);
                }
            }
        }
        // Covers every case where no running trial was found, including a null context store state
        // or an expired trial.
        if (trialProgress == null) {
            trialProgressCard.setVisibility(View.GONE);
            return;
        }
        TrialProgress progress = (TrialProgress) trialProgress.progress;
        long expiresAt = ((Number) trialProgress.expiresAt).longValue();
        trialProgressCard.setVisibility(View.VISIBLE);
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) binding.trialProgressIndicator;
        float fraction = progress.fraction;
        long remaining = progress.remainingMs;
        // The indicator value is the fraction scaled to the indicator's maximum and truncated.
        // With a maximum of 100 and a fraction of 0.333, that gives 33.
        progressIndicator.a((int) (fraction * progressIndicator.getMax()));
        TextView timeRemainingText = (TextView) binding.trialTimeRemainingText;
        // remaining time rounded up to whole minutes
        long remainingMinutes = ((remaining < 0L ? 0L : remaining) + 59999L) / 60000L;
        // The rounded minutes split into days, hours within the day and minutes within the hour.
        // Example: 90061000 ms becomes 1502 minutes, which is 1 day, 1 hour and 2 minutes.
        long remainingDays = remainingMinutes / 1440L;
        long remainingHours = remainingMinutes / 60L % 24L;
        long minutesPart = remainingMinutes % 60L;
        Resources resources = getResources();
        String formattedTime;
        // With days and hours, the minutes are dropped. In the example above this shows "1 day"
        // joined with "1 hour". With days only, the days alone are shown, for example 2880 minutes
        // gives "2 days".
        if (remainingDays > 0L && remainingHours > 0L) {
            int days = (int) remainingDays;
            String daysText = resources.getQuantityString(R.plurals.trial_unit_days, days, Integer.valueOf(days));
            int hours = (int) remainingHours;
            String hoursText = resources.getQuantityString(R.plurals.trial_unit_hours, hours, Integer.valueOf(hours));
            formattedTime = getStringWithArgs(new Object[]{daysText, hoursText}, R.string.trial_time_join);
        } else if (remainingDays > 0L) {
            int days = (int) remainingDays;
            formattedTime = resources.getQuantityString(R.plurals.trial_unit_days, days, Integer.valueOf(days));
        } else if (remainingHours > 0L && minutesPart > 0L) {
            int hours = (int) remainingHours;
            String hoursText = resources.getQuantityString(R.plurals.trial_unit_hours, hours, Integer.valueOf(hours));
            int minutes = (int) minutesPart;
            String minutesText = resources.getQuantityString(R.plurals.trial_unit_minutes, minutes, Integer.valueOf(minutes));
            formattedTime = getStringWithArgs(new Object[]{hoursText, minutesText}, R.string.trial_time_join);
        } else if (remainingHours > 0L) {
            int hours = (int) remainingHours;
            formattedTime = resources.getQuantityString(R.plurals.trial_unit_hours, hours, Integer.valueOf(hours));
        } else {
            // Also the fallback when everything rounds to zero, which shows a zero-minute quantity
            // string.
            int minutes = (int) minutesPart;
            formattedTime = resources.getQuantityString(R.plurals.trial_unit_minutes, minutes, Integer.valueOf(minutes));
        }
        // The used percentage is the fraction times 100, truncated. For example, 0.333 shows as 33
        // and 0.999 as 99.
        timeRemainingText.setText(getStringWithArgs(new Object[]{formattedTime}, R.string.trial_time_remaining));
        ((TextView) binding.trialProgressUsedText).setText(getStringWithArgs(new Object[]{Integer.valueOf((int) (progress.fraction * 100.0F))}, R.string.trial_progress_used));
        // Unlike showTrialActive's fixed pattern, the end date here uses the locale's medium date
        // with a short time.
        DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        binding.trialEndDateText.setText(getStringWithArgs(new Object[]{dateTimeFormat.format(new Date(expiresAt))}, R.string.trial_expires_on));
        // keep refreshing only while the fragment is resumed
        if (lifecycleState >= 7) {
            // The delay is at most one minute but never more than one millisecond past the
            // remaining time. For example, 30000 ms left posts after 30001 ms, so the last refresh
            // runs just after expiry and hides the card.
            trialProgressContainer.postDelayed(progressUpdater, Math.min(60000L, remaining + 1L));
        }
    }
}
