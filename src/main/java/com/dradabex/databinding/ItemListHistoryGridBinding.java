/*
 * Wraps the item_list_history_grid layout, whose root is a CardView, and holds typed references to
 * six children: two ImageViews, two LinearLayouts and two TextViews. inflate turns the layout into
 * views and passes the root to bind; bind may also be called on an existing root, and it either
 * returns a complete binding or throws for the first child id it cannot find.
 * ItemListHistoryLinearBinding exposes the same six field names for a different layout, but the
 * two classes are separate types.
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

public final class ItemListHistoryGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCarHistoryThumbnail;

  @NonNull
  public final ImageView imgViewItemListHistory;

  @NonNull
  public final LinearLayout linearHistoryEntry;

  @NonNull
  public final LinearLayout linearHistorySelect;

  @NonNull
  public final TextView textListHistoryDetail;

  @NonNull
  public final TextView textListHistoryTitle;

  private ItemListHistoryGridBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCarHistoryThumbnail, @NonNull ImageView imgViewItemListHistory,
      @NonNull LinearLayout linearHistoryEntry, @NonNull LinearLayout linearHistorySelect,
      @NonNull TextView textListHistoryDetail, @NonNull TextView textListHistoryTitle) {
    this.rootView = rootView;
    this.imageCarHistoryThumbnail = imageCarHistoryThumbnail;
    this.imgViewItemListHistory = imgViewItemListHistory;
    this.linearHistoryEntry = linearHistoryEntry;
    this.linearHistorySelect = linearHistorySelect;
    this.textListHistoryDetail = textListHistoryDetail;
    this.textListHistoryTitle = textListHistoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but with attach false, adding the root afterwards
    // only if attachToParent is true; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_history_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and id is updated before each, so on a break id identifies
    // the first child that was absent.
    missingId: {
      id = R.id.image_car_history_thumbnail;
      ImageView imageCarHistoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageCarHistoryThumbnail == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_history;
      ImageView imgViewItemListHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListHistory == null) {
        break missingId;
      }

      id = R.id.linear_history_entry;
      LinearLayout linearHistoryEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryEntry == null) {
        break missingId;
      }

      id = R.id.linear_history_select;
      LinearLayout linearHistorySelect = ViewBindings.findChildViewById(rootView, id);
      if (linearHistorySelect == null) {
        break missingId;
      }

      id = R.id.text_list_history_detail;
      TextView textListHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (textListHistoryDetail == null) {
        break missingId;
      }

      id = R.id.text_list_history_title;
      TextView textListHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListHistoryTitle == null) {
        break missingId;
      }

      // The CardView cast needs the bound root to be a CardView; any other root type throws
      // ClassCastException here, after every child was found.
      return new ItemListHistoryGridBinding((CardView) rootView, imageCarHistoryThumbnail,
          imgViewItemListHistory, linearHistoryEntry, linearHistorySelect, textListHistoryDetail,
          textListHistoryTitle);
    }
    // Example: if only text_list_history_title is absent, all five earlier lookups succeed and the
    // message ends with the full resource name for text_list_history_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
