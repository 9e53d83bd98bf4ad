/*
 * Wraps the views of the include_device_left layout in a holder that exposes each required child
 * as a typed final field. Both inflate overloads create the layout and pass its root to bind,
 * which is the only caller of the private constructor. bind looks up every child id under that
 * root and either builds the holder or throws, naming the first id it could not find. getRoot
 * returns that same root as a LinearLayout. The fields are set once and never looked up again, so
 * views added or replaced later in the hierarchy are not reflected here.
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
 * Holds the frameCarDeviceData and textCarDeviceData numbers 01, 02, 03, 08 and 09. Numbers 04 to
 * 07 are in IncludeDeviceRightBinding, so code that walks the whole numbered series needs both
 * bindings.
 */
public final class IncludeDeviceLeftBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five contentDataDevice frames are looked up first in bind. Like every field here, they are
   * non-null only because bind refuses to build the holder when any lookup returns null.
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
   * The frames are paired by number with the textCarDeviceData views below. Both are looked up
   * separately, so one can be found while the other is missing.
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

  /**
   * The image views take up the middle of bind's lookup order, after all the frames and before all
   * the text views.
   */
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

  @NonNull
  public final ImageView imgViewDeviceColumnAccent;

  /**
   * These are the last lookups in bind, so a layout missing several ids reports one of these only
   * when everything above was found.
   */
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
   * The argument order must match the call in bind exactly. Many parameters share a type, so a
   * swapped pair would still compile and bind the wrong view to a field. The constructor only
   * stores references and performs no checks of its own.
   */
  private IncludeDeviceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataDeviceLanguage, @NonNull FrameLayout contentDataDeviceName,
      @NonNull FrameLayout contentDataDeviceProcessor, @NonNull FrameLayout contentDataDeviceSim,
      @NonNull FrameLayout contentDataDeviceTimezone, @NonNull FrameLayout frameCarDeviceData01,
      @NonNull FrameLayout frameCarDeviceData02, @NonNull FrameLayout frameCarDeviceData03,
      @NonNull FrameLayout frameCarDeviceData08, @NonNull FrameLayout frameCarDeviceData09,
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
   * Returns the layout's own root, not any parent passed to inflate, even when attachToParent was
   * true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done below, because an attaching inflate would return the parent rather
    // than the layout root that bind expects.
    View root = inflater.inflate(R.layout.include_device_left, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so a bind that throws still leaves it inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeviceLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported after the block.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, which skips the
    // return. The only way out of the block on success is the return.
    missingId: {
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

      id = R.id.frame_car_device_data_01;
      FrameLayout frameCarDeviceData01 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData01 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_02;
      FrameLayout frameCarDeviceData02 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData02 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_03;
      FrameLayout frameCarDeviceData03 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData03 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_08;
      FrameLayout frameCarDeviceData08 = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDeviceData08 == null) {
        break missingId;
      }

      id = R.id.frame_car_device_data_09;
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

      id = R.id.text_car_device_data_01;
      TextView textCarDeviceData01 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData01 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_02;
      TextView textCarDeviceData02 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData02 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_03;
      TextView textCarDeviceData03 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData03 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_08;
      TextView textCarDeviceData08 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData08 == null) {
        break missingId;
      }

      id = R.id.text_car_device_data_09;
      TextView textCarDeviceData09 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDeviceData09 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all lookups succeed, so a missing child is reported ahead of a wrong root type.
      return new IncludeDeviceLeftBinding((LinearLayout) rootView, contentDataDeviceLanguage,
          contentDataDeviceName, contentDataDeviceProcessor, contentDataDeviceSim,
          contentDataDeviceTimezone, frameCarDeviceData01, frameCarDeviceData02, frameCarDeviceData03,
          frameCarDeviceData08, frameCarDeviceData09, imageDataDeviceLanguage, imageDataDeviceName,
          imageDataDeviceProcessor, imageDataDeviceSim, imageDataDeviceTimezone,
          imgViewDeviceColumnAccent, textCarDeviceData01, textCarDeviceData02, textCarDeviceData03,
          textCarDeviceData08, textCarDeviceData09);
    }
    // Reached only through break. getResourceName turns the int id into its full resource name;
    // for example, a missing image_data_device_sim gives a message ending in
    // id/image_data_device_sim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
