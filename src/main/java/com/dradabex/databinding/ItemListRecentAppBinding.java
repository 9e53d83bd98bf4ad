/*
 * Wraps one item_list_recent_app view tree, a CardView root with four required descendants, behind
 * final fields. Both inflate overloads create the views and pass the root to bind, which finds
 * each child by id, throws on the first one missing and only then builds the instance, so every
 * field of a live binding is non-null.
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

/** A view binding type for the item_list_recent_app layout. */
public final class ItemListRecentAppBinding implements ViewBinding {

  /** Root view (CardView) of the binding. */
  @NonNull private final CardView rootView;

  @NonNull public final ImageView imgViewLatestAppItem;

  @NonNull public final LinearLayout linearLatestAppEntry;

  @NonNull public final LinearLayout linearLatestAppSelect;

  @NonNull public final TextView textLatestAppItem;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private ItemListRecentAppBinding(
      @NonNull CardView rootView,
      @NonNull ImageView imgViewLatestAppItem,
      @NonNull LinearLayout linearLatestAppEntry,
      @NonNull LinearLayout linearLatestAppSelect,
      @NonNull TextView textLatestAppItem) {
    this.rootView = rootView;
    this.imgViewLatestAppItem = imgViewLatestAppItem;
    this.linearLatestAppEntry = linearLatestAppEntry;
    this.linearLatestAppSelect = linearLatestAppSelect;
    this.textLatestAppItem = textLatestAppItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the parent still supplies
   * layout params while attachment is done here by addView; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ItemListRecentAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_recent_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecentAppBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing view ends the search, so only that one is
    // reported even if several are absent.
    missingId: {
      id = R.id.img_view_latest_app_item;
      ImageView imgViewLatestAppItem = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLatestAppItem == null) {
        break missingId;
      }

      id = R.id.linear_latest_app_entry;
      LinearLayout linearLatestAppEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearLatestAppEntry == null) {
        break missingId;
      }

      id = R.id.linear_latest_app_select;
      LinearLayout linearLatestAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLatestAppSelect == null) {
        break missingId;
      }

      id = R.id.text_latest_app_item;
      TextView textLatestAppItem = ViewBindings.findChildViewById(rootView, id);
      if (textLatestAppItem == null) {
        break missingId;
      }

      // The CardView cast runs only after every child is found, so a root of another type fails
      // with ClassCastException instead.
      return new ItemListRecentAppBinding((CardView) rootView, imgViewLatestAppItem,
          linearLatestAppEntry, linearLatestAppSelect, textLatestAppItem);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
