/*
 * Gives typed access to the views of the dialog_history layout. Both inflate overloads end in
 * bind, which casts the root and locates three required children by id in a fixed order before
 * calling the private constructor. A child that cannot be found ends the lookups at once, and bind
 * throws a NullPointerException with that child's full resource name, so a binding exists only
 * when every listed view was present.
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

public final class DialogHistoryBinding implements ViewBinding {
  /**
   * Same view as constraintDialogHistory; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogHistory;

  @NonNull
  public final FrameLayout frameHistoryDialog;

  @NonNull
  public final FrameLayout includeDialogHistory;

  @NonNull
  public final LinearLayout linearHistoryDialog;

  private DialogHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogHistory,
      @NonNull FrameLayout frameHistoryDialog, @NonNull FrameLayout includeDialogHistory,
      @NonNull LinearLayout linearHistoryDialog) {
    this.rootView = rootView;
    this.constraintDialogHistory = constraintDialogHistory;
    this.frameHistoryDialog = frameHistoryDialog;
    this.includeDialogHistory = includeDialogHistory;
    this.linearHistoryDialog = linearHistoryDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller is responsible for putting the root into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind sees the layout root; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // e.g. if include_dialog_history is null, id still holds it at the break, so it is reported
    // and linear_history_dialog is never searched.
    missingId: {
      ConstraintLayout constraintDialogHistory = (ConstraintLayout) rootView;

      id = R.id.frame_history_dialog;
      // Searches the views below rootView, not rootView itself; null means no such view.
      FrameLayout frameHistoryDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameHistoryDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_history;
      FrameLayout includeDialogHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogHistory == null) {
        break missingId;
      }

      id = R.id.linear_history_dialog;
      LinearLayout linearHistoryDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryDialog == null) {
        break missingId;
      }

      return new DialogHistoryBinding((ConstraintLayout) rootView, constraintDialogHistory,
          frameHistoryDialog, includeDialogHistory, linearHistoryDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
