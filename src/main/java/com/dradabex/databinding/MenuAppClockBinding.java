/*
 * Connects the menu_app_clock layout to typed fields for its two SwitchCompat toggles, its tips
 * image and several LinearLayout rows. The static inflate methods create the views from the layout
 * and route the root through bind. bind resolves eight children by id in a fixed order and only
 * then constructs the binding, so a returned instance never holds a null field. getRoot and
 * scrollSettingLite both return the ScrollView root.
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

public final class MenuAppClockBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns to satisfy ViewBinding.
   */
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
   * Takes views that are already resolved. Being private, it can only be called from bind, which
   * keeps the non-null guarantee.
   */
  private MenuAppClockBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbLiteClockSeconds, @NonNull SwitchCompat cbLiteDigitalClock,
      @NonNull ImageView imageLiteTips, @NonNull LinearLayout linearLiteClockSeconds,
      @NonNull LinearLayout linearLiteDigitalClock, @NonNull LinearLayout linearLiteTips,
      @NonNull LinearLayout linearLiteTipsDesc, @NonNull LinearLayout linearSettingLite,
      @NonNull ScrollView scrollSettingLite) {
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
  public static MenuAppClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only to create matching layout params. The inflater never
    // attaches, so root is always the layout's top view and not parent, which bind requires.
    View root = inflater.inflate(R.layout.menu_app_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the eight lookups overwrites id before searching. On a null, the break leaves id
    // pointing at the view that failed, and views after it are not searched.
    missingId: {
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

      // The root is the ScrollView itself, cast rather than found. This cast runs after every
      // child lookup, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      ScrollView scrollSettingLite = (ScrollView) rootView;

      return new MenuAppClockBinding((ScrollView) rootView, cbLiteClockSeconds, cbLiteDigitalClock,
          imageLiteTips, linearLiteClockSeconds, linearLiteDigitalClock, linearLiteTips,
          linearLiteTipsDesc, linearSettingLite, scrollSettingLite);
    }
    // Resources.getResourceName maps the failed id to its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
