/*
 * Turns the include_unit_left layout into an object of typed view references. Both inflate
 * overloads build the view tree from R.layout.include_unit_left and pass its root to bind. bind
 * can also be called on a tree that already exists; it looks up 21 required child views by id and
 * hands them, with the root, to the private constructor. Callers then reach the views through the
 * public final fields and getRoot. If any child is absent, bind throws, so no instance is ever
 * built with a view missing.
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
 * Only bind calls the private constructor, and it does so after every lookup has succeeded. As a
 * result, every field of an instance refers to a real view inside the same root.
 */
public final class IncludeUnitLeftBinding implements ViewBinding {
  /**
   * This is the layout's top view. It is cast to LinearLayout in bind, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are five FrameLayouts named contentDataDevice*, matched one to one with the five
   * imageDataDevice* views below (language, name, processor, sim, timezone).
   */
  @NonNull
  public final FrameLayout contentDataDeviceLanguage;

  @NonNull
  public final FrameLayout contentDataDeviceName;

  @NonNull
  public final FrameLayout contentDataDeviceProcessor;

  @NonNull
  public final FrameLayout contentDataDeviceSim;

  @NonNull
  public final FrameLayout contentDataDeviceTimezone;

  /**
   * These frames carry the numbers 01, 02, 03, 08 and 09. The right-hand binding holds 04 to 07,
   * so together the two cover 01 through 09.
   */
  @NonNull
  public final FrameLayout frameCarDeviceData01;

  @NonNull
  public final FrameLayout frameCarDeviceData02;

  @NonNull
  public final FrameLayout frameCarDeviceData03;

  @NonNull
  public final FrameLayout frameCarDeviceData08;

  @NonNull
  public final FrameLayout frameCarDeviceData09;

  @NonNull
  public final ImageView imageDataDeviceLanguage;

  @NonNull
  public final ImageView imageDataDeviceName;

  @NonNull
  public final ImageView imageDataDeviceProcessor;

  @NonNull
  public final ImageView imageDataDeviceSim;

  @NonNull
  public final ImageView imageDataDeviceTimezone;

  /**
   * This is the only ImageView here without a matching content frame or text view.
   */
  @NonNull
  public final ImageView imgViewDeviceColumnAccent;

  @NonNull
  public final TextView textCarDeviceData01;

  @NonNull
  public final TextView textCarDeviceData02;

  @NonNull
  public final TextView textCarDeviceData03;

  @NonNull
  public final TextView textCarDeviceData08;

  @NonNull
  public final TextView textCarDeviceData09;

  /**
   * The constructor only stores references; it performs no checks of its own. The argument order
   * must match the call in bind exactly, because several parameters share the same type and would
   * be swapped silently if the order were wrong.
   */
  private IncludeUnitLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataDeviceLanguage,
      @NonNull FrameLayout contentDataDeviceName, @NonNull FrameLayout contentDataDeviceProcessor,
      @NonNull FrameLayout contentDataDeviceSim,
      @NonNull FrameLayout contentDataDeviceTimezone,
      @NonNull FrameLayout frameCarDeviceData01, @NonNull FrameLayout frameCarDeviceData02,
      @NonNull FrameLayout frameCarDeviceData03, @NonNull FrameLayout frameCarDeviceData08,
      @NonNull FrameLayout frameCarDeviceData09,
      @NonNull ImageView imageDataDeviceLanguage, @NonNull ImageView imageDataDeviceName,
      @NonNull ImageView imageDataDeviceProcessor, @NonNull ImageView imageDataDeviceSim,
      @NonNull ImageView imageDataDeviceTimezone, @NonNull ImageView imgViewDeviceColumnAccent,
      @NonNull TextView textCarDeviceData01, @NonNull TextView textCarDeviceData02,
      @NonNull TextView textCarDeviceData03, @NonNull TextView textCarDeviceData08,
      @NonNull TextView textCarDeviceData09) {
    this.rootView = rootView;
    this.contentDataDeviceLanguage = contentDataDeviceLanguage;
    this.contentDataDeviceName = contentDataDeviceName;
    this.contentDataDeviceProcessor = contentDataDeviceProcessor;
    this.contentDataDeviceSim = contentDataDeviceSim;
    this.contentDataDeviceTimezone = contentDataDeviceTimezone;
    this.frameCarDeviceData01 = frameCarDeviceData01;
    this.frameCarDeviceData02 = frameCarDeviceData02;
    this.frameCarDeviceData03 = frameCarDeviceData03;
    this.frameCarDeviceData08 = frameCarDeviceData08;
    this.frameCarDeviceData09 = frameCarDeviceData09;
    this.imageDataDeviceLanguage = imageDataDeviceLanguage;
    this.imageDataDeviceName = imageDataDeviceName;
    this.imageDataDeviceProcessor = imageDataDeviceProcessor;
    this.imageDataDeviceSim = imageDataDeviceSim;
    this.imageDataDeviceTimezone = imageDataDeviceTimezone;
    this.imgViewDeviceColumnAccent = imgViewDeviceColumnAccent;
    this.textCarDeviceData01 = textCarDeviceData01;
    this.textCarDeviceData02 = textCarDeviceData02;
    this.textCarDeviceData03 = textCarDeviceData03;
    this.textCarDeviceData08 = textCarDeviceData08;
    this.textCarDeviceData09 = textCarDeviceData09;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not it was attached to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static IncludeUnitLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it is used during inflation so the root's layout_* attributes turn into
   * layout params suited to that parent.
   */
  @NonNull
  public static IncludeUnitLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment is done by hand on the next lines, so
    // the root is added at most once and bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.include_unit_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound only after the optional addView. That order has no effect on the lookups,
    // which search within root.
    return bind(root);
  }

  /**
   * Checks the views one by one in a fixed order: five content frames, five car frames, six
   * images, then five text views. Example: if both content_data_device_name and
   * text_car_device_data02 are missing, the exception names only content_data_device_name, because
   * that check comes first and stops the search.
   */
  @NonNull
  public static IncludeUnitLeftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first writes its id into id and then searches. That way, whenever the block is
      // left early, id always holds the id that was just searched for and not found.
      id = R.id.content_data_device_language;
      FrameLayout contentDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceLanguage == null) {
        break missingId;
      }

      id = R.id.content_data_device_name;
      FrameLayout contentDataDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceName == null) {
        break missingId;
      }

      id = R.id.content_data_device_processor;
      FrameLayout contentDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceProcessor == null) {
        break missingId;
      }

      id = R.id.content_data_device_sim;
      FrameLayout contentDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceSim == null) {
        break missingId;
      }

      id = R.id.content_data_device_timezone;
      FrameLayout contentDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
      if (contentDataDeviceTimezone == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data01;
      FrameLayout frameCarDeviceData01 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData01 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data02;
      FrameLayout frameCarDeviceData02 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData02 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data03;
      FrameLayout frameCarDeviceData03 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData03 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data08;
      FrameLayout frameCarDeviceData08 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData08 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data09;
      FrameLayout frameCarDeviceData09 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData09 == null) {
        break missingId;
      }

      id = R.id.image_data_device_language;
      ImageView imageDataDeviceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceLanguage == null) {
        break missingId;
      }

      id = R.id.image_data_device_name;
      ImageView imageDataDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceName == null) {
        break missingId;
      }

      id = R.id.image_data_device_processor;
      ImageView imageDataDeviceProcessor = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceProcessor == null) {
        break missingId;
      }

      id = R.id.image_data_device_sim;
      ImageView imageDataDeviceSim = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceSim == null) {
        break missingId;
      }

      id = R.id.image_data_device_timezone;
      ImageView imageDataDeviceTimezone = ViewBindings.findChildViewById(rootView, id);
      if (imageDataDeviceTimezone == null) {
        break missingId;
      }

      id = R.id.img_view_device_column_accent;
      ImageView imgViewDeviceColumnAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDeviceColumnAccent == null) {
        break missingId;
      }

      id = R.id.text_car_device_data01;
      TextView textCarDeviceData01 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData01 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data02;
      TextView textCarDeviceData02 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData02 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data03;
      TextView textCarDeviceData03 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData03 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data08;
      TextView textCarDeviceData08 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData08 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 21 views were found.
      id = R.id.text_car_device_data09;
      TextView textCarDeviceData09 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData09 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That can happen even
      // after every child was found.
      return new IncludeUnitLeftBinding((LinearLayout) rootView, contentDataDeviceLanguage,
          contentDataDeviceName, contentDataDeviceProcessor, contentDataDeviceSim,
          contentDataDeviceTimezone, frameCarDeviceData01, frameCarDeviceData02,
          frameCarDeviceData03, frameCarDeviceData08, frameCarDeviceData09, imageDataDeviceLanguage,
          imageDataDeviceName, imageDataDeviceProcessor, imageDataDeviceSim, imageDataDeviceTimezone,
          imgViewDeviceColumnAccent, textCarDeviceData01, textCarDeviceData02, textCarDeviceData03,
          textCarDeviceData08, textCarDeviceData09);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
