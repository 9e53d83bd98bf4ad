/*
 * Wraps R.layout.include_option_logs in a binding with one child, optionHistoryDelete, besides the
 * root. inflate produces the view tree, bind checks that the child exists and stores it, and
 * getRoot returns the LinearLayout that was bound.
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

public final class IncludeOptionLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionHistoryDelete;

  private IncludeOptionLogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionHistoryDelete) {
    this.rootView = rootView;
    this.optionHistoryDelete = optionHistoryDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_logs, parent, false);
    // Attaching is done by hand after inflation instead of by the inflater, so the root is added
    // once and only when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionLogsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below, so a binding is only created when
    // optionHistoryDelete was found.
    missingId: {
      id = R.id.option_history_delete;
      LinearLayout optionHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionHistoryDelete == null) {
        break missingId;
      }

      return new IncludeOptionLogsBinding((LinearLayout) rootView, optionHistoryDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
