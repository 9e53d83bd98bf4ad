/*
 * Holds typed references to the views of the item_search_result_contact layout so callers can use
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which casts the root, looks up each required child by ID, and then either builds the binding or
 * throws an exception naming the first ID it could not find. The root view also serves as the
 * constraintSearchResultItem field, so the two refer to the same object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemSearchResultContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearchResultItem;

  @NonNull
  public final LinearLayout frameSearchResult;

  @NonNull
  public final TextView textSearchResultName;

  /**
   * Private, so instances come only from bind, and only after every required child has been found.
   */
  private ItemSearchResultContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearchResultItem,
      @NonNull LinearLayout frameSearchResult, @NonNull TextView textSearchResultName) {
    this.rootView = rootView;
    this.constraintSearchResultItem = constraintSearchResultItem;
    this.frameSearchResult = frameSearchResult;
    this.textSearchResultName = textSearchResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflated root is returned
    // rather than the parent. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_search_result_contact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultContactBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it names
    // the view that was missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookup
      // runs.
      ConstraintLayout constraintSearchResultItem = (ConstraintLayout) rootView;

      id = R.id.frame_search_result;
      LinearLayout frameSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchResult == null) {
        // For example, if frame_search_result is absent, control skips the remaining lookup and
        // the return, and the exception reports that ID.
        break missingId;
      }

      id = R.id.text_search_result_name;
      TextView textSearchResultName = ViewBindings.findChildViewById(rootView, id);
      if (textSearchResultName == null) {
        break missingId;
      }

      return new ItemSearchResultContactBinding((ConstraintLayout) rootView,
          constraintSearchResultItem, frameSearchResult, textSearchResultName);
    }
    // Converts the integer ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
