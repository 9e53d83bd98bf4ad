/*
 * Wraps the dialog_map_content layout, whose root is a FrameLayout, and gives typed access to its
 * views. Both inflate overloads build the view tree and pass it to bind. bind checks that the
 * nested include_dialog_map view exists, binds it through IncludeDialogMapBinding, and stores the
 * results in final fields. A missing child stops binding with a NullPointerException that names
 * the id.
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

public final class DialogMapContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogMap;

  @NonNull
  public final IncludeDialogMapBinding includeDialogMap;

  private DialogMapContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogMap, @NonNull IncludeDialogMapBinding includeDialogMap) {
    this.rootView = rootView;
    // frameDialogMap and rootView hold the same FrameLayout, because bind passes the root for
    // both.
    this.frameDialogMap = frameDialogMap;
    this.includeDialogMap = includeDialogMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so adding happens only below. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_map_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the frame, so a root that is not a FrameLayout fails this cast before
      // any lookup.
      FrameLayout frameDialogMap = (FrameLayout) rootView;

      id = R.id.include_dialog_map;
      View includeDialogMap = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogMap == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here unchanged, because nothing catches
      // it.
      IncludeDialogMapBinding binding_includeDialogMap = IncludeDialogMapBinding.bind(includeDialogMap);

      return new DialogMapContentBinding((FrameLayout) rootView, frameDialogMap,
          binding_includeDialogMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
