/*
 * Wraps the item_list_app_basic layout, whose root is a CardView, and keeps typed references to
 * five of its child views so callers reach them without further lookups. Both inflate overloads
 * end in bind, and bind can also be called directly on a view inflated elsewhere; it resolves
 * every child once, and the finished object never changes its references.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListAppBasicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameAppsBasicEntry;

  @NonNull
  public final FrameLayout frameAppsBasicSelect;

  @NonNull
  public final ImageView imageViewBasicAppItem;

  @NonNull
  public final ImageView imgViewAppBasicAccent;

  @NonNull
  public final TextView textBasicAppItem;

  private ItemListAppBasicBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameAppsBasicEntry, @NonNull FrameLayout frameAppsBasicSelect,
      @NonNull ImageView imageViewBasicAppItem, @NonNull ImageView imgViewAppBasicAccent,
      @NonNull TextView textBasicAppItem) {
    this.rootView = rootView;
    this.frameAppsBasicEntry = frameAppsBasicEntry;
    this.frameAppsBasicSelect = frameAppsBasicSelect;
    this.imageViewBasicAppItem = imageViewBasicAppItem;
    this.imgViewAppBasicAccent = imgViewAppBasicAccent;
    this.textBasicAppItem = textBasicAppItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAppBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, then adds the root only when
    // attachToParent is set; parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_list_app_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so a break leaves id holding the first view that
    // could not be found; later ids are not checked.
    missingId: {
      id = R.id.frame_apps_basic_entry;
      // If a view with this id exists but is not a FrameLayout, the assignment throws
      // ClassCastException rather than reaching the missing-view message.
      FrameLayout frameAppsBasicEntry = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsBasicEntry == null) {
        break missingId;
      }

      id = R.id.frame_apps_basic_select;
      FrameLayout frameAppsBasicSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsBasicSelect == null) {
        break missingId;
      }

      id = R.id.image_view_basic_app_item;
      ImageView imageViewBasicAppItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBasicAppItem == null) {
        break missingId;
      }

      id = R.id.img_view_app_basic_accent;
      ImageView imgViewAppBasicAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppBasicAccent == null) {
        break missingId;
      }

      id = R.id.text_basic_app_item;
      TextView textBasicAppItem = ViewBindings.findChildViewById(rootView, id);
      if (textBasicAppItem == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView.
      return new ItemListAppBasicBinding((CardView) rootView, frameAppsBasicEntry,
          frameAppsBasicSelect, imageViewBasicAppItem, imgViewAppBasicAccent, textBasicAppItem);
    }
    // Example: with frame_apps_basic_entry present and frame_apps_basic_select absent, id still
    // holds R.id.frame_apps_basic_select and the message ends with that resource's full
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
