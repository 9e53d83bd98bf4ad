/*
 * Gives typed access to the views of the dialog_info layout. The inflate overloads inflate the
 * layout and delegate to bind. bind casts the root to ConstraintLayout, looks up three required
 * children by id one by one and constructs the binding once all are found. The first child that
 * cannot be found is reported by a NullPointerException carrying its resource name.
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

public final class DialogInfoBinding implements ViewBinding {
  /**
   * Shares its object with constraintDialogInfo; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogInfo;

  @NonNull
  public final FrameLayout frameInfoDialog;

  @NonNull
  public final FrameLayout includeDialogInfo;

  @NonNull
  public final LinearLayout linearInfoDialog;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogInfo, @NonNull FrameLayout frameInfoDialog,
      @NonNull FrameLayout includeDialogInfo, @NonNull LinearLayout linearInfoDialog) {
    this.rootView = rootView;
    this.constraintDialogInfo = constraintDialogInfo;
    this.frameInfoDialog = frameInfoDialog;
    this.includeDialogInfo = includeDialogInfo;
    this.linearInfoDialog = linearInfoDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor laid out with a parent's parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind always receives the layout root; addView attaches it on request
    // and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup stores its id first, so after a break id names the view that was null; e.g. a
    // missing linear_info_dialog is reported by that name.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout constraintDialogInfo = (ConstraintLayout) rootView;

      id = R.id.frame_info_dialog;
      FrameLayout frameInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_info;
      FrameLayout includeDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogInfo == null) {
        break missingId;
      }

      id = R.id.linear_info_dialog;
      LinearLayout linearInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoDialog == null) {
        break missingId;
      }

      return new DialogInfoBinding((ConstraintLayout) rootView, constraintDialogInfo,
          frameInfoDialog, includeDialogInfo, linearInfoDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
