/*
 * Binds dialog_history_content, a FrameLayout root wrapping one included layout. The included view
 * is handed to IncludeDialogLogsBinding so its children are reached through a nested binding. bind
 * fails on a missing include, a non-FrameLayout root, or an exception from the nested bind.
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

public final class DialogHistoryContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogHistory;

  @NonNull
  public final IncludeDialogLogsBinding includeDialogHistory;

  private DialogHistoryContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogHistory,
      @NonNull IncludeDialogLogsBinding includeDialogHistory) {
    this.rootView = rootView;
    this.frameDialogHistory = frameDialogHistory;
    this.includeDialogHistory = includeDialogHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching is done by addView below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast, not searched, because findChildViewById skips the starting view.
      // frameDialogHistory is therefore the same object getRoot returns.
      FrameLayout frameDialogHistory = (FrameLayout) rootView;

      // This is the only lookup; if the include is absent, the message names
      // include_dialog_history.
      id = R.id.include_dialog_history;
      View includeDialogHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogHistory == null) {
        break missingId;
      }
      // Exceptions from binding the included view propagate out of this method unchanged.
      IncludeDialogLogsBinding binding_includeDialogHistory = IncludeDialogLogsBinding.bind(includeDialogHistory);

      return new DialogHistoryContentBinding((FrameLayout) rootView, frameDialogHistory,
          binding_includeDialogHistory);
    }
    // Reached only when the include was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
