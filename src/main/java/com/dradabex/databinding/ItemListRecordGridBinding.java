/*
 * Binds the six views of the item_list_record_grid layout, whose root is a CardView, to typed
 * final fields. Either inflate overload inflates the layout, attaches it by hand only on request,
 * and hands the root to bind. bind resolves the thumbnail, image, entry, select, detail and title
 * ids in that order, building the binding only when all six exist; otherwise it throws and names
 * the first id that was absent.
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
 * A constructed instance always has all six views, since bind throws before construction whenever
 * one of them is missing.
 */
public final class ItemListRecordGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageRecordThumbnail;

  @NonNull
  public final ImageView imgViewItemListRecord;

  @NonNull
  public final LinearLayout linearRecordEntry;

  @NonNull
  public final LinearLayout linearRecordSelect;

  @NonNull
  public final TextView textListRecordDetail;

  @NonNull
  public final TextView textListRecordTitle;

  /**
   * Private so that the null checks in bind always run before an instance exists.
   */
  private ItemListRecordGridBinding(@NonNull CardView rootView,
      @NonNull ImageView imageRecordThumbnail, @NonNull ImageView imgViewItemListRecord,
      @NonNull LinearLayout linearRecordEntry, @NonNull LinearLayout linearRecordSelect,
      @NonNull TextView textListRecordDetail, @NonNull TextView textListRecordTitle) {
    this.rootView = rootView;
    this.imageRecordThumbnail = imageRecordThumbnail;
    this.imgViewItemListRecord = imgViewItemListRecord;
    this.linearRecordEntry = linearRecordEntry;
    this.linearRecordSelect = linearRecordSelect;
    this.textListRecordDetail = textListRecordDetail;
    this.textListRecordTitle = textListRecordTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecordGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecordGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's CardView root; when attaching
    // is wanted, it is done separately below.
    View root = inflater.inflate(R.layout.item_list_record_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecordGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Example: if text_list_record_detail is absent, the four views found before it are discarded,
    // text_list_record_title is never searched, and the exception names text_list_record_detail.
    missingId: {
      id = R.id.image_record_thumbnail;
      ImageView imageRecordThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordThumbnail == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_record;
      ImageView imgViewItemListRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListRecord == null) {
        break missingId;
      }

      id = R.id.linear_record_entry;
      LinearLayout linearRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearRecordEntry == null) {
        break missingId;
      }

      id = R.id.linear_record_select;
      LinearLayout linearRecordSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearRecordSelect == null) {
        break missingId;
      }

      id = R.id.text_list_record_detail;
      TextView textListRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (textListRecordDetail == null) {
        break missingId;
      }

      id = R.id.text_list_record_title;
      TextView textListRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListRecordTitle == null) {
        break missingId;
      }

      return new ItemListRecordGridBinding((CardView) rootView, imageRecordThumbnail,
          imgViewItemListRecord, linearRecordEntry, linearRecordSelect, textListRecordDetail,
          textListRecordTitle);
    }
    // id always holds the failing lookup here, because the block can be left only through a break;
    // getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
