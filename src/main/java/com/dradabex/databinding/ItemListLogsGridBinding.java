/*
 * Binds a log grid cell with a CardView root to six children: two images, two layouts and two text
 * views. inflate builds the cell from the item_list_logs_grid layout and delegates to bind, which
 * can also bind a tree that was inflated elsewhere. bind resolves each child by id in a fixed
 * order and throws on the first one it cannot find, naming that id. A returned binding therefore
 * always holds six found views plus the root.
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

public final class ItemListLogsGridBinding implements ViewBinding {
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

  /**
   * Private, so the only way in is through bind, which calls this only once every lookup
   * succeeded.
   */
  private ItemListLogsGridBinding(@NonNull CardView rootView,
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
  public static ItemListLogsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the cell is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLogsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching follows below when requested, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list_logs_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLogsGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows the lookup in progress, so the code after the block reports whichever view was
    // not found first.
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

      // The cast throws ClassCastException if the tree's root is not a CardView.
      return new ItemListLogsGridBinding((CardView) rootView, imageCarHistoryThumbnail,
          imgViewItemListHistory, linearHistoryEntry, linearHistorySelect, textListHistoryDetail,
          textListHistoryTitle);
    }
    // Example: if img_view_item_list_history is absent, the thumbnail lookup succeeds and the
    // second breaks. The message then names the img_view_item_list_history resource, and the
    // remaining four views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
