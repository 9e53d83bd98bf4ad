/*
 * Binds dialog_home_content, a FrameLayout root wrapping one included layout. The included view is
 * passed to IncludeDialogHomeBinding so callers reach its children through a nested binding. bind
 * throws when the include is absent, when the root is not a FrameLayout, or when the nested bind
 * throws.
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

public final class DialogHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogHome;

  @NonNull
  public final IncludeDialogHomeBinding includeDialogHome;

  private DialogHomeContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogHome, @NonNull IncludeDialogHomeBinding includeDialogHome) {
    this.rootView = rootView;
    this.frameDialogHome = frameDialogHome;
    this.includeDialogHome = includeDialogHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is manual below. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // frameDialogHome aliases the root, since findChildViewById does not match the view it
      // starts from. A root of another type throws ClassCastException.
      FrameLayout frameDialogHome = (FrameLayout) rootView;

      // This is the single required child, so any missing-view error names include_dialog_home.
      id = R.id.include_dialog_home;
      View includeDialogHome = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogHome == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates before the holder exists.
      IncludeDialogHomeBinding binding_includeDialogHome = IncludeDialogHomeBinding.bind(includeDialogHome);

      return new DialogHomeContentBinding((FrameLayout) rootView, frameDialogHome,
          binding_includeDialogHome);
    }
    // Reached only by the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
