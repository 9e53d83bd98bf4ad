/*
 * Binds the include_map_accuracy layout, a FrameLayout root holding one ImageView, to a final
 * field. Both inflate overloads pass the tree to bind. bind calls the private constructor if the
 * ImageView is found and throws a NullPointerException naming its id if not.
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

public final class IncludeMapAccuracyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewMapMarkerAccuracy;

  private IncludeMapAccuracyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewMapMarkerAccuracy) {
    this.rootView = rootView;
    this.imageViewMapMarkerAccuracy = imageViewMapMarkerAccuracy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.include_map_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapAccuracyBinding bind(@NonNull View rootView) {
    // Holds the id that failed so the exception can name it. With a single lookup, that is always
    // image_view_map_marker_accuracy.
    int id;
    missingId: {
      id = R.id.image_view_map_marker_accuracy;
      ImageView imageViewMapMarkerAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapMarkerAccuracy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new IncludeMapAccuracyBinding((FrameLayout) rootView, imageViewMapMarkerAccuracy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
