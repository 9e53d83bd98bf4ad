/*
 * Inflates or wraps the item_list_record_linear layout, whose root is a CardView, and keeps six of
 * its child views in final fields so callers need no further lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up every child by id and reaches the private
 * constructor only when all six are found. A missing child ends in a NullPointerException that
 * names the id. The binding holds view references only, so it is valid as long as the inflated
 * views are.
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

public final class ItemListRecordLinearBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CardView; getRoot returns it unchanged.
   */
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
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * already non-null here.
   */
  private ItemListRecordLinearBinding(@NonNull CardView rootView,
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
  public static ItemListRecordLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecordLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout root rather than parent, which bind needs. parent still supplies layout params.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_list_record_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecordLinearBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example, a
      // missing thumbnail leaves id as R.id.image_record_thumbnail and skips the other five
      // searches.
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

      // The cast expects the layout root to be a CardView; any other root type fails here with
      // ClassCastException, after all children were found.
      return new ItemListRecordLinearBinding((CardView) rootView, imageRecordThumbnail,
          imgViewItemListRecord, linearRecordEntry, linearRecordSelect, textListRecordDetail,
          textListRecordTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message reads like "Missing required view with ID: <package>:id/text_list_record_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
