/*
 * Wraps the item_list_history_linear layout, rooted in a CardView, with typed references to six
 * descendants: two ImageViews, two LinearLayouts and two TextViews. Its field names and lookup
 * order match ItemListHistoryGridBinding, but it inflates a different layout resource, so each
 * layout has its own binding class. Instances come from inflate, which inflates and then binds, or
 * from bind on a root built elsewhere; bind fills every field or throws.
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

public final class ItemListHistoryLinearBinding implements ViewBinding {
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

  private ItemListHistoryLinearBinding(@NonNull CardView rootView,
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
  public static ItemListHistoryLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the view is governed solely by attachToParent;
    // parent must then be non-null when that flag is true.
    View root = inflater.inflate(R.layout.item_list_history_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block through break with id still holding that lookup's id; the
    // code after the block relies on that to name the missing view.
    missingId: {
      id = R.id.image_car_history_thumbnail;
      // If a view carrying this id is not an ImageView, the assignment throws ClassCastException
      // instead of reporting a missing view.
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

      return new ItemListHistoryLinearBinding((CardView) rootView, imageCarHistoryThumbnail,
          imgViewItemListHistory, linearHistoryEntry, linearHistorySelect, textListHistoryDetail,
          textListHistoryTitle);
    }
    // Example: if image_car_history_thumbnail is absent, the very first lookup breaks and the
    // message names that id, even if other children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
