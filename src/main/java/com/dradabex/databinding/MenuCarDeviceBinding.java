/*
 * Inflates or wraps the menu_car_device layout, a ScrollView root containing a SwitchCompat and
 * two LinearLayouts, and keeps them in final fields. The inflate overloads build the tree and call
 * bind. bind finds the three children by id, stops at the first missing one with a
 * NullPointerException, and reuses the root for scrollSettingCarDevice.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuCarDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot and shared with scrollSettingCarDevice.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbCarDeviceShowGiga;

  @NonNull
  public final LinearLayout linearCarDeviceShowGiga;

  @NonNull
  public final LinearLayout linearSettingCarDevice;

  @NonNull
  public final ScrollView scrollSettingCarDevice;

  /**
   * Private, so only bind creates instances, and only once all three children are found.
   */
  private MenuCarDeviceBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbCarDeviceShowGiga, @NonNull LinearLayout linearCarDeviceShowGiga,
      @NonNull LinearLayout linearSettingCarDevice, @NonNull ScrollView scrollSettingCarDevice) {
    this.rootView = rootView;
    this.cbCarDeviceShowGiga = cbCarDeviceShowGiga;
    this.linearCarDeviceShowGiga = linearCarDeviceShowGiga;
    this.linearSettingCarDevice = linearSettingCarDevice;
    this.scrollSettingCarDevice = scrollSettingCarDevice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound; parent
    // must be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.menu_car_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCarDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The switch is searched first; if it is missing, id stays at cb_car_device_show_giga and
      // neither LinearLayout is looked up.
      id = R.id.cb_car_device_show_giga;
      SwitchCompat cbCarDeviceShowGiga = ViewBindings.findChildViewById(rootView, id);
      if (cbCarDeviceShowGiga == null) {
        break missingId;
      }

      id = R.id.linear_car_device_show_giga;
      LinearLayout linearCarDeviceShowGiga = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDeviceShowGiga == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_device;
      LinearLayout linearSettingCarDevice = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarDevice == null) {
        break missingId;
      }

      // Cast, not lookup, because the scroll view is the root; a root of another type throws
      // ClassCastException here.
      ScrollView scrollSettingCarDevice = (ScrollView) rootView;

      return new MenuCarDeviceBinding((ScrollView) rootView, cbCarDeviceShowGiga,
          linearCarDeviceShowGiga, linearSettingCarDevice, scrollSettingCarDevice);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
