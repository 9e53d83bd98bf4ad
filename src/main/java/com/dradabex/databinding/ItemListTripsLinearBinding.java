/*
 * Gives typed access to one item_list_trips_linear view tree: a CardView root and six required
 * descendants, namely two images, two LinearLayouts and two texts. Inflation always ends in bind,
 * which looks the children up by id in a fixed order. It stops at the first gap with a
 * NullPointerException carrying that view's resource name, and otherwise casts the root and
 * constructs the binding. Its fields and looked-up ids are identical to those of
 * ItemListTripsGridBinding; only the inflated layout differs.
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

/** A view binding type for the layout item_list_trips_linear. */
public final class ItemListTripsLinearBinding implements ViewBinding {

  @NonNull private final CardView rootView;

  @NonNull public final ImageView imageNavLogThumbnail;

  @NonNull public final ImageView imgViewItemListLog;

  @NonNull public final LinearLayout linearLogEntry;

  @NonNull public final LinearLayout linearLogSelect;

  @NonNull public final TextView textListLogDetail;

  @NonNull public final TextView textListLogTitle;

  /**
   * Private; the only caller is bind, so the argument list and its order must follow bind's return
   * statement.
   */
  private ItemListTripsLinearBinding(
      @NonNull CardView rootView,
      @NonNull ImageView imageNavLogThumbnail,
      @NonNull ImageView imgViewItemListLog,
      @NonNull LinearLayout linearLogEntry,
      @NonNull LinearLayout linearLogSelect,
      @NonNull TextView textListLogDetail,
      @NonNull TextView textListLogTitle) {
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
  public static ItemListTripsLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent; the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTripsLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_trips_linear, parent, false);
    // attachToParent true with a null parent fails on this addView, so callers passing true must
    // also pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTripsLinearBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of these lookups decides which id the error names when more than one view is
    // absent.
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

      // The root cast is deferred to here, so a wrong root type surfaces only once every child has
      // been found.
      return new ItemListTripsLinearBinding((CardView) rootView, imageNavLogThumbnail,
          imgViewItemListLog, linearLogEntry, linearLogSelect, textListLogDetail,
          textListLogTitle);
    }
    // Resolves the failing int id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
