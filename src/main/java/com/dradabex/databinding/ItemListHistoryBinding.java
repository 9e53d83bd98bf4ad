/*
 * Wraps the item_list_history layout, whose root is a LinearLayout, and exposes ten of its
 * descendants: four ImageViews, two LinearLayouts and four TextViews. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or call bind on a root they
 * already hold. bind looks up every child in a fixed order and either returns a fully populated
 * binding or throws naming the first absent id.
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

public final class ItemListHistoryBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type, which lets getRoot return it
   * without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once from a bind lookup, and only bind calls the private
   * constructor, so a constructed binding never holds a null reference.
   */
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

  private ItemListHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is left
    // detached; the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching happens below instead, so a
    // null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single failure exit: a null from any lookup breaks out with id
    // still set to that lookup's id, skipping the remaining searches.
    missingId: {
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

      // The two LinearLayout lookups follow the four ImageViews; if one of these ids belongs to a
      // view of another class, the assignment throws ClassCastException rather than the
      // missing-view error.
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

      // Reached only after all ten lookups returned non-null; throws ClassCastException if the
      // root handed to bind is not a LinearLayout.
      return new ItemListHistoryBinding((LinearLayout) rootView, iconHistoryListAction,
          iconHistoryListCategory, iconHistoryListItem, iconHistoryListTime, linearHistoryListItem,
          linearHistoryListTime, textHistoryListAction, textHistoryListCategory, textHistoryListItem,
          textHistoryListTime);
    }
    // Example: if icon_history_list_action and icon_history_list_category are found but
    // icon_history_list_item is not, the thrown message ends with the full resource name of
    // icon_history_list_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
