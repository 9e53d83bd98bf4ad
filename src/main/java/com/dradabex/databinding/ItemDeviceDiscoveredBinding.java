/*
 * Binds the six child views of item_device_discovered, a CardView-rooted layout, to final typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * each child by id in a fixed order and throws on the first one absent; otherwise it builds the
 * object through the private constructor.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemDeviceDiscoveredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonConnect;

  @NonNull
  public final MaterialButton buttonForget;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final TextView textDeviceInfo;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDiscoveryStatus;

  /**
   * Reached only from bind with six non-null children. The two MaterialButton parameters and the
   * three TextView parameters share types, so their order must match the call in bind.
   */
  private ItemDeviceDiscoveredBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonConnect, @NonNull MaterialButton buttonForget,
      @NonNull ImageView iconDevice, @NonNull TextView textDeviceInfo,
      @NonNull TextView textDeviceName, @NonNull TextView textDiscoveryStatus) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonForget = buttonForget;
    this.iconDevice = iconDevice;
    this.textDeviceInfo = textDeviceInfo;
    this.textDeviceName = textDeviceName;
    this.textDiscoveryStatus = textDiscoveryStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the card's root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_discovered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDiscoveredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written. If button_connect is found but button_forget is not, id
    // keeps button_forget's value on exit and the four later lookups are skipped.
    missingId: {
      id = R.id.button_connect;
      MaterialButton buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_forget;
      MaterialButton buttonForget = ViewBindings.findChildViewById(rootView, id);
      if (buttonForget == null) {
        break missingId;
      }

      id = R.id.icon_device;
      // Assignment casts the lookup to ImageView, so an id bound to another view class fails with
      // ClassCastException instead of the missing-view message.
      ImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.text_device_info;
      TextView textDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceInfo == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_discovery_status;
      TextView textDiscoveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDiscoveryStatus == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all six children are found.
      return new ItemDeviceDiscoveredBinding((CardView) rootView, buttonConnect, buttonForget,
          iconDevice, textDeviceInfo, textDeviceName, textDiscoveryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
