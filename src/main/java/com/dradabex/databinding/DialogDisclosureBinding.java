/*
 * Gives typed access to the views of the dialog_disclosure layout. The two inflate overloads
 * inflate the layout and route the root through bind. bind casts the root to ConstraintLayout and
 * looks up three required children by id in declaration order; only when all three are found does
 * it call the private constructor. A missing child makes bind throw a NullPointerException that
 * names the first id it could not find.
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

public final class DialogDisclosureBinding implements ViewBinding {
  /**
   * Held twice: here for getRoot and as constraintDialogDisclosure, both set from the same root in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogDisclosure;

  @NonNull
  public final FrameLayout frameDisclosureDialog;

  @NonNull
  public final FrameLayout includeDialogDisclosure;

  @NonNull
  public final LinearLayout linearDisclosureDialog;

  private DialogDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogDisclosure,
      @NonNull FrameLayout frameDisclosureDialog, @NonNull FrameLayout includeDialogDisclosure,
      @NonNull LinearLayout linearDisclosureDialog) {
    this.rootView = rootView;
    this.constraintDialogDisclosure = constraintDialogDisclosure;
    this.frameDisclosureDialog = frameDisclosureDialog;
    this.includeDialogDisclosure = includeDialogDisclosure;
    this.linearDisclosureDialog = linearDisclosureDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout parameters come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the result is always the layout root, which bind
    // expects; addView then attaches it on request and throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclosureBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // A break skips the remaining lookups; e.g. if frame_disclosure_dialog is missing,
    // include_dialog_disclosure and linear_disclosure_dialog are not searched, and the message
    // names frame_disclosure_dialog.
    missingId: {
      ConstraintLayout constraintDialogDisclosure = (ConstraintLayout) rootView;

      id = R.id.frame_disclosure_dialog;
      FrameLayout frameDisclosureDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameDisclosureDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_disclosure;
      FrameLayout includeDialogDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogDisclosure == null) {
        break missingId;
      }

      id = R.id.linear_disclosure_dialog;
      LinearLayout linearDisclosureDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearDisclosureDialog == null) {
        break missingId;
      }

      return new DialogDisclosureBinding((ConstraintLayout) rootView, constraintDialogDisclosure,
          frameDisclosureDialog, includeDialogDisclosure, linearDisclosureDialog);
    }
    // The full resource name, in package:type/entry form, is fetched only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
