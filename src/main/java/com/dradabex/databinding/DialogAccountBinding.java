/*
 * Gives typed access to the views of the dialog_account layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind casts the root, finds three required children by id in a
 * fixed order and hands them, with the root, to the private constructor. A binding is built only
 * when every child is found; otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class DialogAccountBinding implements ViewBinding {
  /**
   * Same object as constraintDialogAccount, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogAccount;

  @NonNull
  public final FrameLayout frameAccountDialog;

  @NonNull
  public final FrameLayout includeDialogAccount;

  @NonNull
  public final LinearLayout linearAccountDialog;

  private DialogAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogAccount,
      @NonNull FrameLayout frameAccountDialog, @NonNull FrameLayout includeDialogAccount,
      @NonNull LinearLayout linearAccountDialog) {
    this.rootView = rootView;
    this.constraintDialogAccount = constraintDialogAccount;
    this.frameAccountDialog = frameAccountDialog;
    this.includeDialogAccount = includeDialogAccount;
    this.linearAccountDialog = linearAccountDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // and the view is added below instead; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id holds the last id searched, so a break reports the first missing view; e.g. if
    // include_dialog_account is absent, linear_account_dialog is never looked up.
    missingId: {
      ConstraintLayout constraintDialogAccount = (ConstraintLayout) rootView;

      id = R.id.frame_account_dialog;
      FrameLayout frameAccountDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountDialog == null) {
        break missingId;
      }

      id = R.id.include_dialog_account;
      FrameLayout includeDialogAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogAccount == null) {
        break missingId;
      }

      id = R.id.linear_account_dialog;
      LinearLayout linearAccountDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountDialog == null) {
        break missingId;
      }

      return new DialogAccountBinding((ConstraintLayout) rootView, constraintDialogAccount,
          frameAccountDialog, includeDialogAccount, linearAccountDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
