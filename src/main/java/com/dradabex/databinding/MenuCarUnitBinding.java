/*
 * Wraps the views of the menu_car_unit layout in one object. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise passes the views it found to the private constructor. Callers
 * then read the public final fields and getRoot instead of searching the view tree again.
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

public final class MenuCarUnitBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ScrollView, so a layout whose root is another view
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbCarDeviceShowGiga;

  @NonNull
  public final LinearLayout linearCarDeviceShowGiga;

  @NonNull
  public final LinearLayout linearSettingCarDevice;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ScrollView scrollSettingCarDevice;

  private MenuCarUnitBinding(@NonNull ScrollView rootView,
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
  public static MenuCarUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // layout_ attributes on the XML root are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCarUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout
    // root rather than the parent and bind gets the right view. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.menu_car_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCarUnitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if cb_car_device_show_giga and linear_car_device_show_giga are found but
    // linear_setting_car_device is not, id holds R.id.linear_setting_car_device at the break, and
    // the message ends with its resource name.
    missingId: {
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

      ScrollView scrollSettingCarDevice = (ScrollView) rootView;

      return new MenuCarUnitBinding((ScrollView) rootView, cbCarDeviceShowGiga,
          linearCarDeviceShowGiga, linearSettingCarDevice, scrollSettingCarDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
