/*
 * Binds the six views of the item_list_place_linear layout, whose root is a CardView, to typed
 * final fields. Its ids and field names match ItemListPlaceGridBinding field for field, but the
 * two final classes share no supertype other than ViewBinding, so code that handles both must
 * branch on the type. inflate feeds the inflated root to bind, which resolves the ids in order and
 * throws on the first one that is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Every public field is final and non-null once constructed; a layout that lacks any of the six
 * ids never yields an instance.
 */
public final class ItemListPlaceLinearBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageNavListThumbnail;

  @NonNull
  public final ImageView imgViewItemListPlace;

  @NonNull
  public final LinearLayout linearPlaceEntry;

  @NonNull
  public final LinearLayout linearPlaceSelect;

  @NonNull
  public final TextView textListPlaceInfo;

  @NonNull
  public final TextView textListPlaceTitle;

  /**
   * Private, so the only path to an instance is through bind, which guarantees that no argument is
   * null.
   */
  private ItemListPlaceLinearBinding(@NonNull CardView rootView,
      @NonNull ImageView imageNavListThumbnail, @NonNull ImageView imgViewItemListPlace,
      @NonNull LinearLayout linearPlaceEntry, @NonNull LinearLayout linearPlaceSelect,
      @NonNull TextView textListPlaceInfo, @NonNull TextView textListPlaceTitle) {
    this.rootView = rootView;
    this.imageNavListThumbnail = imageNavListThumbnail;
    this.imgViewItemListPlace = imgViewItemListPlace;
    this.linearPlaceEntry = linearPlaceEntry;
    this.linearPlaceSelect = linearPlaceSelect;
    this.textListPlaceInfo = textListPlaceInfo;
    this.textListPlaceTitle = textListPlaceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPlaceLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPlaceLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching is left to the
    // step below so that bind always receives the CardView.
    View root = inflater.inflate(R.layout.item_list_place_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPlaceLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Order matters for error reports: if image_nav_list_thumbnail is absent, the first lookup
    // breaks out immediately and the other five ids are never searched.
    missingId: {
      id = R.id.image_nav_list_thumbnail;
      ImageView imageNavListThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageNavListThumbnail == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_place;
      ImageView imgViewItemListPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListPlace == null) {
        break missingId;
      }

      id = R.id.linear_place_entry;
      LinearLayout linearPlaceEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearPlaceEntry == null) {
        break missingId;
      }

      id = R.id.linear_place_select;
      LinearLayout linearPlaceSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearPlaceSelect == null) {
        break missingId;
      }

      id = R.id.text_list_place_info;
      TextView textListPlaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textListPlaceInfo == null) {
        break missingId;
      }

      id = R.id.text_list_place_title;
      TextView textListPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListPlaceTitle == null) {
        break missingId;
      }

      return new ItemListPlaceLinearBinding((CardView) rootView, imageNavListThumbnail,
          imgViewItemListPlace, linearPlaceEntry, linearPlaceSelect, textListPlaceInfo,
          textListPlaceTitle);
    }
    // getResourceName expands the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
