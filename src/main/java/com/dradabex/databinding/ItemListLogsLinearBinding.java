/*
 * Turns the log-list row layout into an object whose final fields point at its CardView root and
 * six child views, so callers skip repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every child and builds the instance only when all six
 * are found; otherwise it throws a NullPointerException naming the first absent view.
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

public final class ItemListLogsLinearBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemListLogsLinearBinding(@NonNull CardView rootView,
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
  public static ItemListLogsLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLogsLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the row itself, not parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_list_logs_linear, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLogsLinearBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if the thumbnail is found but
      // img_view_item_list_history is not, id holds that second id when the break leaves the
      // block.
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

      // The cast throws ClassCastException when rootView is not a CardView.
      return new ItemListLogsLinearBinding((CardView) rootView, imageCarHistoryThumbnail,
          imgViewItemListHistory, linearHistoryEntry, linearHistorySelect, textListHistoryDetail,
          textListHistoryTitle);
    }
    // Reached only by a break; getResourceName maps the numeric id to a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
