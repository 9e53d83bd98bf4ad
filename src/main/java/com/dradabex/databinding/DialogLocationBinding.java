/*
 * Gives typed access to the views of the dialog_location layout. Either inflate method builds the
 * view tree and hands its root to bind. bind finds each required child by ID in a fixed order and
 * calls the private constructor only after all are found; it also works on a tree inflated
 * elsewhere. The root must be a ConstraintLayout, and a missing child aborts with an exception
 * naming its ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout constraintDialogLocation;

  @NonNull
  public final FrameLayout frameLocationDialog;

  @NonNull
  public final FrameLayout includeDialogLocation;

  @NonNull
  public final LinearLayout linearLocationDialog;

  private DialogLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogLocation, @NonNull FrameLayout frameLocationDialog,
      @NonNull FrameLayout includeDialogLocation, @NonNull LinearLayout linearLocationDialog) {
    this.rootView = rootView;
    this.constraintDialogLocation = constraintDialogLocation;
    this.frameLocationDialog = frameLocationDialog;
    this.includeDialogLocation = includeDialogLocation;
    this.linearLocationDialog = linearLocationDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root rather than the parent,
    // while the parent still supplies layout params. Attaching is then done by hand below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first ID not found. For
    // example, if frame_location_dialog is found but include_dialog_location is not, the message
    // names include_dialog_location.
    missingId: {
      ConstraintLayout constraintDialogLocation = (ConstraintLayout) rootView;

      id = R.id.frame_location_dialog;
      FrameLayout frameLocationDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameLocationDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_location;
      FrameLayout includeDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogLocation == null) {
        break missingId;
      }

      id = R.id.linear_location_dialog;
      LinearLayout linearLocationDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearLocationDialog == null) {
        break missingId;
      }

      return new DialogLocationBinding((ConstraintLayout) rootView, constraintDialogLocation,
          frameLocationDialog, includeDialogLocation, linearLocationDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
