/*
 * Wraps the item_list_latest_app layout, whose root is a CardView, and keeps references to one
 * ImageView, two LinearLayouts and one TextView inside it. inflate produces the views and passes
 * the root to bind, which resolves the four children in order and either builds the binding or
 * throws naming the first missing id.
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

public final class ItemListLatestAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewLatestAppItem;

  @NonNull
  public final LinearLayout linearLatestAppEntry;

  @NonNull
  public final LinearLayout linearLatestAppSelect;

  @NonNull
  public final TextView textLatestAppItem;

  private ItemListLatestAppBinding(@NonNull CardView rootView,
      @NonNull ImageView imgViewLatestAppItem, @NonNull LinearLayout linearLatestAppEntry,
      @NonNull LinearLayout linearLatestAppSelect, @NonNull TextView textLatestAppItem) {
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
  public static ItemListLatestAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLatestAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_latest_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLatestAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that breaking out of this block leaves it pointing at
    // the child that was not found.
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

      // Needs the bound root to be a CardView; another root type throws ClassCastException here.
      return new ItemListLatestAppBinding((CardView) rootView, imgViewLatestAppItem,
          linearLatestAppEntry, linearLatestAppSelect, textLatestAppItem);
    }
    // Example: with img_view_latest_app_item found and linear_latest_app_entry missing, the
    // exception message ends with the full resource name of linear_latest_app_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
