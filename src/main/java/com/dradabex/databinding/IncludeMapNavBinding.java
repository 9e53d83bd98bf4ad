/*
 * Binds the include_map_nav layout: a FrameLayout root with two ImageView children. inflate
 * creates the tree and passes its root to bind, which finds both children by id in order and
 * builds the binding only when both are present; otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class IncludeMapNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMapNav;

  @NonNull
  public final ImageView imageViewMapMarkerMove;

  @NonNull
  public final ImageView imageViewMapMarkerStop;

  private IncludeMapNavBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMapNav,
      @NonNull ImageView imageViewMapMarkerMove, @NonNull ImageView imageViewMapMarkerStop) {
    this.rootView = rootView;
    this.frameMapNav = frameMapNav;
    this.imageViewMapMarkerMove = imageViewMapMarkerMove;
    this.imageViewMapMarkerStop = imageViewMapMarkerStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root takes the parent's layout params without being attached;
    // the next lines attach it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_map_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapNavBinding bind(@NonNull View rootView) {
    // frameMapNav is the root itself, so it and getRoot return the same object; a non-FrameLayout
    // root fails with ClassCastException before any child lookup.
    FrameLayout frameMapNav = (FrameLayout) rootView;

    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, the message names the child
      // that failed; move is checked before stop.
      id = R.id.image_view_map_marker_move;
      ImageView imageViewMapMarkerMove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapMarkerMove == null) {
        break missingId;
      }

      id = R.id.image_view_map_marker_stop;
      ImageView imageViewMapMarkerStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapMarkerStop == null) {
        break missingId;
      }

      return new IncludeMapNavBinding((FrameLayout) rootView, frameMapNav, imageViewMapMarkerMove,
          imageViewMapMarkerStop);
    }
    // getResourceName converts the stored id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
