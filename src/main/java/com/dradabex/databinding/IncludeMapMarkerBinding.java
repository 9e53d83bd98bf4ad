/*
 * Binds the include_map_marker layout: a FrameLayout root and one ImageView child. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or call bind on a view
 * already inflated elsewhere. bind looks the child up by id and throws a NullPointerException
 * naming the id when it is absent.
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

public final class IncludeMapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMapMarker;

  @NonNull
  public final ImageView imageViewMapMarker;

  private IncludeMapMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameMapMarker, @NonNull ImageView imageViewMapMarker) {
    this.rootView = rootView;
    this.frameMapMarker = frameMapMarker;
    this.imageViewMapMarker = imageViewMapMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater apply the parent's layout params without attaching;
    // attachment is done below only on request, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapMarkerBinding bind(@NonNull View rootView) {
    // The root doubles as frameMapMarker, so both fields hold the same object; a non-FrameLayout
    // root throws ClassCastException before any lookup.
    FrameLayout frameMapMarker = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.image_view_map_marker;
      ImageView imageViewMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapMarker == null) {
        break missingId;
      }

      return new IncludeMapMarkerBinding((FrameLayout) rootView, frameMapMarker, imageViewMapMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
