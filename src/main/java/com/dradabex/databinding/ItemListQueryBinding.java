/*
 * Binds the item_list_query layout, whose root is an AccessibilityConstraint, to typed final
 * fields. bind treats the root itself as one bound view and looks up three child views by id,
 * throwing on the first id that is absent. inflate inflates the layout, optionally attaches it,
 * and then delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;

public final class ItemListQueryBinding implements ViewBinding {
  @NonNull
  private final AccessibilityConstraint rootView;

  /**
   * This field holds the same object as rootView, because bind casts the root once and passes the
   * result for both.
   */
  @NonNull
  public final AccessibilityConstraint constraintQueryItem;

  @NonNull
  public final LinearLayout frameNavQuery;

  @NonNull
  public final FrameLayout frameNavQueryDelete;

  @NonNull
  public final TextView textNavQuery;

  private ItemListQueryBinding(@NonNull AccessibilityConstraint rootView,
      @NonNull AccessibilityConstraint constraintQueryItem, @NonNull LinearLayout frameNavQuery,
      @NonNull FrameLayout frameNavQueryDelete, @NonNull TextView textNavQuery) {
    this.rootView = rootView;
    this.constraintQueryItem = constraintQueryItem;
    this.frameNavQuery = frameNavQuery;
    this.frameNavQueryDelete = frameNavQueryDelete;
    this.textNavQuery = textNavQuery;
  }

  @Override
  @NonNull
  public AccessibilityConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the AccessibilityConstraint root itself, which
    // bind casts.
    View root = inflater.inflate(R.layout.item_list_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // No lookup is needed here because the root is the view.
      AccessibilityConstraint constraintQueryItem = (AccessibilityConstraint) rootView;

      id = R.id.frame_nav_query;
      LinearLayout frameNavQuery = ViewBindings.findChildViewById(rootView, id);
      if (frameNavQuery == null) {
        break missingId;
      }

      id = R.id.frame_nav_query_delete;
      FrameLayout frameNavQueryDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameNavQueryDelete == null) {
        break missingId;
      }

      id = R.id.text_nav_query;
      TextView textNavQuery = ViewBindings.findChildViewById(rootView, id);
      if (textNavQuery == null) {
        break missingId;
      }

      return new ItemListQueryBinding((AccessibilityConstraint) rootView, constraintQueryItem,
          frameNavQuery, frameNavQueryDelete, textNavQuery);
    }
    // Reached only through a break, so id is always the id of one of the three child lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
