/*
 * Binds the navigation trip-log menu layout, rooted at a ScrollView, to final fields that include
 * a SwitchCompat toggle, a Spinner and a TextView. Both inflate overloads end in bind. bind checks
 * that every required child exists before the private constructor runs, so no field of a returned
 * binding is missing. The fields keep the views of the tree they were bound to for the life of the
 * binding.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuNavigationTripsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbNavigationLogEnable;

  @NonNull
  public final ImageView imageNavLogTips;

  @NonNull
  public final LinearLayout linearLogRetention;

  @NonNull
  public final LinearLayout linearNavLogTips;

  @NonNull
  public final LinearLayout linearNavLogTipsDesc;

  @NonNull
  public final LinearLayout linearNavigationLogEnable;

  @NonNull
  public final LinearLayout linearSettingLogNotPremium;

  @NonNull
  public final LinearLayout linearSettingNavLog;

  @NonNull
  public final LinearLayout linearSettingNavLogClear;

  /**
   * Same object as rootView. bind casts the root rather than searching for it.
   */
  @NonNull
  public final ScrollView scrollSettingNavLog;

  @NonNull
  public final Spinner spinnerConfigLoggingLimit;

  @NonNull
  public final TextView textLogRetention;

  /**
   * Only bind calls this, after each view has been found.
   */
  private MenuNavigationTripsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationLogEnable, @NonNull ImageView imageNavLogTips,
      @NonNull LinearLayout linearLogRetention, @NonNull LinearLayout linearNavLogTips,
      @NonNull LinearLayout linearNavLogTipsDesc,
      @NonNull LinearLayout linearNavigationLogEnable,
      @NonNull LinearLayout linearSettingLogNotPremium,
      @NonNull LinearLayout linearSettingNavLog, @NonNull LinearLayout linearSettingNavLogClear,
      @NonNull ScrollView scrollSettingNavLog, @NonNull Spinner spinnerConfigLoggingLimit,
      @NonNull TextView textLogRetention) {
    this.rootView = rootView;
    this.cbNavigationLogEnable = cbNavigationLogEnable;
    this.imageNavLogTips = imageNavLogTips;
    this.linearLogRetention = linearLogRetention;
    this.linearNavLogTips = linearNavLogTips;
    this.linearNavLogTipsDesc = linearNavLogTipsDesc;
    this.linearNavigationLogEnable = linearNavigationLogEnable;
    this.linearSettingLogNotPremium = linearSettingLogNotPremium;
    this.linearSettingNavLog = linearSettingNavLog;
    this.linearSettingNavLogClear = linearSettingNavLogClear;
    this.scrollSettingNavLog = scrollSettingNavLog;
    this.spinnerConfigLoggingLimit = spinnerConfigLoggingLimit;
    this.textLogRetention = textLogRetention;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with a null parent, the root's XML layout params are dropped and
   * attachToParent is false.
   */
  @NonNull
  public static MenuNavigationTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params while still not attaching.
    // Attaching happens separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menu_navigation_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id, in declaration order from cb_navigation_log_enable to text_log_retention,
   * ends the search. For example, if linear_log_retention and spinner_config_logging_limit are
   * both missing, only linear_log_retention is reported, because it is checked earlier.
   */
  @NonNull
  public static MenuNavigationTripsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cb_navigation_log_enable;
      // Searches the descendants of rootView, not rootView itself. If a view with this id is not a
      // SwitchCompat, the assignment throws ClassCastException.
      SwitchCompat cbNavigationLogEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationLogEnable == null) {
        break missingId;
      }

      id = R.id.image_nav_log_tips;
      ImageView imageNavLogTips = ViewBindings.findChildViewById(rootView, id);
      if (imageNavLogTips == null) {
        break missingId;
      }

      id = R.id.linear_log_retention;
      LinearLayout linearLogRetention = ViewBindings.findChildViewById(rootView, id);
      if (linearLogRetention == null) {
        break missingId;
      }

      id = R.id.linear_nav_log_tips;
      LinearLayout linearNavLogTips = ViewBindings.findChildViewById(rootView, id);
      if (linearNavLogTips == null) {
        break missingId;
      }

      id = R.id.linear_nav_log_tips_desc;
      LinearLayout linearNavLogTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNavLogTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_navigation_log_enable;
      LinearLayout linearNavigationLogEnable = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationLogEnable == null) {
        break missingId;
      }

      id = R.id.linear_setting_log_not_premium;
      LinearLayout linearSettingLogNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingLogNotPremium == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_log;
      LinearLayout linearSettingNavLog = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavLog == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_log_clear;
      LinearLayout linearSettingNavLogClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavLogClear == null) {
        break missingId;
      }

      // No lookup is made because this is the root. A root of another type fails with
      // ClassCastException at this cast.
      ScrollView scrollSettingNavLog = (ScrollView) rootView;

      id = R.id.spinner_config_logging_limit;
      // The element type is inferred as Spinner, so a view of another class under this id fails
      // here with ClassCastException.
      Spinner spinnerConfigLoggingLimit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConfigLoggingLimit == null) {
        break missingId;
      }

      id = R.id.text_log_retention;
      TextView textLogRetention = ViewBindings.findChildViewById(rootView, id);
      if (textLogRetention == null) {
        break missingId;
      }

      return new MenuNavigationTripsBinding((ScrollView) rootView, cbNavigationLogEnable,
          imageNavLogTips, linearLogRetention, linearNavLogTips, linearNavLogTipsDesc,
          linearNavigationLogEnable, linearSettingLogNotPremium, linearSettingNavLog,
          linearSettingNavLogClear, scrollSettingNavLog, spinnerConfigLoggingLimit,
          textLogRetention);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
