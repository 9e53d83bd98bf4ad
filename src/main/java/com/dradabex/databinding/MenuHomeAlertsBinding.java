/*
 * Holds the views of the menu_home_alerts layout: two SwitchCompat toggles, an ImageView, seven
 * LinearLayout rows, a Spinner and the ScrollView root. The inflate overloads load the layout and
 * pass its root to bind. bind resolves eleven child ids one at a time, casts the root partway
 * through that sequence, and hands the views to the private constructor. Any absent id aborts with
 * an exception, so an instance exists only after every lookup has succeeded.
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

public final class MenuHomeAlertsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same ScrollView as
   * scrollSettingNotifications.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbNotificationAutoClear;

  @NonNull
  public final SwitchCompat cbNotificationSilent;

  @NonNull
  public final ImageView imageNotificationsTips;

  @NonNull
  public final LinearLayout linearNotificationAutoClear;

  @NonNull
  public final LinearLayout linearNotificationClear;

  @NonNull
  public final LinearLayout linearNotificationSilent;

  @NonNull
  public final LinearLayout linearNotificationsTips;

  @NonNull
  public final LinearLayout linearNotificationsTipsDesc;

  @NonNull
  public final LinearLayout linearNotifySpeedLimit;

  @NonNull
  public final LinearLayout linearSettingNotifications;

  @NonNull
  public final ScrollView scrollSettingNotifications;

  /**
   * Found by the last lookup in bind, after the root cast. If a layout lacks both this id and an
   * earlier one, the error names the earlier one.
   */
  @NonNull
  public final Spinner spinnerNotifySpeedLimit;

  /**
   * Only bind calls this, with arguments in the same order as its lookups; the root is passed
   * twice, as rootView and as scrollSettingNotifications.
   */
  private MenuHomeAlertsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNotificationAutoClear, @NonNull SwitchCompat cbNotificationSilent,
      @NonNull ImageView imageNotificationsTips,
      @NonNull LinearLayout linearNotificationAutoClear,
      @NonNull LinearLayout linearNotificationClear,
      @NonNull LinearLayout linearNotificationSilent,
      @NonNull LinearLayout linearNotificationsTips,
      @NonNull LinearLayout linearNotificationsTipsDesc,
      @NonNull LinearLayout linearNotifySpeedLimit,
      @NonNull LinearLayout linearSettingNotifications,
      @NonNull ScrollView scrollSettingNotifications,
      @NonNull Spinner spinnerNotifySpeedLimit) {
    this.rootView = rootView;
    this.cbNotificationAutoClear = cbNotificationAutoClear;
    this.cbNotificationSilent = cbNotificationSilent;
    this.imageNotificationsTips = imageNotificationsTips;
    this.linearNotificationAutoClear = linearNotificationAutoClear;
    this.linearNotificationClear = linearNotificationClear;
    this.linearNotificationSilent = linearNotificationSilent;
    this.linearNotificationsTips = linearNotificationsTips;
    this.linearNotificationsTipsDesc = linearNotificationsTipsDesc;
    this.linearNotifySpeedLimit = linearNotifySpeedLimit;
    this.linearSettingNotifications = linearSettingNotifications;
    this.scrollSettingNotifications = scrollSettingNotifications;
    this.spinnerNotifySpeedLimit = spinnerNotifySpeedLimit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the layout_ attributes on the XML root yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root and not parent, which bind needs.
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.menu_home_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below and stop at the first absent id. If
    // linear_notification_silent is missing, the five ids before it are found and id is left at
    // R.id.linear_notification_silent. The exception then names that view, even when later ids
    // such as spinner_notify_speed_limit are absent too.
    missingId: {
      id = R.id.cb_notification_auto_clear;
      SwitchCompat cbNotificationAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (cbNotificationAutoClear == null) {
        break missingId;
      }

      id = R.id.cb_notification_silent;
      SwitchCompat cbNotificationSilent = ViewBindings.findChildViewById(rootView, id);
      if (cbNotificationSilent == null) {
        break missingId;
      }

      id = R.id.image_notifications_tips;
      ImageView imageNotificationsTips = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationsTips == null) {
        break missingId;
      }

      id = R.id.linear_notification_auto_clear;
      LinearLayout linearNotificationAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationAutoClear == null) {
        break missingId;
      }

      id = R.id.linear_notification_clear;
      LinearLayout linearNotificationClear = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationClear == null) {
        break missingId;
      }

      id = R.id.linear_notification_silent;
      LinearLayout linearNotificationSilent = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationSilent == null) {
        break missingId;
      }

      id = R.id.linear_notifications_tips;
      LinearLayout linearNotificationsTips = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationsTips == null) {
        break missingId;
      }

      id = R.id.linear_notifications_tips_desc;
      LinearLayout linearNotificationsTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationsTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_notify_speed_limit;
      LinearLayout linearNotifySpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearNotifySpeedLimit == null) {
        break missingId;
      }

      id = R.id.linear_setting_notifications;
      LinearLayout linearSettingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNotifications == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id at R.id.linear_setting_notifications. A
      // root that is not a ScrollView throws ClassCastException here rather than the missing-view
      // error.
      ScrollView scrollSettingNotifications = (ScrollView) rootView;

      // Still inside the labelled block, so a missing spinner takes the same break and error path
      // as the earlier lookups.
      id = R.id.spinner_notify_speed_limit;
      Spinner spinnerNotifySpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNotifySpeedLimit == null) {
        break missingId;
      }

      return new MenuHomeAlertsBinding((ScrollView) rootView, cbNotificationAutoClear,
          cbNotificationSilent, imageNotificationsTips, linearNotificationAutoClear,
          linearNotificationClear, linearNotificationSilent, linearNotificationsTips,
          linearNotificationsTipsDesc, linearNotifySpeedLimit, linearSettingNotifications,
          scrollSettingNotifications, spinnerNotifySpeedLimit);
    }
    // Reached only through a break; getResourceName maps the failing id to its package:type/entry
    // name, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
