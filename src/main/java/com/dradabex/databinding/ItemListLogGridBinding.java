/*
 * Wraps the item_list_log_grid layout, rooted in a CardView, holding six typed child references:
 * two ImageViews, two LinearLayouts and two TextViews. Both inflate overloads inflate that layout
 * and hand the root to bind, and bind can also be used on a root inflated elsewhere. bind looks up
 * the children once in a fixed order and either returns a complete, unchanging binding or throws
 * for the first child it cannot find.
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

public final class ItemListLogGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageNavLogThumbnail;

  @NonNull
  public final ImageView imgViewItemListLog;

  @NonNull
  public final LinearLayout linearLogEntry;

  @NonNull
  public final LinearLayout linearLogSelect;

  @NonNull
  public final TextView textListLogDetail;

  @NonNull
  public final TextView textListLogTitle;

  private ItemListLogGridBinding(@NonNull CardView rootView,
      @NonNull ImageView imageNavLogThumbnail, @NonNull ImageView imgViewItemListLog,
      @NonNull LinearLayout linearLogEntry, @NonNull LinearLayout linearLogSelect,
      @NonNull TextView textListLogDetail, @NonNull TextView textListLogTitle) {
    this.rootView = rootView;
    this.imageNavLogThumbnail = imageNavLogThumbnail;
    this.imgViewItemListLog = imgViewItemListLog;
    this.linearLogEntry = linearLogEntry;
    this.linearLogSelect = linearLogSelect;
    this.textListLogDetail = textListLogDetail;
    this.textListLogTitle = textListLogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLogGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and remains
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below rather than to the inflater; passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_log_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLogGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result jumps out of this block with id set to the id just searched, so the
    // exception after it reports only the first absence.
    missingId: {
      id = R.id.image_nav_log_thumbnail;
      ImageView imageNavLogThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageNavLogThumbnail == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_log;
      ImageView imgViewItemListLog = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListLog == null) {
        break missingId;
      }

      id = R.id.linear_log_entry;
      LinearLayout linearLogEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearLogEntry == null) {
        break missingId;
      }

      id = R.id.linear_log_select;
      LinearLayout linearLogSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLogSelect == null) {
        break missingId;
      }

      id = R.id.text_list_log_detail;
      TextView textListLogDetail = ViewBindings.findChildViewById(rootView, id);
      if (textListLogDetail == null) {
        break missingId;
      }

      id = R.id.text_list_log_title;
      TextView textListLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListLogTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemListLogGridBinding((CardView) rootView, imageNavLogThumbnail,
          imgViewItemListLog, linearLogEntry, linearLogSelect, textListLogDetail, textListLogTitle);
    }
    // Example: if linear_log_select is missing, the first three lookups pass and the message ends
    // with the full resource name of linear_log_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
