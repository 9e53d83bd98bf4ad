/*
 * Binds the menu_lite layout to typed fields so callers reach its views without their own id
 * lookups. Both inflate overloads build the tree from R.layout.menu_lite and pass its root to
 * bind. bind looks up eight child views by id in a fixed order, casts the root to ScrollView and
 * hands them all to the private constructor. Since bind is the only caller of that constructor,
 * every field of a returned binding is non-null.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuLiteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbLiteClockSeconds;

  @NonNull
  public final SwitchCompat cbLiteDigitalClock;

  @NonNull
  public final ImageView imageLiteTips;

  @NonNull
  public final LinearLayout linearLiteClockSeconds;

  @NonNull
  public final LinearLayout linearLiteDigitalClock;

  @NonNull
  public final LinearLayout linearLiteTips;

  @NonNull
  public final LinearLayout linearLiteTipsDesc;

  @NonNull
  public final LinearLayout linearSettingLite;

  @NonNull
  public final ScrollView scrollSettingLite;

  /**
   * Stores references only; bind has already checked each one, so no null checks happen here.
   */
  private MenuLiteBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat cbLiteClockSeconds,
      @NonNull SwitchCompat cbLiteDigitalClock, @NonNull ImageView imageLiteTips,
      @NonNull LinearLayout linearLiteClockSeconds, @NonNull LinearLayout linearLiteDigitalClock,
      @NonNull LinearLayout linearLiteTips, @NonNull LinearLayout linearLiteTipsDesc,
      @NonNull LinearLayout linearSettingLite, @NonNull ScrollView scrollSettingLite) {
    this.rootView = rootView;
    this.cbLiteClockSeconds = cbLiteClockSeconds;
    this.cbLiteDigitalClock = cbLiteDigitalClock;
    this.imageLiteTips = imageLiteTips;
    this.linearLiteClockSeconds = linearLiteClockSeconds;
    this.linearLiteDigitalClock = linearLiteDigitalClock;
    this.linearLiteTips = linearLiteTips;
    this.linearLiteTipsDesc = linearLiteTipsDesc;
    this.linearSettingLite = linearSettingLite;
    this.scrollSettingLite = scrollSettingLite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent,
    // while the parent, if given, still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.menu_lite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLiteBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw below; finishing
    // all lookups is the only way to return normally.
    missingId: {
      // id is written before each lookup so it still names the failing view at a break: if
      // cb_lite_clock_seconds is found but cb_lite_digital_clock is not, the exception names
      // cb_lite_digital_clock and the six later views are never searched.
      id = R.id.cb_lite_clock_seconds;
      SwitchCompat cbLiteClockSeconds = ViewBindings.findChildViewById(rootView, id);
      if (cbLiteClockSeconds == null) {
        break missingId;
      }

      id = R.id.cb_lite_digital_clock;
      SwitchCompat cbLiteDigitalClock = ViewBindings.findChildViewById(rootView, id);
      if (cbLiteDigitalClock == null) {
        break missingId;
      }

      id = R.id.image_lite_tips;
      ImageView imageLiteTips = ViewBindings.findChildViewById(rootView, id);
      if (imageLiteTips == null) {
        break missingId;
      }

      id = R.id.linear_lite_clock_seconds;
      LinearLayout linearLiteClockSeconds = ViewBindings.findChildViewById(rootView, id);
      if (linearLiteClockSeconds == null) {
        break missingId;
      }

      id = R.id.linear_lite_digital_clock;
      LinearLayout linearLiteDigitalClock = ViewBindings.findChildViewById(rootView, id);
      if (linearLiteDigitalClock == null) {
        break missingId;
      }

      id = R.id.linear_lite_tips;
      LinearLayout linearLiteTips = ViewBindings.findChildViewById(rootView, id);
      if (linearLiteTips == null) {
        break missingId;
      }

      id = R.id.linear_lite_tips_desc;
      LinearLayout linearLiteTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearLiteTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_lite;
      LinearLayout linearSettingLite = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingLite == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView scrollSettingLite = (ScrollView) rootView;

      return new MenuLiteBinding((ScrollView) rootView, cbLiteClockSeconds, cbLiteDigitalClock,
          imageLiteTips, linearLiteClockSeconds, linearLiteDigitalClock, linearLiteTips,
          linearLiteTipsDesc, linearSettingLite, scrollSettingLite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
