/*
 * Binds the include_option_account_photo layout, whose LinearLayout root holds eight FrameLayouts
 * and eight ImageViews numbered 1 to 8, one more ImageView and one LinearLayout. inflate creates
 * the tree and passes it to bind, which looks up all eighteen children by id: the eight frames
 * first, then the eight icons, then the single image and the last LinearLayout. Only when every
 * lookup succeeds does bind build the binding. At the first missing id it stops and throws a
 * NullPointerException with that id's resource name, so a returned instance never has a null child
 * field.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionAccountPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight frames and the eight icons are separate fields rather than arrays, so code that
   * picks one by number has to map each number to its field itself.
   */
  @NonNull
  public final FrameLayout frameAccountColor1;

  @NonNull
  public final FrameLayout frameAccountColor2;

  @NonNull
  public final FrameLayout frameAccountColor3;

  @NonNull
  public final FrameLayout frameAccountColor4;

  @NonNull
  public final FrameLayout frameAccountColor5;

  @NonNull
  public final FrameLayout frameAccountColor6;

  @NonNull
  public final FrameLayout frameAccountColor7;

  @NonNull
  public final FrameLayout frameAccountColor8;

  @NonNull
  public final ImageView iconAccountColor1;

  @NonNull
  public final ImageView iconAccountColor2;

  @NonNull
  public final ImageView iconAccountColor3;

  @NonNull
  public final ImageView iconAccountColor4;

  @NonNull
  public final ImageView iconAccountColor5;

  @NonNull
  public final ImageView iconAccountColor6;

  @NonNull
  public final ImageView iconAccountColor7;

  @NonNull
  public final ImageView iconAccountColor8;

  /**
   * An ImageView apart from the numbered icons, looked up seventeenth in bind.
   */
  @NonNull
  public final ImageView imageAccountPhotoOption;

  /**
   * The only LinearLayout child, and the last of the eighteen lookups in bind.
   */
  @NonNull
  public final LinearLayout linearOptionPhotoUpload;

  /**
   * Nineteen arguments, most of them FrameLayout or ImageView, are matched by position; swapping
   * two same-typed ones compiles but binds the wrong views, so the order must follow the field
   * list.
   */
  private IncludeOptionAccountPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAccountColor1, @NonNull FrameLayout frameAccountColor2,
      @NonNull FrameLayout frameAccountColor3, @NonNull FrameLayout frameAccountColor4,
      @NonNull FrameLayout frameAccountColor5, @NonNull FrameLayout frameAccountColor6,
      @NonNull FrameLayout frameAccountColor7, @NonNull FrameLayout frameAccountColor8,
      @NonNull ImageView iconAccountColor1, @NonNull ImageView iconAccountColor2,
      @NonNull ImageView iconAccountColor3, @NonNull ImageView iconAccountColor4,
      @NonNull ImageView iconAccountColor5, @NonNull ImageView iconAccountColor6,
      @NonNull ImageView iconAccountColor7, @NonNull ImageView iconAccountColor8,
      @NonNull ImageView imageAccountPhotoOption, @NonNull LinearLayout linearOptionPhotoUpload) {
    this.rootView = rootView;
    this.frameAccountColor1 = frameAccountColor1;
    this.frameAccountColor2 = frameAccountColor2;
    this.frameAccountColor3 = frameAccountColor3;
    this.frameAccountColor4 = frameAccountColor4;
    this.frameAccountColor5 = frameAccountColor5;
    this.frameAccountColor6 = frameAccountColor6;
    this.frameAccountColor7 = frameAccountColor7;
    this.frameAccountColor8 = frameAccountColor8;
    this.iconAccountColor1 = iconAccountColor1;
    this.iconAccountColor2 = iconAccountColor2;
    this.iconAccountColor3 = iconAccountColor3;
    this.iconAccountColor4 = iconAccountColor4;
    this.iconAccountColor5 = iconAccountColor5;
    this.iconAccountColor6 = iconAccountColor6;
    this.iconAccountColor7 = iconAccountColor7;
    this.iconAccountColor8 = iconAccountColor8;
    this.imageAccountPhotoOption = imageAccountPhotoOption;
    this.linearOptionPhotoUpload = linearOptionPhotoUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionAccountPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionAccountPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent, if present, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.include_option_account_photo, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionAccountPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // Frames 1 to 8 are checked in ascending order, then icons 1 to 8. With
      // frame_account_color_5 and icon_account_color_2 both missing, the error names
      // frame_account_color_5, the fifth lookup, while icon_account_color_2 is the tenth and is
      // never reached.
      id = R.id.frame_account_color_1;
      FrameLayout frameAccountColor1 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor1 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_2;
      FrameLayout frameAccountColor2 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor2 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_3;
      FrameLayout frameAccountColor3 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor3 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_4;
      FrameLayout frameAccountColor4 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor4 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_5;
      FrameLayout frameAccountColor5 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor5 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_6;
      FrameLayout frameAccountColor6 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor6 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_7;
      FrameLayout frameAccountColor7 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor7 == null) {
        break missingId;
      }

      id = R.id.frame_account_color_8;
      FrameLayout frameAccountColor8 = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor8 == null) {
        break missingId;
      }

      // Icons are reached only after all eight frames have been found.
      id = R.id.icon_account_color_1;
      // findChildViewById searches below rootView, so a view carrying this id elsewhere in the
      // window does not count.
      ImageView iconAccountColor1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor1 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_2;
      ImageView iconAccountColor2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor2 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_3;
      ImageView iconAccountColor3 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor3 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_4;
      ImageView iconAccountColor4 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor4 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_5;
      ImageView iconAccountColor5 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor5 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_6;
      ImageView iconAccountColor6 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor6 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_7;
      ImageView iconAccountColor7 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor7 == null) {
        break missingId;
      }

      id = R.id.icon_account_color_8;
      ImageView iconAccountColor8 = ViewBindings.findChildViewById(rootView, id);
      if (iconAccountColor8 == null) {
        break missingId;
      }

      // Declared as ImageView; a view of another type under this id would make this assignment
      // throw a ClassCastException.
      id = R.id.image_account_photo_option;
      ImageView imageAccountPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountPhotoOption == null) {
        break missingId;
      }

      // As the eighteenth lookup, a missing linear_option_photo_upload is reported only when the
      // seventeen views before it are all present.
      id = R.id.linear_option_photo_upload;
      LinearLayout linearOptionPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearOptionPhotoUpload == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws a ClassCastException, even with
      // every child found.
      return new IncludeOptionAccountPhotoBinding((LinearLayout) rootView, frameAccountColor1,
          frameAccountColor2, frameAccountColor3, frameAccountColor4, frameAccountColor5,
          frameAccountColor6, frameAccountColor7, frameAccountColor8, iconAccountColor1,
          iconAccountColor2, iconAccountColor3, iconAccountColor4, iconAccountColor5,
          iconAccountColor6, iconAccountColor7, iconAccountColor8, imageAccountPhotoOption,
          linearOptionPhotoUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
