/*
 * Binds the onboarding units layout to one object whose public fields give typed access to each
 * view: a header, a scroll area, five labels, and three radio groups with six radio buttons.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * view tree they already have. bind looks up every required view under the root in a fixed order
 * and stops at the first absent one, throwing with its resource name. When all views are found,
 * bind builds the instance, and its fields never change afterwards.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOnboardingDisplayBinding implements ViewBinding {
  /**
   * The root of the bound tree; it is kept private and exposed only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the root for the matching id; all are
   * final and set once by the constructor, so they stay non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout linearOnboardingDisplayHeader;

  @NonNull
  public final RadioButton radioCelsius;

  @NonNull
  public final RadioButton radioFahrenheit;

  @NonNull
  public final RadioGroup radioGroupDirection;

  @NonNull
  public final RadioGroup radioGroupSpeed;

  @NonNull
  public final RadioGroup radioGroupTemperature;

  @NonNull
  public final RadioButton radioKmh;

  @NonNull
  public final RadioButton radioLtr;

  @NonNull
  public final RadioButton radioMph;

  @NonNull
  public final RadioButton radioRtl;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView txtDirectionLabel;

  @NonNull
  public final TextView txtSpeedLabel;

  @NonNull
  public final TextView txtTemperatureLabel;

  @NonNull
  public final TextView txtUnitsDisplayDesc;

  @NonNull
  public final TextView txtUnitsDisplayTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private IncludeOnboardingDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearOnboardingDisplayHeader, @NonNull RadioButton radioCelsius,
      @NonNull RadioButton radioFahrenheit, @NonNull RadioGroup radioGroupDirection,
      @NonNull RadioGroup radioGroupSpeed, @NonNull RadioGroup radioGroupTemperature,
      @NonNull RadioButton radioKmh, @NonNull RadioButton radioLtr, @NonNull RadioButton radioMph,
      @NonNull RadioButton radioRtl, @NonNull ScrollView scrollContent,
      @NonNull TextView txtDirectionLabel, @NonNull TextView txtSpeedLabel,
      @NonNull TextView txtTemperatureLabel, @NonNull TextView txtUnitsDisplayDesc,
      @NonNull TextView txtUnitsDisplayTitle) {
    this.rootView = rootView;
    this.linearOnboardingDisplayHeader = linearOnboardingDisplayHeader;
    this.radioCelsius = radioCelsius;
    this.radioFahrenheit = radioFahrenheit;
    this.radioGroupDirection = radioGroupDirection;
    this.radioGroupSpeed = radioGroupSpeed;
    this.radioGroupTemperature = radioGroupTemperature;
    this.radioKmh = radioKmh;
    this.radioLtr = radioLtr;
    this.radioMph = radioMph;
    this.radioRtl = radioRtl;
    this.scrollContent = scrollContent;
    this.txtDirectionLabel = txtDirectionLabel;
    this.txtSpeedLabel = txtSpeedLabel;
    this.txtTemperatureLabel = txtTemperatureLabel;
    this.txtUnitsDisplayDesc = txtUnitsDisplayDesc;
    this.txtUnitsDisplayTitle = txtUnitsDisplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it;
    // attachment is left false and done below, because inflating with attachment on returns the
    // parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.include_onboarding_display, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the throw with id still set to the
    // lookup that failed; since lookups run top to bottom, when several views are absent only the
    // first one in this order is reported.
    missingId: {
      id = R.id.linear_onboarding_display_header;
      LinearLayout linearOnboardingDisplayHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearOnboardingDisplayHeader == null) {
        break missingId;
      }

      id = R.id.radio_celsius;
      RadioButton radioCelsius = ViewBindings.findChildViewById(rootView, id);
      if (radioCelsius == null) {
        break missingId;
      }

      id = R.id.radio_fahrenheit;
      RadioButton radioFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (radioFahrenheit == null) {
        break missingId;
      }

      id = R.id.radio_group_direction;
      RadioGroup radioGroupDirection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDirection == null) {
        break missingId;
      }

      id = R.id.radio_group_speed;
      RadioGroup radioGroupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSpeed == null) {
        break missingId;
      }

      id = R.id.radio_group_temperature;
      RadioGroup radioGroupTemperature = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTemperature == null) {
        break missingId;
      }

      id = R.id.radio_kmh;
      RadioButton radioKmh = ViewBindings.findChildViewById(rootView, id);
      if (radioKmh == null) {
        break missingId;
      }

      id = R.id.radio_ltr;
      RadioButton radioLtr = ViewBindings.findChildViewById(rootView, id);
      if (radioLtr == null) {
        break missingId;
      }

      id = R.id.radio_mph;
      RadioButton radioMph = ViewBindings.findChildViewById(rootView, id);
      if (radioMph == null) {
        break missingId;
      }

      id = R.id.radio_rtl;
      RadioButton radioRtl = ViewBindings.findChildViewById(rootView, id);
      if (radioRtl == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.txt_direction_label;
      TextView txtDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDirectionLabel == null) {
        break missingId;
      }

      id = R.id.txt_speed_label;
      TextView txtSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLabel == null) {
        break missingId;
      }

      id = R.id.txt_temperature_label;
      TextView txtTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.txt_units_display_desc;
      TextView txtUnitsDisplayDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitsDisplayDesc == null) {
        break missingId;
      }

      id = R.id.txt_units_display_title;
      TextView txtUnitsDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitsDisplayTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast still requires the root itself
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new IncludeOnboardingDisplayBinding((ConstraintLayout) rootView,
          linearOnboardingDisplayHeader, radioCelsius, radioFahrenheit, radioGroupDirection,
          radioGroupSpeed, radioGroupTemperature, radioKmh, radioLtr, radioMph, radioRtl,
          scrollContent, txtDirectionLabel, txtSpeedLabel, txtTemperatureLabel, txtUnitsDisplayDesc,
          txtUnitsDisplayTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // radio_kmh is reported by that entry rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
