/*
 * Gives typed access to the views of the menu_car_gauge layout, a ScrollView holding one switch,
 * four spinners, a tips image and the rows that contain them. Both inflate methods lead into bind,
 * the only builder of instances. bind resolves fourteen child ids in a fixed order and throws on
 * the first one absent. After that the fields never change, and all of them point into the tree
 * returned by getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * The constructor is private, so the public fields are filled only by bind and are non-null on
 * every instance.
 */
public final class MenuCarGaugeBinding implements ViewBinding {
  /**
   * Same object as scrollSettingCarGauge, because bind passes the root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbCarGaugeAnalog;

  @NonNull
  public final ImageView imageCarGaugeTips;

  @NonNull
  public final LinearLayout linearCarGaugeAnalog;

  @NonNull
  public final LinearLayout linearCarGaugeMajor;

  @NonNull
  public final LinearLayout linearCarGaugeMinor;

  @NonNull
  public final LinearLayout linearCarGaugeRuler;

  @NonNull
  public final LinearLayout linearCarGaugeSpeed;

  @NonNull
  public final LinearLayout linearCarGaugeTips;

  @NonNull
  public final LinearLayout linearCarGaugeTipsDesc;

  @NonNull
  public final LinearLayout linearSettingGauge;

  @NonNull
  public final ScrollView scrollSettingCarGauge;

  @NonNull
  public final Spinner spinnerCarGaugeMajor;

  @NonNull
  public final Spinner spinnerCarGaugeMinor;

  @NonNull
  public final Spinner spinnerCarGaugeRuler;

  @NonNull
  public final Spinner spinnerCarGaugeSpeed;

  /**
   * Only assigns the arguments; the null checks have already happened in bind.
   */
  private MenuCarGaugeBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbCarGaugeAnalog, @NonNull ImageView imageCarGaugeTips,
      @NonNull LinearLayout linearCarGaugeAnalog, @NonNull LinearLayout linearCarGaugeMajor,
      @NonNull LinearLayout linearCarGaugeMinor, @NonNull LinearLayout linearCarGaugeRuler,
      @NonNull LinearLayout linearCarGaugeSpeed, @NonNull LinearLayout linearCarGaugeTips,
      @NonNull LinearLayout linearCarGaugeTipsDesc, @NonNull LinearLayout linearSettingGauge,
      @NonNull ScrollView scrollSettingCarGauge, @NonNull Spinner spinnerCarGaugeMajor,
      @NonNull Spinner spinnerCarGaugeMinor, @NonNull Spinner spinnerCarGaugeRuler,
      @NonNull Spinner spinnerCarGaugeSpeed) {
    this.rootView = rootView;
    this.cbCarGaugeAnalog = cbCarGaugeAnalog;
    this.imageCarGaugeTips = imageCarGaugeTips;
    this.linearCarGaugeAnalog = linearCarGaugeAnalog;
    this.linearCarGaugeMajor = linearCarGaugeMajor;
    this.linearCarGaugeMinor = linearCarGaugeMinor;
    this.linearCarGaugeRuler = linearCarGaugeRuler;
    this.linearCarGaugeSpeed = linearCarGaugeSpeed;
    this.linearCarGaugeTips = linearCarGaugeTips;
    this.linearCarGaugeTipsDesc = linearCarGaugeTipsDesc;
    this.linearSettingGauge = linearSettingGauge;
    this.scrollSettingCarGauge = scrollSettingCarGauge;
    this.spinnerCarGaugeMajor = spinnerCarGaugeMajor;
    this.spinnerCarGaugeMinor = spinnerCarGaugeMinor;
    this.spinnerCarGaugeRuler = spinnerCarGaugeRuler;
    this.spinnerCarGaugeSpeed = spinnerCarGaugeSpeed;
  }

  /**
   * Returns ScrollView rather than View, so no cast is needed to scroll the settings.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are dropped and the
   * caller supplies the layout parameters when adding the view.
   */
  @NonNull
  public static MenuCarGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static MenuCarGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: parent only generates LayoutParams, and the attach happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.menu_car_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the view is already in parent when bind runs, and it stays there
    // if bind throws.
    return bind(root);
  }

  /**
   * Succeeds only for a ScrollView whose descendants carry all fourteen ids. findChildViewById
   * looks below rootView, not at rootView itself.
   */
  @NonNull
  public static MenuCarGaugeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block to the throw, so the return at its end runs
    // only when every view was found.
    missingId: {
      // Each lookup first stores its id, so a break leaves the missing one in id. If
      // spinner_car_gauge_major and spinner_car_gauge_ruler were both absent, the message would
      // name only the major spinner.
      id = R.id.cb_car_gauge_analog;
      SwitchCompat cbCarGaugeAnalog = ViewBindings.findChildViewById(rootView, id);
      if (cbCarGaugeAnalog == null) {
        break missingId;
      }

      id = R.id.image_car_gauge_tips;
      ImageView imageCarGaugeTips = ViewBindings.findChildViewById(rootView, id);
      if (imageCarGaugeTips == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_analog;
      LinearLayout linearCarGaugeAnalog = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeAnalog == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_major;
      LinearLayout linearCarGaugeMajor = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeMajor == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_minor;
      LinearLayout linearCarGaugeMinor = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeMinor == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_ruler;
      LinearLayout linearCarGaugeRuler = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeRuler == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_speed;
      LinearLayout linearCarGaugeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeSpeed == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_tips;
      LinearLayout linearCarGaugeTips = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeTips == null) {
        break missingId;
      }

      id = R.id.linear_car_gauge_tips_desc;
      LinearLayout linearCarGaugeTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearCarGaugeTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_gauge;
      LinearLayout linearSettingGauge = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingGauge == null) {
        break missingId;
      }

      // The cast comes after ten lookups. A root that is not a ScrollView but has those ten
      // children throws ClassCastException here instead of reporting a missing id.
      ScrollView scrollSettingCarGauge = (ScrollView) rootView;

      id = R.id.spinner_car_gauge_major;
      Spinner spinnerCarGaugeMajor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCarGaugeMajor == null) {
        break missingId;
      }

      id = R.id.spinner_car_gauge_minor;
      Spinner spinnerCarGaugeMinor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCarGaugeMinor == null) {
        break missingId;
      }

      id = R.id.spinner_car_gauge_ruler;
      Spinner spinnerCarGaugeRuler = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCarGaugeRuler == null) {
        break missingId;
      }

      id = R.id.spinner_car_gauge_speed;
      Spinner spinnerCarGaugeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCarGaugeSpeed == null) {
        break missingId;
      }

      // All fourteen lookups returned views. rootView and scrollSettingCarGauge are passed as the
      // same object.
      return new MenuCarGaugeBinding((ScrollView) rootView, cbCarGaugeAnalog, imageCarGaugeTips,
          linearCarGaugeAnalog, linearCarGaugeMajor, linearCarGaugeMinor, linearCarGaugeRuler,
          linearCarGaugeSpeed, linearCarGaugeTips, linearCarGaugeTipsDesc, linearSettingGauge,
          scrollSettingCarGauge, spinnerCarGaugeMajor, spinnerCarGaugeMinor, spinnerCarGaugeRuler,
          spinnerCarGaugeSpeed);
    }
    // Converts the leftover id to its package:id/entry name, for example one ending in
    // id/spinner_car_gauge_speed when that spinner was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object survives the failure; the caller gets an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
