/*
 * Gives typed access to the root ConstraintLayout of layout fragment_car_device and three
 * ScrollViews inside it. inflate builds the tree from the layout and passes its root to bind. bind
 * returns a fully populated instance, or throws naming the first scroll view it cannot find.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentCarDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCarDevice;

  @NonNull
  public final ScrollView scrollCarDeviceLeft;

  @NonNull
  public final ScrollView scrollCarDeviceRight;

  @NonNull
  public final ScrollView scrollCarDeviceRows;

  /**
   * All three ScrollView parameters share a type, so their order here and in bind's call must
   * match for each field to receive the right view.
   */
  private FragmentCarDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCarDevice, @NonNull ScrollView scrollCarDeviceLeft,
      @NonNull ScrollView scrollCarDeviceRight, @NonNull ScrollView scrollCarDeviceRows) {
    this.rootView = rootView;
    this.constraintCarDevice = constraintCarDevice;
    this.scrollCarDeviceLeft = scrollCarDeviceLeft;
    this.scrollCarDeviceRight = scrollCarDeviceRight;
    this.scrollCarDeviceRows = scrollCarDeviceRows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root rather than parent;
    // parent must be non-null if attachToParent is true, because the addView below uses it.
    View root = inflater.inflate(R.layout.fragment_car_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The same cast root also becomes rootView; a root of another type throws ClassCastException
      // here.
      ConstraintLayout constraintCarDevice = (ConstraintLayout) rootView;

      id = R.id.scroll_car_device_left;
      ScrollView scrollCarDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceLeft == null) {
        break missingId;
      }

      id = R.id.scroll_car_device_right;
      ScrollView scrollCarDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceRight == null) {
        break missingId;
      }

      // If left and right are found but rows is missing, id stays at R.id.scroll_car_device_rows
      // when the block breaks.
      id = R.id.scroll_car_device_rows;
      ScrollView scrollCarDeviceRows = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceRows == null) {
        break missingId;
      }

      return new FragmentCarDeviceBinding((ConstraintLayout) rootView, constraintCarDevice,
          scrollCarDeviceLeft, scrollCarDeviceRight, scrollCarDeviceRows);
    }
    // Converts the failing numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
