/*
 * Binds the include_option_account_device layout, whose LinearLayout root holds two LinearLayout
 * children exposed as fields. inflate creates the tree and delegates to bind. bind returns an
 * instance only when both children are found by id and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionAccountDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionAccountDelete;

  @NonNull
  public final LinearLayout optionAccountReset;

  /**
   * Instances exist only through bind, and the fields are final, so a binding keeps pointing at
   * the same views.
   */
  private IncludeOptionAccountDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAccountDelete, @NonNull LinearLayout optionAccountReset) {
    this.rootView = rootView;
    this.optionAccountDelete = optionAccountDelete;
    this.optionAccountReset = optionAccountReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionAccountDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionAccountDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the root to parent is the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_option_account_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionAccountDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // option_account_delete is looked up before option_account_reset, so when both are missing
      // the message names option_account_delete.
      id = R.id.option_account_delete;
      LinearLayout optionAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountDelete == null) {
        break missingId;
      }

      id = R.id.option_account_reset;
      LinearLayout optionAccountReset = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new IncludeOptionAccountDeviceBinding((LinearLayout) rootView, optionAccountDelete,
          optionAccountReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
