/*
 * Turns the include_unit_right layout into an object of typed view references, following the same
 * flow as the left-hand binding. The inflate overloads build R.layout.include_unit_right and pass
 * its root to bind. bind finds 19 required children by id and gives them to the private
 * constructor, or throws on the first one that is absent. Callers use the public final fields and
 * getRoot afterwards.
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
 * An instance comes only from bind, so all 19 fields are non-null views found under rootView.
 */
public final class IncludeUnitRightBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind. A layout whose top element is a different type fails
   * there even if every child id is present.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are four content frames (ip, memory, memory free, memory used), matched one to one with
   * the four imageDataDevice* views below.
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
   * These frames carry the numbers 04 to 07, the range missing from the left-hand binding's 01,
   * 02, 03, 08 and 09.
   */
  @NonNull
  public final FrameLayout frameCarDeviceData04;

  @NonNull
  public final FrameLayout frameCarDeviceData05;

  @NonNull
  public final FrameLayout frameCarDeviceData06;

  @NonNull
  public final FrameLayout frameCarDeviceData07;

  @NonNull
  public final ImageView imageDataDeviceIp;

  @NonNull
  public final ImageView imageDataDeviceMemory;

  @NonNull
  public final ImageView imageDataDeviceMemoryFree;

  @NonNull
  public final ImageView imageDataDeviceMemoryUsed;

  @NonNull
  public final TextView textCarDeviceData04;

  @NonNull
  public final TextView textCarDeviceData05;

  @NonNull
  public final TextView textCarDeviceData06;

  @NonNull
  public final TextView textCarDeviceData07;

  /**
   * These three unit text views have no frame or image of their own. They are the only fields that
   * break the four-part grouping used by the rest of this class.
   */
  @NonNull
  public final TextView textCarDeviceUnit01;

  @NonNull
  public final TextView textCarDeviceUnit02;

  @NonNull
  public final TextView textCarDeviceUnit03;

  /**
   * The constructor only assigns fields. bind must pass the arguments in declared order, because
   * same-typed neighbours such as the seven TextViews would be swapped without any error.
   */
  private IncludeUnitRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataDeviceIp,
      @NonNull FrameLayout contentDataDeviceMemory,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container is available to resolve the root's layout params.
   */
  @NonNull
  public static IncludeUnitRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUnitRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always turned off at inflation and done through addView below. This means the
    // returned root is the layout's own LinearLayout and is added to the parent at most once.
    View root = inflater.inflate(R.layout.include_unit_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks in fixed order: four content frames, four car frames, four images, four data texts,
   * then three unit texts. Example: if text_car_device_unit01 and image_data_device_ip are both
   * absent, the message names image_data_device_ip, because that check comes earlier.
   */
  @NonNull
  public static IncludeUnitRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each search, so after an early break it still holds the id that failed.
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

      id = R.id.frame_car_device_data04;
      FrameLayout frameCarDeviceData04 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData04 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data05;
      FrameLayout frameCarDeviceData05 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData05 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data06;
      FrameLayout frameCarDeviceData06 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData06 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data07;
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

      id = R.id.text_car_device_data04;
      TextView textCarDeviceData04 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData04 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data05;
      TextView textCarDeviceData05 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData05 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data06;
      TextView textCarDeviceData06 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData06 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data07;
      TextView textCarDeviceData07 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData07 == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit01;
      TextView textCarDeviceUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit01 == null) {
        break missingId;
      }

      id = R.id.text_car_device_unit02;
      TextView textCarDeviceUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit02 == null) {
        break missingId;
      }

      // This is the final check. Passing it means all 19 children exist.
      id = R.id.text_car_device_unit03;
      TextView textCarDeviceUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceUnit03 == null) {
        break missingId;
      }

      // Building the binding can still fail at this cast if the root view is not a LinearLayout.
      return new IncludeUnitRightBinding((LinearLayout) rootView, contentDataDeviceIp,
          contentDataDeviceMemory, contentDataDeviceMemoryFree, contentDataDeviceMemoryUsed,
          frameCarDeviceData04, frameCarDeviceData05, frameCarDeviceData06, frameCarDeviceData07,
          imageDataDeviceIp, imageDataDeviceMemory, imageDataDeviceMemoryFree,
          imageDataDeviceMemoryUsed, textCarDeviceData04, textCarDeviceData05, textCarDeviceData06,
          textCarDeviceData07, textCarDeviceUnit01, textCarDeviceUnit02, textCarDeviceUnit03);
    }
    // This line runs only after a break. The failing numeric id is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
