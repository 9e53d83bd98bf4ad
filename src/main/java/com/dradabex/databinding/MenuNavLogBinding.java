/*
 * Binds the menu_nav_log layout to typed final fields: a ScrollView root with a switch, an image,
 * seven linear layouts, a spinner and a text view beneath it. Both inflate overloads inflate
 * R.layout.menu_nav_log and then call bind. bind resolves eleven child views by id in declaration
 * order, casts the root to ScrollView partway through, and passes them with the root to the
 * private constructor. Any absent view ends bind with a NullPointerException naming its id, so a
 * returned binding has no null field.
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

public final class MenuNavLogBinding implements ViewBinding {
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

  @NonNull
  public final ScrollView scrollSettingNavLog;

  @NonNull
  public final Spinner spinnerConfigLoggingLimit;

  @NonNull
  public final TextView textLogRetention;

  /**
   * Thirteen arguments but twelve distinct views: rootView and scrollSettingNavLog are the same
   * ScrollView.
   */
  private MenuNavLogBinding(@NonNull ScrollView rootView,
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

  @NonNull
  public static MenuNavLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so the inflater always returns the layout
    // root, which bind needs; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.menu_nav_log, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavLogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is how every failed lookup reaches the throw; the return at its
    // end runs only when all eleven lookups succeed.
    missingId: {
      // id is updated ahead of each lookup so it names the view that failed when a break occurs.
      id = R.id.cb_navigation_log_enable;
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

      // This cast sits in the middle of the lookups, so a root that is not a ScrollView throws
      // ClassCastException before the spinner and text view are searched, even if they are also
      // absent.
      ScrollView scrollSettingNavLog = (ScrollView) rootView;

      // Example: with every earlier view present and this spinner absent, the break leaves id as
      // R.id.spinner_config_logging_limit and the text view is never looked up.
      id = R.id.spinner_config_logging_limit;
      Spinner spinnerConfigLoggingLimit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConfigLoggingLimit == null) {
        break missingId;
      }

      id = R.id.text_log_retention;
      TextView textLogRetention = ViewBindings.findChildViewById(rootView, id);
      if (textLogRetention == null) {
        break missingId;
      }

      return new MenuNavLogBinding((ScrollView) rootView, cbNavigationLogEnable, imageNavLogTips,
          linearLogRetention, linearNavLogTips, linearNavLogTipsDesc, linearNavigationLogEnable,
          linearSettingLogNotPremium, linearSettingNavLog, linearSettingNavLogClear,
          scrollSettingNavLog, spinnerConfigLoggingLimit, textLogRetention);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
