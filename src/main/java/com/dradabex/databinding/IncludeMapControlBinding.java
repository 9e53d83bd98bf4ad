/*
 * Binds the include_map_control layout, a LinearLayout root, to eleven child views: three
 * CardViews, three FrameLayouts, three ImageViews and two TextViews. The inflate overloads create
 * the view tree and pass it to bind. bind looks up all eleven children in a fixed order and builds
 * the binding only when every lookup succeeds, so a constructed instance never holds a null field.
 * The fields are final, so one binding stays tied to one inflated tree.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMapConfigure;

  @NonNull
  public final CardView cardMapZoomIn;

  @NonNull
  public final CardView cardMapZoomOut;

  @NonNull
  public final FrameLayout frameMapConfigure;

  @NonNull
  public final FrameLayout frameMapZoomIn;

  @NonNull
  public final FrameLayout frameMapZoomOut;

  @NonNull
  public final ImageView iconMapConfigure;

  @NonNull
  public final ImageView imageViewMapZoomIn;

  @NonNull
  public final ImageView imageViewMapZoomOut;

  @NonNull
  public final TextView textZoomInLevel;

  @NonNull
  public final TextView textZoomOutLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private IncludeMapControlBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMapConfigure, @NonNull CardView cardMapZoomIn,
      @NonNull CardView cardMapZoomOut, @NonNull FrameLayout frameMapConfigure,
      @NonNull FrameLayout frameMapZoomIn, @NonNull FrameLayout frameMapZoomOut,
      @NonNull ImageView iconMapConfigure, @NonNull ImageView imageViewMapZoomIn,
      @NonNull ImageView imageViewMapZoomOut, @NonNull TextView textZoomInLevel,
      @NonNull TextView textZoomOutLevel) {
    this.rootView = rootView;
    this.cardMapConfigure = cardMapConfigure;
    this.cardMapZoomIn = cardMapZoomIn;
    this.cardMapZoomOut = cardMapZoomOut;
    this.frameMapConfigure = frameMapConfigure;
    this.frameMapZoomIn = frameMapZoomIn;
    this.frameMapZoomOut = frameMapZoomOut;
    this.iconMapConfigure = iconMapConfigure;
    this.imageViewMapZoomIn = imageViewMapZoomIn;
    this.imageViewMapZoomOut = imageViewMapZoomOut;
    this.textZoomInLevel = textZoomInLevel;
    this.textZoomOutLevel = textZoomOutLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates without a parent, so the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static IncludeMapControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there. The addView below does
    // that only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_map_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a check breaks out of the block
    // this value identifies the view that was absent.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order and stop at the first miss. If the layout
      // lacked both card_map_zoom_out and text_zoom_in_level, only card_map_zoom_out would be
      // reported.
      id = R.id.card_map_configure;
      CardView cardMapConfigure = ViewBindings.findChildViewById(rootView, id);
      if (cardMapConfigure == null) {
        break missingId;
      }

      id = R.id.card_map_zoom_in;
      CardView cardMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (cardMapZoomIn == null) {
        break missingId;
      }

      id = R.id.card_map_zoom_out;
      CardView cardMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (cardMapZoomOut == null) {
        break missingId;
      }

      id = R.id.frame_map_configure;
      FrameLayout frameMapConfigure = ViewBindings.findChildViewById(rootView, id);
      if (frameMapConfigure == null) {
        break missingId;
      }

      id = R.id.frame_map_zoom_in;
      FrameLayout frameMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (frameMapZoomIn == null) {
        break missingId;
      }

      id = R.id.frame_map_zoom_out;
      FrameLayout frameMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (frameMapZoomOut == null) {
        break missingId;
      }

      id = R.id.icon_map_configure;
      ImageView iconMapConfigure = ViewBindings.findChildViewById(rootView, id);
      if (iconMapConfigure == null) {
        break missingId;
      }

      id = R.id.image_view_map_zoom_in;
      ImageView imageViewMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapZoomIn == null) {
        break missingId;
      }

      id = R.id.image_view_map_zoom_out;
      ImageView imageViewMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapZoomOut == null) {
        break missingId;
      }

      id = R.id.text_zoom_in_level;
      TextView textZoomInLevel = ViewBindings.findChildViewById(rootView, id);
      if (textZoomInLevel == null) {
        break missingId;
      }

      id = R.id.text_zoom_out_level;
      TextView textZoomOutLevel = ViewBindings.findChildViewById(rootView, id);
      if (textZoomOutLevel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new IncludeMapControlBinding((LinearLayout) rootView, cardMapConfigure, cardMapZoomIn,
          cardMapZoomOut, frameMapConfigure, frameMapZoomIn, frameMapZoomOut, iconMapConfigure,
          imageViewMapZoomIn, imageViewMapZoomOut, textZoomInLevel, textZoomOutLevel);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
