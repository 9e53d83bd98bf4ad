/*
 * Holds final, typed references to the views of the premium settings layout, so callers can reach
 * them without searching the view tree again. Either inflate overload creates the layout and hands
 * its root to bind. bind can also be called directly on a view inflated elsewhere; it looks up
 * each required child in a fixed order and builds the object only when every child is found. The
 * first child that cannot be found ends the search and becomes a NullPointerException naming that
 * view's resource.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout's root
 * through getRoot.
 */
public final class FragmentSettingPremiumBinding implements ViewBinding {
  /**
   * The exact view that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPremiumManage;

  @NonNull
  public final MaterialButton buttonPremiumSubscribe;

  @NonNull
  public final CardView cardLegacy;

  @NonNull
  public final CardView cardPaidVersion;

  @NonNull
  public final CardView cardSubscribed;

  @NonNull
  public final CardView cardSubscription;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintSettingPremium;

  @NonNull
  public final FrameLayout framePlanMonthly;

  @NonNull
  public final FrameLayout framePlanYearly;

  @NonNull
  public final ImageView imagePremiumIcon;

  @NonNull
  public final LinearLayout linearPlanMonthly;

  @NonNull
  public final LinearLayout linearPlanYearly;

  @NonNull
  public final LinearLayout linearSettingPremium;

  @NonNull
  public final ScrollView scrollSettingPremium;

  @NonNull
  public final TextView textAnnualPrice;

  @NonNull
  public final TextView textMonthlyPrice;

  @NonNull
  public final TextView textNextBilling;

  @NonNull
  public final TextView textPerMonth;

  @NonNull
  public final TextView textPerYear;

  @NonNull
  public final TextView textPremiumPaidFeatures;

  @NonNull
  public final TextView textPremiumTitle;

  @NonNull
  public final TextView textSubscriptionPlan;

  @NonNull
  public final TextView textSubscriptionStatus;

  @NonNull
  public final ImageView viewPremiumMonthlyAccent;

  @NonNull
  public final ImageView viewPremiumYearlyAccent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores what it is given without checks.
   */
  private FragmentSettingPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPremiumManage, @NonNull MaterialButton buttonPremiumSubscribe,
      @NonNull CardView cardLegacy, @NonNull CardView cardPaidVersion,
      @NonNull CardView cardSubscribed, @NonNull CardView cardSubscription,
      @NonNull ConstraintLayout constraintSettingPremium, @NonNull FrameLayout framePlanMonthly,
      @NonNull FrameLayout framePlanYearly, @NonNull ImageView imagePremiumIcon,
      @NonNull LinearLayout linearPlanMonthly, @NonNull LinearLayout linearPlanYearly,
      @NonNull LinearLayout linearSettingPremium, @NonNull ScrollView scrollSettingPremium,
      @NonNull TextView textAnnualPrice, @NonNull TextView textMonthlyPrice,
      @NonNull TextView textNextBilling, @NonNull TextView textPerMonth,
      @NonNull TextView textPerYear, @NonNull TextView textPremiumPaidFeatures,
      @NonNull TextView textPremiumTitle, @NonNull TextView textSubscriptionPlan,
      @NonNull TextView textSubscriptionStatus, @NonNull ImageView viewPremiumMonthlyAccent,
      @NonNull ImageView viewPremiumYearlyAccent) {
    this.rootView = rootView;
    this.buttonPremiumManage = buttonPremiumManage;
    this.buttonPremiumSubscribe = buttonPremiumSubscribe;
    this.cardLegacy = cardLegacy;
    this.cardPaidVersion = cardPaidVersion;
    this.cardSubscribed = cardSubscribed;
    this.cardSubscription = cardSubscription;
    this.constraintSettingPremium = constraintSettingPremium;
    this.framePlanMonthly = framePlanMonthly;
    this.framePlanYearly = framePlanYearly;
    this.imagePremiumIcon = imagePremiumIcon;
    this.linearPlanMonthly = linearPlanMonthly;
    this.linearPlanYearly = linearPlanYearly;
    this.linearSettingPremium = linearSettingPremium;
    this.scrollSettingPremium = scrollSettingPremium;
    this.textAnnualPrice = textAnnualPrice;
    this.textMonthlyPrice = textMonthlyPrice;
    this.textNextBilling = textNextBilling;
    this.textPerMonth = textPerMonth;
    this.textPerYear = textPerYear;
    this.textPremiumPaidFeatures = textPremiumPaidFeatures;
    this.textPremiumTitle = textPremiumTitle;
    this.textSubscriptionPlan = textSubscriptionPlan;
    this.textSubscriptionStatus = textSubscriptionStatus;
    this.viewPremiumMonthlyAccent = viewPremiumMonthlyAccent;
    this.viewPremiumYearlyAccent = viewPremiumYearlyAccent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is used to build the root's layout parameters and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentSettingPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws.
   */
  @NonNull
  public static FragmentSettingPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit that container. The flag is
    // always false, so the inflater returns the layout's own root rather than the parent, and any
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_setting_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required view still throws even though
    // its root has already been added to the parent.
    return bind(root);
  }

  /**
   * The view must be the layout's ConstraintLayout root. Any other root type fails with
   * ClassCastException at the first cast, which comes only after the six button and card lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentSettingPremiumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    // Each step writes its ID to id before searching, so after a break id holds exactly the
    // missing view's ID. For example, if button_premium_manage is found but
    // button_premium_subscribe is not, control leaves the block with id equal to
    // R.id.button_premium_subscribe.
    missingId: {
      id = R.id.button_premium_manage;
      // The lookups run in the order of the fields. When several views are missing, only the first
      // one in this order is reported.
      MaterialButton buttonPremiumManage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumManage == null) {
        break missingId;
      }

      id = R.id.button_premium_subscribe;
      MaterialButton buttonPremiumSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumSubscribe == null) {
        break missingId;
      }

      id = R.id.card_legacy;
      CardView cardLegacy = ViewBindings.findChildViewById(rootView, id);
      if (cardLegacy == null) {
        break missingId;
      }

      id = R.id.card_paid_version;
      CardView cardPaidVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardPaidVersion == null) {
        break missingId;
      }

      id = R.id.card_subscribed;
      CardView cardSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscribed == null) {
        break missingId;
      }

      id = R.id.card_subscription;
      CardView cardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscription == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself fills this field, so it can never be the missing
      // view.
      ConstraintLayout constraintSettingPremium = (ConstraintLayout) rootView;

      id = R.id.frame_plan_monthly;
      FrameLayout framePlanMonthly = ViewBindings.findChildViewById(rootView, id);
      if (framePlanMonthly == null) {
        break missingId;
      }

      id = R.id.frame_plan_yearly;
      FrameLayout framePlanYearly = ViewBindings.findChildViewById(rootView, id);
      if (framePlanYearly == null) {
        break missingId;
      }

      id = R.id.image_premium_icon;
      ImageView imagePremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePremiumIcon == null) {
        break missingId;
      }

      id = R.id.linear_plan_monthly;
      LinearLayout linearPlanMonthly = ViewBindings.findChildViewById(rootView, id);
      if (linearPlanMonthly == null) {
        break missingId;
      }

      id = R.id.linear_plan_yearly;
      LinearLayout linearPlanYearly = ViewBindings.findChildViewById(rootView, id);
      if (linearPlanYearly == null) {
        break missingId;
      }

      id = R.id.linear_setting_premium;
      LinearLayout linearSettingPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPremium == null) {
        break missingId;
      }

      id = R.id.scroll_setting_premium;
      ScrollView scrollSettingPremium = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettingPremium == null) {
        break missingId;
      }

      id = R.id.text_annual_price;
      TextView textAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAnnualPrice == null) {
        break missingId;
      }

      id = R.id.text_monthly_price;
      TextView textMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.text_next_billing;
      TextView textNextBilling = ViewBindings.findChildViewById(rootView, id);
      if (textNextBilling == null) {
        break missingId;
      }

      id = R.id.text_per_month;
      TextView textPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (textPerMonth == null) {
        break missingId;
      }

      id = R.id.text_per_year;
      TextView textPerYear = ViewBindings.findChildViewById(rootView, id);
      if (textPerYear == null) {
        break missingId;
      }

      id = R.id.text_premium_paid_features;
      TextView textPremiumPaidFeatures = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumPaidFeatures == null) {
        break missingId;
      }

      id = R.id.text_premium_title;
      TextView textPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumTitle == null) {
        break missingId;
      }

      id = R.id.text_subscription_plan;
      TextView textSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.text_subscription_status;
      TextView textSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.view_premium_monthly_accent;
      ImageView viewPremiumMonthlyAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumMonthlyAccent == null) {
        break missingId;
      }

      id = R.id.view_premium_yearly_accent;
      ImageView viewPremiumYearlyAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumYearlyAccent == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view, so every argument is non-null.
      // The root is cast a second time for the private root field.
      return new FragmentSettingPremiumBinding((ConstraintLayout) rootView, buttonPremiumManage,
          buttonPremiumSubscribe, cardLegacy, cardPaidVersion, cardSubscribed, cardSubscription,
          constraintSettingPremium, framePlanMonthly, framePlanYearly, imagePremiumIcon,
          linearPlanMonthly, linearPlanYearly, linearSettingPremium, scrollSettingPremium,
          textAnnualPrice, textMonthlyPrice, textNextBilling, textPerMonth, textPerYear,
          textPremiumPaidFeatures, textPremiumTitle, textSubscriptionPlan, textSubscriptionStatus,
          viewPremiumMonthlyAccent, viewPremiumYearlyAccent);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so that the
    // message names the view. Only a break reaches this line, so id always refers to a view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a tree lacking any required view always ends here, and the
    // exception passes up through either inflate overload to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
