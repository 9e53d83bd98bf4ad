/*
 * Wraps R.layout.include_option_install. inflate creates the views, and bind pulls out
 * optionInstallApp and the text view with ID text_option_confirm, the same ID name the confirm
 * layout uses. The private constructor stores them with the root, and getRoot hands that root back
 * for adding to a screen.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionInstallApp;

  @NonNull
  public final TextView textOptionConfirm;

  private IncludeOptionInstallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionInstallApp, @NonNull TextView textOptionConfirm) {
    this.rootView = rootView;
    this.optionInstallApp = optionInstallApp;
    this.textOptionConfirm = textOptionConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root is unattached and the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_install, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionInstallBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw. id then names
    // whichever of the two lookups came back null, checked in order.
    missingId: {
      id = R.id.option_install_app;
      LinearLayout optionInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (optionInstallApp == null) {
        break missingId;
      }

      id = R.id.text_option_confirm;
      TextView textOptionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textOptionConfirm == null) {
        break missingId;
      }

      return new IncludeOptionInstallBinding((LinearLayout) rootView, optionInstallApp,
          textOptionConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
