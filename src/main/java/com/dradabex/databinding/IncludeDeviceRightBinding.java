/*
 * Wraps the views of the include_device_right layout in a holder with one non-null final field per
 * required child. inflate creates the layout and delegates to bind. bind resolves the ids in a
 * fixed order, constructs the holder only when all of them are present, and otherwise throws with
 * the name of the first missing id. getRoot exposes the root LinearLayout that the caller places
 * in the UI.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Holds the frameCarDeviceData and textCarDeviceData numbers 04 to 07, plus three
 * textCarDeviceUnit views that have no frame of their own in this binding.
 */
public final class IncludeDeviceRightBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four contentDataDevice frames come first in bind's lookup order, so they are checked
   * before any other child.
   */
  @NonNull
  public final FrameLayout contentDataDeviceIp;

  @NonNull
  public final FrameLayout contentDataDeviceMemory;

  @NonNull
  public final FrameLayout contentDataDeviceMemoryFree;

  @NonNull
  public final FrameLayout contentDataDeviceMemoryUsed;

  /**
   * Each frame is looked up independently of the text view with the same number, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final FrameLayout frameCarDeviceData04;

  @NonNull
  public final FrameLayout frameCarDeviceData05;

  @NonNull
  public final FrameLayout frameCarDeviceData06;

  @NonNull
  public final FrameLayout frameCarDeviceData07;

  /**
   * The image views are checked after all eight frames in bind.
   */
  @NonNull
  public final ImageView imageDataDeviceIp;

  @NonNull
  public final ImageView imageDataDeviceMemory;

  @NonNull
  public final ImageView imageDataDeviceMemoryFree;

  @NonNull
  public final ImageView imageDataDeviceMemoryUsed;

  /**
   * Text views 04 to 07 are checked in ascending order, after the image views.
   */
  @NonNull
  public final TextView textCarDeviceData04;

  @NonNull
  public final TextView textCarDeviceData05;

  @NonNull
  public final TextView textCarDeviceData06;

  @NonNull
  public final TextView textCarDeviceData07;

  /**
   * The unit views are the last three lookups. A layout that lacks one of them fails only after
   * every other child has been found.
   */
  @NonNull
  public final TextView textCarDeviceUnit01;

  @NonNull
  public final TextView textCarDeviceUnit02;

  @NonNull
  public final TextView textCarDeviceUnit03;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null. The
   * argument order mirrors the call in bind, and a mismatch among same-typed parameters would
   * compile without error.
   */
  private IncludeDeviceRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataDeviceIp, @NonNull FrameLayout contentDataDeviceMemory,
      @NonNull FrameLayout contentDataDeviceMemoryFree,
      @NonNull FrameLayout contentDataDeviceMemoryUsed,
      @NonNull FrameLayout frameCarDeviceData04, @NonNull FrameLayout frameCarDeviceData05,
      @NonNull FrameLayout frameCarDeviceData06, @NonNull FrameLayout frameCarDeviceData07,
      @NonNull ImageView imageDataDeviceIp, @NonNull ImageView imageDataDeviceMemory,
      @NonNull ImageView imageDataDeviceMemoryFree, @NonNull ImageView imageDataDeviceMemoryUsed,
      @NonNull TextView textCarDeviceData04, @NonNull TextView textCarDeviceData05,
      @NonNull TextView textCarDeviceData06, @NonNull TextView textCarDeviceData07,
      @NonNull TextView textCarDeviceUnit01, @NonNull TextView textCarDeviceUnit02,
      @NonNull TextView textCarDeviceUnit03) {
    this.rootView = rootView;
    this.contentDataDeviceIp = contentDataDeviceIp;
    this.contentDataDeviceMemory = contentDataDeviceMemory;
    this.contentDataDeviceMemoryFree = contentDataDeviceMemoryFree;
    this.contentDataDeviceMemoryUsed = contentDataDeviceMemoryUsed;
    this.frameCarDeviceData04 = frameCarDeviceData04;
    this.frameCarDeviceData05 = frameCarDeviceData05;
    this.frameCarDeviceData06 = frameCarDeviceData06;
    this.frameCarDeviceData07 = frameCarDeviceData07;
    this.imageDataDeviceIp = imageDataDeviceIp;
    this.imageDataDeviceMemory = imageDataDeviceMemory;
    this.imageDataDeviceMemoryFree = imageDataDeviceMemoryFree;
    this.imageDataDeviceMemoryUsed = imageDataDeviceMemoryUsed;
    this.textCarDeviceData04 = textCarDeviceData04;
    this.textCarDeviceData05 = textCarDeviceData05;
    this.textCarDeviceData06 = textCarDeviceData06;
    this.textCarDeviceData07 = textCarDeviceData07;
    this.textCarDeviceUnit01 = textCarDeviceUnit01;
    this.textCarDeviceUnit02 = textCarDeviceUnit02;
    this.textCarDeviceUnit03 = textCarDeviceUnit03;
  }

  /**
   * The returned LinearLayout is the layout root, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent is still supplied so that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.include_device_right, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView. Because
    // attaching precedes bind, a later bind failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeviceRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported after the block.
    int id;
    // The labeled block works like a goto on failure. id is updated before each lookup, so after a
    // break it names the view that was not found.
    missingId: {
      id = R.id.content_data_device_ip;
      FrameLayout contentDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceIp == null) {
        break missingId;
      }

      id = R.id.content_data_device_memory;
      FrameLayout contentDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceMemory == null) {
        break missingId;
      }

      id = R.id.content_data_device_memory_free;
      FrameLayout contentDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceMemoryFree == null) {
        break missingId;
      }

      id = R.id.content_data_device_memory_used;
      FrameLayout contentDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceMemoryUsed == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_04;
      FrameLayout frameCarDeviceData04 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData04 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_05;
      FrameLayout frameCarDeviceData05 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData05 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_06;
      FrameLayout frameCarDeviceData06 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData06 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_07;
      FrameLayout frameCarDeviceData07 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData07 == null) {
        break missingId;
      }

      id = R.id.image_data_device_ip;
      ImageView imageDataDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceIp == null) {
        break missingId;
      }

      id = R.id.image_data_device_memory;
      ImageView imageDataDeviceMemory = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceMemory == null) {
        break missingId;
      }

      id = R.id.image_data_device_memory_free;
      ImageView imageDataDeviceMemoryFree = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceMemoryFree == null) {
        break missingId;
      }

      id = R.id.image_data_device_memory_used;
      ImageView imageDataDeviceMemoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceMemoryUsed == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_04;
      TextView textCarDeviceData04 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData04 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_05;
      TextView textCarDeviceData05 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData05 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_06;
      TextView textCarDeviceData06 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData06 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_07;
      TextView textCarDeviceData07 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData07 == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit_01;
      TextView textCarDeviceUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit01 == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit_02;
      TextView textCarDeviceUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit02 == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit_03;
      TextView textCarDeviceUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit03 == null) {
        break missingId;
      }

      // The cast runs after every lookup has succeeded. A non-LinearLayout root therefore throws
      // ClassCastException only when no id is missing.
      return new IncludeDeviceRightBinding((LinearLayout) rootView, contentDataDeviceIp,
          contentDataDeviceMemory, contentDataDeviceMemoryFree, contentDataDeviceMemoryUsed,
          frameCarDeviceData04, frameCarDeviceData05, frameCarDeviceData06, frameCarDeviceData07,
          imageDataDeviceIp, imageDataDeviceMemory, imageDataDeviceMemoryFree,
          imageDataDeviceMemoryUsed, textCarDeviceData04, textCarDeviceData05, textCarDeviceData06,
          textCarDeviceData07, textCarDeviceUnit01, textCarDeviceUnit02, textCarDeviceUnit03);
    }
    // Only a break reaches this point. The int id is converted to its resource name, so a missing
    // text_car_device_unit_02 yields a message ending in id/text_car_device_unit_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
