/*
 * Holds typed references to the views of the include_map_compass layout: a LinearLayout root with
 * a CardView, a FrameLayout and an ImageView below it. Both inflate methods inflate the layout and
 * hand the result to bind. bind resolves each child by id once and throws as soon as the layout
 * lacks any of them.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMapCompass;

  @NonNull
  public final FrameLayout frameMapCompass;

  @NonNull
  public final ImageView iconMapCompass;

  private IncludeMapCompassBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMapCompass, @NonNull FrameLayout frameMapCompass,
      @NonNull ImageView iconMapCompass) {
    this.rootView = rootView;
    this.cardMapCompass = cardMapCompass;
    this.frameMapCompass = frameMapCompass;
    this.iconMapCompass = iconMapCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added explicitly afterwards when requested.
    View root = inflater.inflate(R.layout.include_map_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapCompassBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view. For example,
    // if card_map_compass is found but frame_map_compass is not, the message names
    // frame_map_compass and the icon lookup never runs.
    int id;
    missingId: {
      id = R.id.card_map_compass;
      CardView cardMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (cardMapCompass == null) {
        break missingId;
      }

      id = R.id.frame_map_compass;
      FrameLayout frameMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (frameMapCompass == null) {
        break missingId;
      }

      id = R.id.icon_map_compass;
      ImageView iconMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (iconMapCompass == null) {
        break missingId;
      }

      return new IncludeMapCompassBinding((LinearLayout) rootView, cardMapCompass, frameMapCompass,
          iconMapCompass);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
