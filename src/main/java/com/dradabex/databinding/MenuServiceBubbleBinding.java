/*
 * Wraps the menu_service_bubble layout, whose root must be a ScrollView, and exposes typed
 * references to four switches, ten LinearLayouts and two spinners beneath it. Both inflate
 * overloads parse the layout and pass the new root to bind, and bind also accepts a root inflated
 * elsewhere. bind resolves all sixteen child IDs in a fixed order and stops at the first one
 * missing, throwing an exception named after that ID. Only when every lookup succeeds does it
 * build the object through the private constructor, so every public field is non-null whenever a
 * binding exists.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuServiceBubbleBinding implements ViewBinding {
  /**
   * The same object as scrollSettingServiceBubble; this copy backs getRoot for the ViewBinding
   * contract.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under the root by ID in bind; the four SwitchCompat fields are checked in declaration
   * order, so this one is the first lookup in bind.
   */
  @NonNull
  public final SwitchCompat cbBubbleEnable;

  @NonNull
  public final SwitchCompat cbBubbleNotification;

  @NonNull
  public final SwitchCompat cbBubbleOnStart;

  @NonNull
  public final SwitchCompat cbBubbleSpeak;

  /**
   * The ten LinearLayout fields from here on are each filled by their own ID lookup in bind; none
   * of them is optional, so a layout variant without one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout linearBubbleAbout;

  @NonNull
  public final LinearLayout linearBubbleEnable;

  @NonNull
  public final LinearLayout linearBubbleNotification;

  @NonNull
  public final LinearLayout linearBubbleOnStart;

  @NonNull
  public final LinearLayout linearBubbleSetting;

  @NonNull
  public final LinearLayout linearBubbleSpeak;

  @NonNull
  public final LinearLayout linearMediaRaiseSpeed;

  @NonNull
  public final LinearLayout linearSettingBubbleSchedule;

  @NonNull
  public final LinearLayout linearSettingBubbleScheduleUnit;

  @NonNull
  public final LinearLayout linearSettingServiceBubble;

  /**
   * Not looked up by ID: bind casts the root itself to ScrollView and stores it here as well as in
   * rootView.
   */
  @NonNull
  public final ScrollView scrollSettingServiceBubble;

  /**
   * Both Spinner fields come last in bind, after the root cast, so a missing spinner is reported
   * only when every switch and LinearLayout was found.
   */
  @NonNull
  public final Spinner spinnerSettingBubbleSchedule;

  @NonNull
  public final Spinner spinnerSettingBubbleScheduleUnit;

  /**
   * Private, so bind is the only caller, and bind passes a value only after checking it for null;
   * the annotations therefore hold for every instance.
   */
  private MenuServiceBubbleBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbBubbleEnable, @NonNull SwitchCompat cbBubbleNotification,
      @NonNull SwitchCompat cbBubbleOnStart, @NonNull SwitchCompat cbBubbleSpeak,
      @NonNull LinearLayout linearBubbleAbout, @NonNull LinearLayout linearBubbleEnable,
      @NonNull LinearLayout linearBubbleNotification, @NonNull LinearLayout linearBubbleOnStart,
      @NonNull LinearLayout linearBubbleSetting, @NonNull LinearLayout linearBubbleSpeak,
      @NonNull LinearLayout linearMediaRaiseSpeed,
      @NonNull LinearLayout linearSettingBubbleSchedule,
      @NonNull LinearLayout linearSettingBubbleScheduleUnit,
      @NonNull LinearLayout linearSettingServiceBubble,
      @NonNull ScrollView scrollSettingServiceBubble,
      @NonNull Spinner spinnerSettingBubbleSchedule,
      @NonNull Spinner spinnerSettingBubbleScheduleUnit) {
    this.rootView = rootView;
    this.cbBubbleEnable = cbBubbleEnable;
    this.cbBubbleNotification = cbBubbleNotification;
    this.cbBubbleOnStart = cbBubbleOnStart;
    this.cbBubbleSpeak = cbBubbleSpeak;
    this.linearBubbleAbout = linearBubbleAbout;
    this.linearBubbleEnable = linearBubbleEnable;
    this.linearBubbleNotification = linearBubbleNotification;
    this.linearBubbleOnStart = linearBubbleOnStart;
    this.linearBubbleSetting = linearBubbleSetting;
    this.linearBubbleSpeak = linearBubbleSpeak;
    this.linearMediaRaiseSpeed = linearMediaRaiseSpeed;
    this.linearSettingBubbleSchedule = linearSettingBubbleSchedule;
    this.linearSettingBubbleScheduleUnit = linearSettingBubbleScheduleUnit;
    this.linearSettingServiceBubble = linearSettingServiceBubble;
    this.scrollSettingServiceBubble = scrollSettingServiceBubble;
    this.spinnerSettingBubbleSchedule = spinnerSettingBubbleSchedule;
    this.spinnerSettingBubbleScheduleUnit = spinnerSettingBubbleScheduleUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuServiceBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuServiceBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, because the add is done below; the
    // parent still supplies layout params. If attachToParent is true, parent must not be null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.menu_service_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuServiceBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findChildViewById, so a break leaves id holding the
    // first ID whose view is missing. For example, if the four switches are found but
    // linear_bubble_about is absent, id equals R.id.linear_bubble_about, the remaining eleven
    // lookups are skipped and the message names that ID. Reordering these steps changes which ID
    // is reported when several are missing.
    missingId: {
      id = R.id.cb_bubble_enable;
      SwitchCompat cbBubbleEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbBubbleEnable == null) {
        break missingId;
      }

      id = R.id.cb_bubble_notification;
      SwitchCompat cbBubbleNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbBubbleNotification == null) {
        break missingId;
      }

      id = R.id.cb_bubble_on_start;
      SwitchCompat cbBubbleOnStart = ViewBindings.findChildViewById(rootView, id);
      if (cbBubbleOnStart == null) {
        break missingId;
      }

      id = R.id.cb_bubble_speak;
      SwitchCompat cbBubbleSpeak = ViewBindings.findChildViewById(rootView, id);
      if (cbBubbleSpeak == null) {
        break missingId;
      }

      id = R.id.linear_bubble_about;
      LinearLayout linearBubbleAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleAbout == null) {
        break missingId;
      }

      id = R.id.linear_bubble_enable;
      LinearLayout linearBubbleEnable = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleEnable == null) {
        break missingId;
      }

      id = R.id.linear_bubble_notification;
      LinearLayout linearBubbleNotification = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleNotification == null) {
        break missingId;
      }

      id = R.id.linear_bubble_on_start;
      LinearLayout linearBubbleOnStart = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleOnStart == null) {
        break missingId;
      }

      id = R.id.linear_bubble_setting;
      LinearLayout linearBubbleSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleSetting == null) {
        break missingId;
      }

      id = R.id.linear_bubble_speak;
      LinearLayout linearBubbleSpeak = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleSpeak == null) {
        break missingId;
      }

      id = R.id.linear_media_raise_speed;
      LinearLayout linearMediaRaiseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRaiseSpeed == null) {
        break missingId;
      }

      id = R.id.linear_setting_bubble_schedule;
      LinearLayout linearSettingBubbleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingBubbleSchedule == null) {
        break missingId;
      }

      id = R.id.linear_setting_bubble_schedule_unit;
      LinearLayout linearSettingBubbleScheduleUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingBubbleScheduleUnit == null) {
        break missingId;
      }

      id = R.id.linear_setting_service_bubble;
      LinearLayout linearSettingServiceBubble = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingServiceBubble == null) {
        break missingId;
      }

      // The root fills this field directly; a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      ScrollView scrollSettingServiceBubble = (ScrollView) rootView;

      id = R.id.spinner_setting_bubble_schedule;
      Spinner spinnerSettingBubbleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettingBubbleSchedule == null) {
        break missingId;
      }

      id = R.id.spinner_setting_bubble_schedule_unit;
      Spinner spinnerSettingBubbleScheduleUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettingBubbleScheduleUnit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, with ten
      // LinearLayouts and four SwitchCompats, so swapping two of them would still compile but
      // would point fields at the wrong views.
      return new MenuServiceBubbleBinding((ScrollView) rootView, cbBubbleEnable, cbBubbleNotification, cbBubbleOnStart,
          cbBubbleSpeak, linearBubbleAbout, linearBubbleEnable, linearBubbleNotification,
          linearBubbleOnStart, linearBubbleSetting, linearBubbleSpeak, linearMediaRaiseSpeed,
          linearSettingBubbleSchedule, linearSettingBubbleScheduleUnit,
          linearSettingServiceBubble, scrollSettingServiceBubble, spinnerSettingBubbleSchedule,
          spinnerSettingBubbleScheduleUnit);
    }
    // Only reached by a break; getResourceName converts the numeric ID to its package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
