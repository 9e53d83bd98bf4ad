/*
 * Binds the include_map_option layout: a LinearLayout root holding three groups, each a CardView,
 * a FrameLayout and an ImageView. inflate creates the tree and passes its root to bind; bind can
 * also be called alone on a tree inflated elsewhere. bind finds the nine children by id in a fixed
 * order, cards first, then frames, then images, and builds the binding only when every one is
 * found. The first absent id is turned into its resource name and thrown in a
 * NullPointerException.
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

public final class IncludeMapOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is set once in the constructor and is non-null, since bind never
   * constructs a binding with a missing child.
   */
  @NonNull
  public final CardView cardMapDetails;

  @NonNull
  public final CardView cardMapDirections;

  @NonNull
  public final CardView cardMapSave;

  @NonNull
  public final FrameLayout frameMapDetails;

  @NonNull
  public final FrameLayout frameMapDirection;

  @NonNull
  public final FrameLayout frameMapSave;

  @NonNull
  public final ImageView imageViewMapDetails;

  @NonNull
  public final ImageView imageViewMapDirection;

  @NonNull
  public final ImageView imageViewMapSave;

  /**
   * Private, so bind is the only caller and every argument it passes has already passed a null
   * check.
   */
  private IncludeMapOptionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMapDetails,
      @NonNull CardView cardMapDirections, @NonNull CardView cardMapSave,
      @NonNull FrameLayout frameMapDetails, @NonNull FrameLayout frameMapDirection,
      @NonNull FrameLayout frameMapSave, @NonNull ImageView imageViewMapDetails,
      @NonNull ImageView imageViewMapDirection, @NonNull ImageView imageViewMapSave) {
    this.rootView = rootView;
    this.cardMapDetails = cardMapDetails;
    this.cardMapDirections = cardMapDirections;
    this.cardMapSave = cardMapSave;
    this.frameMapDetails = frameMapDetails;
    this.frameMapDirection = frameMapDirection;
    this.frameMapSave = frameMapSave;
    this.imageViewMapDetails = imageViewMapDetails;
    this.imageViewMapDirection = imageViewMapDirection;
    this.imageViewMapSave = imageViewMapSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false gives the root layout params from parent without attaching it; attachment happens
    // below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_map_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapOptionBinding bind(@NonNull View rootView) {
    // The labeled block gives a single failure exit: each step writes id before the lookup, so
    // after a break id holds the first child not found.
    int id;
    missingId: {
      // With several children absent, the report names the first in this order, so a missing card
      // hides any missing frame or image.
      id = R.id.card_map_details;
      CardView cardMapDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMapDetails == null) {
        break missingId;
      }

      id = R.id.card_map_directions;
      CardView cardMapDirections = ViewBindings.findChildViewById(rootView, id);
      if (cardMapDirections == null) {
        break missingId;
      }

      id = R.id.card_map_save;
      CardView cardMapSave = ViewBindings.findChildViewById(rootView, id);
      if (cardMapSave == null) {
        break missingId;
      }

      id = R.id.frame_map_details;
      FrameLayout frameMapDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameMapDetails == null) {
        break missingId;
      }

      id = R.id.frame_map_direction;
      FrameLayout frameMapDirection = ViewBindings.findChildViewById(rootView, id);
      if (frameMapDirection == null) {
        break missingId;
      }

      id = R.id.frame_map_save;
      FrameLayout frameMapSave = ViewBindings.findChildViewById(rootView, id);
      if (frameMapSave == null) {
        break missingId;
      }

      id = R.id.image_view_map_details;
      ImageView imageViewMapDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapDetails == null) {
        break missingId;
      }

      id = R.id.image_view_map_direction;
      ImageView imageViewMapDirection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapDirection == null) {
        break missingId;
      }

      id = R.id.image_view_map_save;
      ImageView imageViewMapSave = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type with every child present throws ClassCastException here instead of the missing-view
      // error.
      return new IncludeMapOptionBinding((LinearLayout) rootView, cardMapDetails,
          cardMapDirections, cardMapSave, frameMapDetails, frameMapDirection, frameMapSave,
          imageViewMapDetails, imageViewMapDirection, imageViewMapSave);
    }
    // The resource name replaces the numeric id in the message, so a missing save image is
    // reported by the name image_view_map_save rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
