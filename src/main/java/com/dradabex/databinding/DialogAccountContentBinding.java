/*
 * Wraps a dialog content layout whose FrameLayout root contains one included sub-layout, and
 * exposes that sub-layout as a nested IncludeDialogUserBinding. The inflate overloads end in bind,
 * which finds the included view by ID and binds it through IncludeDialogUserBinding.bind. If the
 * ID is absent, bind fails with a NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogAccountContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root. bind takes it from rootView, not by ID.
   */
  @NonNull
  public final FrameLayout frameDialogAccount;

  /**
   * Holds a binding object rather than a view, built from the view found under
   * include_dialog_account.
   */
  @NonNull
  public final IncludeDialogUserBinding includeDialogAccount;

  private DialogAccountContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogAccount, @NonNull IncludeDialogUserBinding includeDialogAccount) {
    this.rootView = rootView;
    this.frameDialogAccount = frameDialogAccount;
    this.includeDialogAccount = includeDialogAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind gets this layout's FrameLayout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_account_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      FrameLayout frameDialogAccount = (FrameLayout) rootView;

      id = R.id.include_dialog_account;
      View includeDialogAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogAccount == null) {
        break missingId;
      }
      // Reached only when the included view exists. The nested bind runs on that view as its root.
      IncludeDialogUserBinding binding_includeDialogAccount = IncludeDialogUserBinding.bind(includeDialogAccount);

      return new DialogAccountContentBinding((FrameLayout) rootView, frameDialogAccount,
          binding_includeDialogAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
