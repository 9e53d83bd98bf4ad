/*
 * Binds R.layout.include_option_log, whose root LinearLayout must contain a child with ID
 * option_log_delete. inflate and bind both end in the private constructor, and bind throws
 * NullPointerException naming that ID when the child is missing.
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

public final class IncludeOptionLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionLogDelete;

  private IncludeOptionLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionLogDelete) {
    this.rootView = rootView;
    this.optionLogDelete = optionLogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_log, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionLogBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, id can only be R.id.option_log_delete when the block is left,
    // so every failure message names that view.
    missingId: {
      id = R.id.option_log_delete;
      LinearLayout optionLogDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionLogDelete == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new IncludeOptionLogBinding((LinearLayout) rootView, optionLogDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
