/*
 * Gives typed access to the views of the dialog_home layout. inflate turns the layout into a view
 * tree and hands its root to bind. bind casts the root, finds three required children by id in
 * order and passes them to the private constructor. If any is missing, bind throws a
 * NullPointerException naming the first missing id, and no binding is created.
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

public final class DialogHomeBinding implements ViewBinding {
  /**
   * Also exposed as constraintDialogHome; bind sets both from one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogHome;

  @NonNull
  public final FrameLayout frameHomeDialog;

  @NonNull
  public final FrameLayout includeDialogHome;

  @NonNull
  public final LinearLayout linearHomeDialog;

  private DialogHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogHome, @NonNull FrameLayout frameHomeDialog,
      @NonNull FrameLayout includeDialogHome, @NonNull LinearLayout linearHomeDialog) {
    this.rootView = rootView;
    this.constraintDialogHome = constraintDialogHome;
    this.frameHomeDialog = frameHomeDialog;
    this.includeDialogHome = includeDialogHome;
    this.linearHomeDialog = linearHomeDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the view detached and its root layout parameters unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because attach is false; addView attaches it
    // when asked, and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id records the current lookup, so a break names that view; e.g. a missing frame_home_dialog
    // stops the search before include_dialog_home is tried.
    missingId: {
      ConstraintLayout constraintDialogHome = (ConstraintLayout) rootView;

      id = R.id.frame_home_dialog;
      FrameLayout frameHomeDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_home;
      FrameLayout includeDialogHome = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogHome == null) {
        break missingId;
      }

      id = R.id.linear_home_dialog;
      LinearLayout linearHomeDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearHomeDialog == null) {
        break missingId;
      }

      return new DialogHomeBinding((ConstraintLayout) rootView, constraintDialogHome,
          frameHomeDialog, includeDialogHome, linearHomeDialog);
    }
    // getResourceName gives the package:type/entry form, so the message ends with id/ and the
    // missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
