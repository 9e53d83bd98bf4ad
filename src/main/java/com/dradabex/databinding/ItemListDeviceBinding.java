/*
 * Binds a device list row whose root is a LinearLayout and exposes six views: two images, two
 * layouts and two text views. inflate creates the row from the item_list_device layout and then
 * calls bind, which can also be used on an existing tree. Five of the views are found by id. The
 * sixth, linearDeviceEntry, is the root itself, so it and getRoot refer to the same object. A
 * missing child stops bind with an exception naming its id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDeviceListBackground;

  @NonNull
  public final ImageView imgViewItemListDevice;

  @NonNull
  public final LinearLayout linearDeviceEntry;

  @NonNull
  public final LinearLayout linearDeviceSelect;

  @NonNull
  public final TextView textListDeviceAddress;

  @NonNull
  public final TextView textListDeviceTitle;

  /**
   * Private: only bind creates instances, after every required lookup succeeded.
   */
  private ItemListDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDeviceListBackground, @NonNull ImageView imgViewItemListDevice,
      @NonNull LinearLayout linearDeviceEntry, @NonNull LinearLayout linearDeviceSelect,
      @NonNull TextView textListDeviceAddress, @NonNull TextView textListDeviceTitle) {
    this.rootView = rootView;
    this.imageDeviceListBackground = imageDeviceListBackground;
    this.imgViewItemListDevice = imgViewItemListDevice;
    this.linearDeviceEntry = linearDeviceEntry;
    this.linearDeviceSelect = linearDeviceSelect;
    this.textListDeviceAddress = textListDeviceAddress;
    this.textListDeviceTitle = textListDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no layout params come from a parent and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. attachToParent triggers a manual addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first absent
    // view.
    missingId: {
      id = R.id.image_device_list_background;
      ImageView imageDeviceListBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageDeviceListBackground == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_device;
      ImageView imgViewItemListDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListDevice == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used. This cast, like the one in the
      // return below, throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearDeviceEntry = (LinearLayout) rootView;

      id = R.id.linear_device_select;
      LinearLayout linearDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearDeviceSelect == null) {
        break missingId;
      }

      id = R.id.text_list_device_address;
      TextView textListDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textListDeviceAddress == null) {
        break missingId;
      }

      id = R.id.text_list_device_title;
      TextView textListDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListDeviceTitle == null) {
        break missingId;
      }

      return new ItemListDeviceBinding((LinearLayout) rootView, imageDeviceListBackground,
          imgViewItemListDevice, linearDeviceEntry, linearDeviceSelect, textListDeviceAddress,
          textListDeviceTitle);
    }
    // Example: if image_device_list_background is missing, the very first lookup breaks, and the
    // message names that resource, such as package:id/image_device_list_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
