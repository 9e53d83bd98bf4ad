/*
 * Gives typed access to the views of the dialog_connection layout. Callers get a binding from
 * inflate, which inflates the layout and calls bind, or call bind directly on an existing root.
 * bind casts the root to ConstraintLayout, resolves three required children by id one after
 * another and constructs the binding. The first unresolved id ends the search and is reported
 * through a NullPointerException.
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

public final class DialogConnectionBinding implements ViewBinding {
  /**
   * Same instance as constraintDialogConnection; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogConnection;

  @NonNull
  public final FrameLayout frameConnectionDialog;

  @NonNull
  public final FrameLayout frameDialogNetwork;

  @NonNull
  public final LinearLayout linearConnectionDialog;

  private DialogConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogConnection,
      @NonNull FrameLayout frameConnectionDialog, @NonNull FrameLayout frameDialogNetwork,
      @NonNull LinearLayout linearConnectionDialog) {
    this.rootView = rootView;
    this.constraintDialogConnection = constraintDialogConnection;
    this.frameConnectionDialog = frameConnectionDialog;
    this.frameDialogNetwork = frameDialogNetwork;
    this.linearConnectionDialog = linearConnectionDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id tracks the current lookup; e.g. if frame_dialog_network is null, the block breaks there
    // and the message names frame_dialog_network.
    missingId: {
      // A root that is not a ConstraintLayout makes bind throw ClassCastException before any child
      // is searched.
      ConstraintLayout constraintDialogConnection = (ConstraintLayout) rootView;

      id = R.id.frame_connection_dialog;
      FrameLayout frameConnectionDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameConnectionDialog == null) {
        break missingId;
      }

      id = R.id.frame_dialog_network;
      FrameLayout frameDialogNetwork = ViewBindings.findChildViewById(rootView, id);
      if (frameDialogNetwork == null) {
        break missingId;
      }

      id = R.id.linear_connection_dialog;
      LinearLayout linearConnectionDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearConnectionDialog == null) {
        break missingId;
      }

      return new DialogConnectionBinding((ConstraintLayout) rootView, constraintDialogConnection,
          frameConnectionDialog, frameDialogNetwork, linearConnectionDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
