/*
 * Holds direct references to the CardView root and six child views of the item_list_calls_grid
 * layout: an image, two LinearLayouts and three text views. Both inflate methods end in bind,
 * which checks each child by id in a fixed order and throws naming the first one not found.
 * ItemListCallsLinearBinding has the same fields and ids for its own layout, so both row styles
 * can be filled the same way.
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

public final class ItemListCallsGridBinding implements ViewBinding {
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

  private ItemListCallsGridBinding(@NonNull CardView rootView, @NonNull ImageView imgViewRecent,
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
  public static ItemListCallsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCallsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, and a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_list_calls_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCallsGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the throw below with id still set. Lookups search the root's
    // children, so an id placed on the root itself would not be found.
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

      // If the date, info and name views were all absent, checking stops here and only the date id
      // is reported.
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

      // Reached only when all six lookups succeeded; a root that is not a CardView fails here with
      // ClassCastException.
      return new ItemListCallsGridBinding((CardView) rootView, imgViewRecent, linearRecentEntry,
          linearRecentSelect, textRecentDate, textRecentInfo, textRecentName);
    }
    // Converts the int id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
