/*
 * Binds the six views of the item_list_recent_grid layout, whose root is a CardView, to typed
 * final fields. inflate inflates the layout detached, attaches it by hand when asked, and passes
 * the root to bind. bind resolves the six ids in order and constructs the binding only when all of
 * them are present; the first one that is absent ends the search and is reported in a thrown
 * exception.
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
 * An instance exists only if every lookup in bind succeeded, so none of its public fields is null.
 */
public final class ItemListRecentGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewRecent;

  @NonNull
  public final LinearLayout linearRecentEntry;

  @NonNull
  public final LinearLayout linearRecentSelect;

  @NonNull
  public final TextView textRecentDate;

  @NonNull
  public final TextView textRecentInfo;

  @NonNull
  public final TextView textRecentName;

  /**
   * Private so that construction always goes through bind and its null checks.
   */
  private ItemListRecentGridBinding(@NonNull CardView rootView, @NonNull ImageView imgViewRecent,
      @NonNull LinearLayout linearRecentEntry, @NonNull LinearLayout linearRecentSelect,
      @NonNull TextView textRecentDate, @NonNull TextView textRecentInfo,
      @NonNull TextView textRecentName) {
    this.rootView = rootView;
    this.imgViewRecent = imgViewRecent;
    this.linearRecentEntry = linearRecentEntry;
    this.linearRecentSelect = linearRecentSelect;
    this.textRecentDate = textRecentDate;
    this.textRecentInfo = textRecentInfo;
    this.textRecentName = textRecentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, not the parent, so bind
    // receives the CardView it casts.
    View root = inflater.inflate(R.layout.item_list_recent_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecentGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Example: if linear_recent_select is absent, the block is left with id set to
    // R.id.linear_recent_select, the two views already found are dropped, and the three date, info
    // and name ids are never searched.
    missingId: {
      id = R.id.img_view_recent;
      ImageView imgViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecent == null) {
        break missingId;
      }

      id = R.id.linear_recent_entry;
      LinearLayout linearRecentEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearRecentEntry == null) {
        break missingId;
      }

      id = R.id.linear_recent_select;
      LinearLayout linearRecentSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearRecentSelect == null) {
        break missingId;
      }

      id = R.id.text_recent_date;
      TextView textRecentDate = ViewBindings.findChildViewById(rootView, id);
      if (textRecentDate == null) {
        break missingId;
      }

      id = R.id.text_recent_info;
      TextView textRecentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRecentInfo == null) {
        break missingId;
      }

      id = R.id.text_recent_name;
      TextView textRecentName = ViewBindings.findChildViewById(rootView, id);
      if (textRecentName == null) {
        break missingId;
      }

      return new ItemListRecentGridBinding((CardView) rootView, imgViewRecent, linearRecentEntry,
          linearRecentSelect, textRecentDate, textRecentInfo, textRecentName);
    }
    // getResourceName converts the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
