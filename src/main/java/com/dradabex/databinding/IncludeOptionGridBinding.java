/*
 * Turns R.layout.include_option_grid into a ViewBinding holding the root and three LinearLayout
 * children: optionAppHide, optionAppShow and optionAppUninstall. inflate builds the tree and calls
 * bind, which resolves each child by ID in that order. bind only constructs the binding when all
 * three resolve, so an instance never holds a null field.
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

public final class IncludeOptionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionAppHide;

  @NonNull
  public final LinearLayout optionAppShow;

  @NonNull
  public final LinearLayout optionAppUninstall;

  private IncludeOptionGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAppHide, @NonNull LinearLayout optionAppShow,
      @NonNull LinearLayout optionAppUninstall) {
    this.rootView = rootView;
    this.optionAppHide = optionAppHide;
    this.optionAppShow = optionAppShow;
    this.optionAppUninstall = optionAppUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is handed to the inflater only for layout params. attachToRoot is applied by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_option_grid, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionGridBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, a failure at the third leaves id equal to R.id.option_app_uninstall. The
    // exception then reports that name even though the first two views were found.
    missingId: {
      id = R.id.option_app_hide;
      LinearLayout optionAppHide = ViewBindings.findChildViewById(rootView, id);
      if (optionAppHide == null) {
        break missingId;
      }

      id = R.id.option_app_show;
      LinearLayout optionAppShow = ViewBindings.findChildViewById(rootView, id);
      if (optionAppShow == null) {
        break missingId;
      }

      id = R.id.option_app_uninstall;
      LinearLayout optionAppUninstall = ViewBindings.findChildViewById(rootView, id);
      if (optionAppUninstall == null) {
        break missingId;
      }

      return new IncludeOptionGridBinding((LinearLayout) rootView, optionAppHide, optionAppShow,
          optionAppUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
