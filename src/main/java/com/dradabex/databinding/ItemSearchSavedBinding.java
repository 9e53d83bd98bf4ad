/*
 * Gives typed access to the item_search_saved layout: a ConstraintLayout root holding a
 * LinearLayout, a FrameLayout and a TextView. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. Bind checks the three
 * children in a fixed order and stops at the first one that is absent, throwing an exception that
 * names its ID. The root is exposed through getRoot and also through constraintQueryItem.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemSearchSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintQueryItem;

  @NonNull
  public final LinearLayout frameNavQuery;

  @NonNull
  public final FrameLayout frameNavQueryDelete;

  @NonNull
  public final TextView textNavQuery;

  /**
   * Reached only from bind, so no field can be null.
   */
  private ItemSearchSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintQueryItem, @NonNull LinearLayout frameNavQuery,
      @NonNull FrameLayout frameNavQueryDelete, @NonNull TextView textNavQuery) {
    this.rootView = rootView;
    this.constraintQueryItem = constraintQueryItem;
    this.frameNavQuery = frameNavQuery;
    this.frameNavQueryDelete = frameNavQueryDelete;
    this.textNavQuery = textNavQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the item itself, which can then be bound.
    // Attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_search_saved, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSavedBinding bind(@NonNull View rootView) {
    // Records the ID of the child currently being looked up; it is read only on the failure path.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails before any child lookup.
      ConstraintLayout constraintQueryItem = (ConstraintLayout) rootView;

      id = R.id.frame_nav_query;
      LinearLayout frameNavQuery = ViewBindings.findChildViewById(rootView, id);
      if (frameNavQuery == null) {
        break missingId;
      }

      id = R.id.frame_nav_query_delete;
      FrameLayout frameNavQueryDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameNavQueryDelete == null) {
        // For example, if frame_nav_query is found but frame_nav_query_delete is not, id still
        // holds the delete ID, and that is the name reported.
        break missingId;
      }

      id = R.id.text_nav_query;
      TextView textNavQuery = ViewBindings.findChildViewById(rootView, id);
      if (textNavQuery == null) {
        break missingId;
      }

      return new ItemSearchSavedBinding((ConstraintLayout) rootView, constraintQueryItem,
          frameNavQuery, frameNavQueryDelete, textNavQuery);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
