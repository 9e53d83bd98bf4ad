/*
 * Binds item_list_widget to typed fields: a LinearLayout root, also exposed as linearWidgetEntry,
 * holding an image view, a RecyclerView and a text view. Inflation hands the root to bind, which
 * finds the three children by id, casts the root for the entry field and throws naming the first
 * child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/** A view binding type for the item_list_widget layout. */
public final class ItemListWidgetBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageViewWidgetApp;

  /** The root layout itself. */
  @NonNull public final LinearLayout linearWidgetEntry;

  @NonNull public final RecyclerView recyclerWidgetList;

  @NonNull public final TextView textWidgetPackage;

  /**
   * Called only from bind, once all three children are known to exist.
   */
  private ItemListWidgetBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewWidgetApp,
      @NonNull LinearLayout linearWidgetEntry,
      @NonNull RecyclerView recyclerWidgetList,
      @NonNull TextView textWidgetPackage) {
    this.rootView = rootView;
    this.imageViewWidgetApp = imageViewWidgetApp;
    this.linearWidgetEntry = linearWidgetEntry;
    this.recyclerWidgetList = recyclerWidgetList;
    this.textWidgetPackage = textWidgetPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but not the attach flag; addView below
    // attaches once when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run image, then recycler, then text; the root cast in between sets no id and cannot
    // by itself trigger the missing-view error.
    missingId: {
      id = R.id.image_view_widget_app;
      ImageView imageViewWidgetApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWidgetApp == null) {
        break missingId;
      }

      LinearLayout linearWidgetEntry = (LinearLayout) rootView;

      id = R.id.recycler_widget_list;
      RecyclerView recyclerWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWidgetList == null) {
        break missingId;
      }

      id = R.id.text_widget_package;
      TextView textWidgetPackage = ViewBindings.findChildViewById(rootView, id);
      if (textWidgetPackage == null) {
        break missingId;
      }

      // linearWidgetEntry and the first argument are the same root view, so the binding exposes it
      // under two names.
      return new ItemListWidgetBinding((LinearLayout) rootView, imageViewWidgetApp,
          linearWidgetEntry, recyclerWidgetList, textWidgetPackage);
    }
    // getResourceName yields the package:type/entry form, such as
    // com.dradabex:id/recycler_widget_list, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
