/*
 * Binds the include_map_location layout, whose root is a CardView, to five fields: the root again
 * as cardOptionMyLocation, two FrameLayouts and two ImageViews. Either inflate overload inflates
 * the layout and calls bind. bind casts the root, resolves the four children by id in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind obtains it by cast, not by id lookup.
   */
  @NonNull
  public final CardView cardOptionMyLocation;

  @NonNull
  public final FrameLayout frameOptionGps;

  @NonNull
  public final FrameLayout frameOptionLocation;

  @NonNull
  public final ImageView iconNavOptionGps;

  @NonNull
  public final ImageView iconNavOptionLocation;

  private IncludeMapLocationBinding(@NonNull CardView rootView,
      @NonNull CardView cardOptionMyLocation, @NonNull FrameLayout frameOptionGps,
      @NonNull FrameLayout frameOptionLocation, @NonNull ImageView iconNavOptionGps,
      @NonNull ImageView iconNavOptionLocation) {
    this.rootView = rootView;
    this.cardOptionMyLocation = cardOptionMyLocation;
    this.frameOptionGps = frameOptionGps;
    this.frameOptionLocation = frameOptionLocation;
    this.iconNavOptionGps = iconNavOptionGps;
    this.iconNavOptionLocation = iconNavOptionLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only shapes layout params. The addView
    // below attaches the view when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before id is first assigned, so it never reaches the error path; a root
      // that is not a CardView fails here with ClassCastException instead.
      CardView cardOptionMyLocation = (CardView) rootView;

      // From here each lookup sets id first. For example, with frame_option_gps present and
      // frame_option_location missing, the second check breaks and the message names
      // frame_option_location.
      id = R.id.frame_option_gps;
      FrameLayout frameOptionGps = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionGps == null) {
        break missingId;
      }

      id = R.id.frame_option_location;
      FrameLayout frameOptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionLocation == null) {
        break missingId;
      }

      id = R.id.icon_nav_option_gps;
      ImageView iconNavOptionGps = ViewBindings.findChildViewById(rootView, id);
      if (iconNavOptionGps == null) {
        break missingId;
      }

      id = R.id.icon_nav_option_location;
      ImageView iconNavOptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconNavOptionLocation == null) {
        break missingId;
      }

      return new IncludeMapLocationBinding((CardView) rootView, cardOptionMyLocation, frameOptionGps,
          frameOptionLocation, iconNavOptionGps, iconNavOptionLocation);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
