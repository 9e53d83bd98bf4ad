/*
 * Binds the six views of the item_list_recent_linear layout, whose root is a CardView, to typed
 * final fields. Its ids and field names are the same as ItemListRecentGridBinding's, but the two
 * final classes are related only through ViewBinding, so code serving both layouts must branch on
 * the type. inflate passes the inflated root to bind, which checks each id in order and throws
 * with the name of the first one that is absent.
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
 * Each field is final and non-null once built, because bind refuses to construct the binding while
 * any view is missing.
 */
public final class ItemListRecentLinearBinding implements ViewBinding {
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
   * Only bind calls this, and only after every view argument has passed its null check.
   */
  private ItemListRecentLinearBinding(@NonNull CardView rootView, @NonNull ImageView imgViewRecent,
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
  public static ItemListRecentLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecentLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the CardView root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_list_recent_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecentLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Checks stop at the first null: if img_view_recent is absent, the very first lookup breaks
    // out and the remaining five ids are not searched.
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

      return new ItemListRecentLinearBinding((CardView) rootView, imgViewRecent, linearRecentEntry,
          linearRecentSelect, textRecentDate, textRecentInfo, textRecentName);
    }
    // Reached only by a break, so id names exactly the lookup that failed; getResourceName turns
    // it into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
