/*
 * Binds the include_bar_fab layout, whose FrameLayout root doubles as frameFab, to typed
 * references for its content frame and icon. inflate loads the layout and passes the root to bind,
 * which requires both children and throws, naming the first one absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeBarFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFab;

  @NonNull
  public final FrameLayout frameFabContent;

  @NonNull
  public final ImageView imageViewFab;

  private IncludeBarFabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameFab,
      @NonNull FrameLayout frameFabContent, @NonNull ImageView imageViewFab) {
    this.rootView = rootView;
    this.frameFab = frameFab;
    this.frameFabContent = frameFabContent;
    this.imageViewFab = imageViewFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater uses parent only for layout params. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_bar_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarFabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // frameFab is the root itself, so this cast throws ClassCastException before any lookup if
      // the layout root is not a FrameLayout.
      FrameLayout frameFab = (FrameLayout) rootView;

      id = R.id.frame_fab_content;
      FrameLayout frameFabContent = ViewBindings.findChildViewById(rootView, id);
      if (frameFabContent == null) {
        break missingId;
      }

      id = R.id.image_view_fab;
      ImageView imageViewFab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFab == null) {
        break missingId;
      }

      // The root is cast again for the private field and is the same object as frameFab.
      return new IncludeBarFabBinding((FrameLayout) rootView, frameFab, frameFabContent,
          imageViewFab);
    }
    // Reached only through a break. If both children are missing, id holds frame_fab_content,
    // because that view is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
