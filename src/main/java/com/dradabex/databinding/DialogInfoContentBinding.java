/*
 * Binds dialog_info_content, whose FrameLayout root wraps one included layout. That included view
 * is handed to IncludeDialogInfoBinding, exposing its children through a nested binding. bind
 * throws on a missing include, a non-FrameLayout root, or an exception from the nested bind.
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

public final class DialogInfoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogInfo;

  @NonNull
  public final IncludeDialogInfoBinding includeDialogInfo;

  private DialogInfoContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogInfo, @NonNull IncludeDialogInfoBinding includeDialogInfo) {
    this.rootView = rootView;
    this.frameDialogInfo = frameDialogInfo;
    this.includeDialogInfo = includeDialogInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // frameDialogInfo is the root cast in place, not a searched child, so it and getRoot are the
      // same object.
      FrameLayout frameDialogInfo = (FrameLayout) rootView;

      // This is the only lookup here; if the include is absent, the message names
      // include_dialog_info.
      id = R.id.include_dialog_info;
      View includeDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogInfo == null) {
        break missingId;
      }
      // Exceptions thrown while binding the included view propagate unchanged.
      IncludeDialogInfoBinding binding_includeDialogInfo = IncludeDialogInfoBinding.bind(includeDialogInfo);

      return new DialogInfoContentBinding((FrameLayout) rootView, frameDialogInfo,
          binding_includeDialogInfo);
    }
    // id still holds the include's id when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
