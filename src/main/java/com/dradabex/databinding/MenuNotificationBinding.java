/*
 * Gives typed, ready-made references to the views of the notification settings menu, so callers do
 * not repeat id lookups. Both inflate overloads build the layout from R.layout.menu_notification
 * and pass the new root to bind. bind looks up every required child by id in a fixed order and
 * hands the results to the private constructor. bind can also be called directly on a view
 * inflated elsewhere. Every field is final and set once, so a binding always reflects the one tree
 * it was bound to.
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

public final class MenuNotificationBinding implements ViewBinding {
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

  /**
   * Not a descendant but the root itself, so this field and getRoot always return the same
   * ScrollView instance.
   */
  @NonNull
  public final ScrollView scrollSettingNotifications;

  @NonNull
  public final Spinner spinnerNotifySpeedLimit;

  /**
   * Private, so instances come only from bind, which passes a view here only after it has found
   * each one.
   */
  private MenuNotificationBinding(@NonNull ScrollView rootView,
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
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_notification, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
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

      // The child lookup searches only below the root, so the scroll view that is the root itself
      // is taken by a cast instead of by id.
      ScrollView scrollSettingNotifications = (ScrollView) rootView;

      id = R.id.spinner_notify_speed_limit;
      Spinner spinnerNotifySpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNotifySpeedLimit == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollSettingNotifications, so both fields
      // refer to one view.
      return new MenuNotificationBinding((ScrollView) rootView, cbNotificationAutoClear,
          cbNotificationSilent, imageNotificationsTips, linearNotificationAutoClear,
          linearNotificationClear, linearNotificationSilent, linearNotificationsTips,
          linearNotificationsTipsDesc, linearNotifySpeedLimit, linearSettingNotifications,
          scrollSettingNotifications, spinnerNotifySpeedLimit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the @NonNull promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
