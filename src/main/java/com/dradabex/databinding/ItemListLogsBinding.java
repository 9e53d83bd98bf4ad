/*
 * Binds a log list row with a LinearLayout root to ten views: four icons, two inner layouts and
 * four text views. inflate builds the row from the item_list_logs layout and hands it to bind,
 * which can also be called on a row already inflated elsewhere. bind looks up the ten views one by
 * one in a fixed order. It stops at the first absent one with an exception naming its id, so a
 * returned instance has every field set. getRoot returns the exact view passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconHistoryListAction;

  @NonNull
  public final ImageView iconHistoryListCategory;

  @NonNull
  public final ImageView iconHistoryListItem;

  @NonNull
  public final ImageView iconHistoryListTime;

  @NonNull
  public final LinearLayout linearHistoryListItem;

  @NonNull
  public final LinearLayout linearHistoryListTime;

  @NonNull
  public final TextView textHistoryListAction;

  @NonNull
  public final TextView textHistoryListCategory;

  @NonNull
  public final TextView textHistoryListItem;

  @NonNull
  public final TextView textHistoryListTime;

  /**
   * Private: bind is the single caller, and it calls only after all ten views were found, which
   * keeps every field non-null.
   */
  private ItemListLogsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconHistoryListAction, @NonNull ImageView iconHistoryListCategory,
      @NonNull ImageView iconHistoryListItem, @NonNull ImageView iconHistoryListTime,
      @NonNull LinearLayout linearHistoryListItem, @NonNull LinearLayout linearHistoryListTime,
      @NonNull TextView textHistoryListAction, @NonNull TextView textHistoryListCategory,
      @NonNull TextView textHistoryListItem, @NonNull TextView textHistoryListTime) {
    this.rootView = rootView;
    this.iconHistoryListAction = iconHistoryListAction;
    this.iconHistoryListCategory = iconHistoryListCategory;
    this.iconHistoryListItem = iconHistoryListItem;
    this.iconHistoryListTime = iconHistoryListTime;
    this.linearHistoryListItem = linearHistoryListItem;
    this.linearHistoryListTime = linearHistoryListTime;
    this.textHistoryListAction = textHistoryListAction;
    this.textHistoryListCategory = textHistoryListCategory;
    this.textHistoryListItem = textHistoryListItem;
    this.textHistoryListTime = textHistoryListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot derive layout params and the row is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attaching is done by addView below when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup leave with one break. Since id is set just before
    // each search, it always names the view that failed, not one checked earlier.
    missingId: {
      // Icons are searched first, then the two layouts, then the texts. When several views are
      // missing, this order decides which one the error reports.
      id = R.id.icon_history_list_action;
      ImageView iconHistoryListAction = ViewBindings.findChildViewById(rootView, id);
      if (iconHistoryListAction == null) {
        break missingId;
      }

      id = R.id.icon_history_list_category;
      ImageView iconHistoryListCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconHistoryListCategory == null) {
        break missingId;
      }

      id = R.id.icon_history_list_item;
      ImageView iconHistoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (iconHistoryListItem == null) {
        break missingId;
      }

      id = R.id.icon_history_list_time;
      ImageView iconHistoryListTime = ViewBindings.findChildViewById(rootView, id);
      if (iconHistoryListTime == null) {
        break missingId;
      }

      // Only the root is cast; this and the other lookups must resolve to views of the declared
      // types found beneath the root.
      id = R.id.linear_history_list_item;
      LinearLayout linearHistoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryListItem == null) {
        break missingId;
      }

      id = R.id.linear_history_list_time;
      LinearLayout linearHistoryListTime = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryListTime == null) {
        break missingId;
      }

      id = R.id.text_history_list_action;
      TextView textHistoryListAction = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryListAction == null) {
        break missingId;
      }

      id = R.id.text_history_list_category;
      TextView textHistoryListCategory = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryListCategory == null) {
        break missingId;
      }

      id = R.id.text_history_list_item;
      TextView textHistoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryListItem == null) {
        break missingId;
      }

      id = R.id.text_history_list_time;
      TextView textHistoryListTime = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryListTime == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root of the bound tree is not a LinearLayout.
      return new ItemListLogsBinding((LinearLayout) rootView, iconHistoryListAction,
          iconHistoryListCategory, iconHistoryListItem, iconHistoryListTime, linearHistoryListItem,
          linearHistoryListTime, textHistoryListAction, textHistoryListCategory, textHistoryListItem,
          textHistoryListTime);
    }
    // Example: if only text_history_list_category and text_history_list_item are missing, the
    // first eight lookups pass. id is then R.id.text_history_list_category, so the message names
    // that resource, and text_history_list_item is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
