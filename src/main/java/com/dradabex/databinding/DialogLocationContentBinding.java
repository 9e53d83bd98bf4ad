/*
 * Binds dialog_location_content, a FrameLayout root wrapping a single included layout. The
 * included view is handed to IncludeDialogLocationBinding, so its children are reached through a
 * nested binding. bind fails on a missing include, a root that is not a FrameLayout, or an
 * exception from the nested bind.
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

public final class DialogLocationContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogLocation;

  @NonNull
  public final IncludeDialogLocationBinding includeDialogLocation;

  private DialogLocationContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogLocation,
      @NonNull IncludeDialogLocationBinding includeDialogLocation) {
    this.rootView = rootView;
    this.frameDialogLocation = frameDialogLocation;
    this.includeDialogLocation = includeDialogLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById skips the starting view. A
      // non-FrameLayout root throws ClassCastException.
      FrameLayout frameDialogLocation = (FrameLayout) rootView;

      // This is the single required child; its absence makes the message name
      // include_dialog_location.
      id = R.id.include_dialog_location;
      View includeDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogLocation == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before a holder is built.
      IncludeDialogLocationBinding binding_includeDialogLocation = IncludeDialogLocationBinding.bind(includeDialogLocation);

      return new DialogLocationContentBinding((FrameLayout) rootView, frameDialogLocation,
          binding_includeDialogLocation);
    }
    // Reached only through the break. getResourceName expands the include's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
