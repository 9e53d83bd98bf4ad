/*
 * Binds the dialog_base layout into typed fields. Its CoordinatorLayout root contains a
 * LinearLayout sheet root, with separate frames for the drag handle and the content. inflate
 * builds the view tree and passes it to bind. bind resolves each child by id in a fixed order and
 * either returns the holder or throws, naming the first id not found.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContentContainer;

  @NonNull
  public final FrameLayout bottomSheetDragHandleContainer;

  @NonNull
  public final LinearLayout bottomSheetRoot;

  private DialogBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetContentContainer,
      @NonNull FrameLayout bottomSheetDragHandleContainer,
      @NonNull LinearLayout bottomSheetRoot) {
    this.rootView = rootView;
    this.bottomSheetContentContainer = bottomSheetContentContainer;
    this.bottomSheetDragHandleContainer = bottomSheetDragHandleContainer;
    this.bottomSheetRoot = bottomSheetRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by addView below.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break always leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.bottom_sheet_content_container;
      FrameLayout bottomSheetContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_drag_handle_container;
      FrameLayout bottomSheetDragHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDragHandleContainer == null) {
        break missingId;
      }

      // bottomSheetRoot is a descendant of type LinearLayout, not the CoordinatorLayout root, so
      // it needs its own lookup. If it is absent, the message names bottom_sheet_root.
      id = R.id.bottom_sheet_root;
      LinearLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // though all three children were found.
      return new DialogBaseBinding((CoordinatorLayout) rootView, bottomSheetContentContainer,
          bottomSheetDragHandleContainer, bottomSheetRoot);
    }
    // Only reached by a break. The full resource name of the last id tried becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
