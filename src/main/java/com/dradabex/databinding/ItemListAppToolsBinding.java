/*
 * Holds direct references to the CardView root and five child views of the item_list_app_tools
 * layout: two frames, two images and a text view. Both inflate methods end in bind, which checks
 * the children by id in a fixed order and throws naming the first absent one. An instance
 * therefore always has every field set, and its root is the CardView that bind cast.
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

public final class ItemListAppToolsBinding implements ViewBinding {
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

  private ItemListAppToolsBinding(@NonNull CardView rootView,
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
  public static ItemListAppToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params even if attachToParent is false; when
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_list_app_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppToolsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null result at any step skips the return and leaves id at the view just tried, which the
    // throw below reports.
    missingId: {
      id = R.id.frame_apps_basic_entry;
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

      // If both image views were absent, checking would stop at image_view_basic_app_item, so only
      // that id would appear in the message.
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

      // The cast throws ClassCastException instead of the exception below if the root is not a
      // CardView.
      return new ItemListAppToolsBinding((CardView) rootView, frameAppsBasicEntry,
          frameAppsBasicSelect, imageViewBasicAppItem, imgViewAppBasicAccent, textBasicAppItem);
    }
    // getResourceName maps the int back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
