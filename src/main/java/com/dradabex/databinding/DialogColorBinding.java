/*
 * Binds the dialog_color layout: four SeekBars, a preview frame, a text field and apply and cancel
 * buttons, all under a RelativeLayout root. bind resolves the eight children by id in declaration
 * order. It stops at the first absent one and throws with that id's name. The root is exposed
 * twice, through getRoot and as relativeDialogColorPicker. The holder keeps only view references;
 * it sets no listeners and stores no color value.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class DialogColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonColorApply;

  @NonNull
  public final MaterialButton buttonColorCancel;

  @NonNull
  public final SeekBar colorA;

  @NonNull
  public final SeekBar colorB;

  @NonNull
  public final SeekBar colorG;

  @NonNull
  public final SeekBar colorR;

  @NonNull
  public final FrameLayout frameColorPreview;

  @NonNull
  public final RelativeLayout relativeDialogColorPicker;

  @NonNull
  public final EditText strColor;

  private DialogColorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonColorApply, @NonNull MaterialButton buttonColorCancel,
      @NonNull SeekBar colorA, @NonNull SeekBar colorB, @NonNull SeekBar colorG,
      @NonNull SeekBar colorR, @NonNull FrameLayout frameColorPreview,
      @NonNull RelativeLayout relativeDialogColorPicker, @NonNull EditText strColor) {
    this.rootView = rootView;
    this.buttonColorApply = buttonColorApply;
    this.buttonColorCancel = buttonColorCancel;
    this.colorA = colorA;
    this.colorB = colorB;
    this.colorG = colorG;
    this.colorR = colorR;
    this.frameColorPreview = frameColorPreview;
    this.relativeDialogColorPicker = relativeDialogColorPicker;
    this.strColor = strColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView below means attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order affects only the error. With colorA and strColor both absent, the message names
    // colorA, because its check comes first and breaks out.
    missingId: {
      id = R.id.button_color_apply;
      MaterialButton buttonColorApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorApply == null) {
        break missingId;
      }

      id = R.id.button_color_cancel;
      MaterialButton buttonColorCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorCancel == null) {
        break missingId;
      }

      // Each bar is a separate lookup by its own id. Swapping two of these ids in the layout would
      // swap the fields without any error here.
      id = R.id.colorA;
      SeekBar colorA = ViewBindings.findChildViewById(rootView, id);
      if (colorA == null) {
        break missingId;
      }

      id = R.id.colorB;
      SeekBar colorB = ViewBindings.findChildViewById(rootView, id);
      if (colorB == null) {
        break missingId;
      }

      id = R.id.colorG;
      SeekBar colorG = ViewBindings.findChildViewById(rootView, id);
      if (colorG == null) {
        break missingId;
      }

      id = R.id.colorR;
      SeekBar colorR = ViewBindings.findChildViewById(rootView, id);
      if (colorR == null) {
        break missingId;
      }

      id = R.id.frame_color_preview;
      FrameLayout frameColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (frameColorPreview == null) {
        break missingId;
      }

      // Not a lookup: this is the same object as rootView, cast in place. id is not reassigned, so
      // a later missing strColor still reports its own id. A root of another type throws
      // ClassCastException.
      RelativeLayout relativeDialogColorPicker = (RelativeLayout) rootView;

      id = R.id.strColor;
      EditText strColor = ViewBindings.findChildViewById(rootView, id);
      if (strColor == null) {
        break missingId;
      }

      // All eight child lookups succeeded by this point, so every field is non-null as annotated.
      return new DialogColorBinding((RelativeLayout) rootView, buttonColorApply, buttonColorCancel,
          colorA, colorB, colorG, colorR, frameColorPreview, relativeDialogColorPicker, strColor);
    }
    // Reached only by a break. getResourceName expands the id that failed into its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
