/*
 * Binds R.layout.include_option_places, whose root must be a LinearLayout containing a child with
 * ID option_nav_list_delete. inflate produces the views and calls bind, which stores the child in
 * optionNavListDelete or throws NullPointerException naming that ID.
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

public final class IncludeOptionPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionNavListDelete;

  private IncludeOptionPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionNavListDelete) {
    this.rootView = rootView;
    this.optionNavListDelete = optionNavListDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params for the root and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_places, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionPlacesBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only: on null, the break skips the return, and id, still
    // R.id.option_nav_list_delete, is turned into its resource name for the exception.
    missingId: {
      id = R.id.option_nav_list_delete;
      LinearLayout optionNavListDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionNavListDelete == null) {
        break missingId;
      }

      return new IncludeOptionPlacesBinding((LinearLayout) rootView, optionNavListDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
