/*
 * Binds the include_map_search layout, a FrameLayout root, to final fields for one LinearLayout,
 * two ListViews and one EditText. inflate builds the tree and calls bind. bind looks up the four
 * children in field order and throws a NullPointerException naming the first missing id, otherwise
 * it calls the private constructor. The two ListViews share a type, so the order in the
 * constructor call is all that keeps them from being swapped.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearSearchMap;

  @NonNull
  public final ListView listViewNearbyQuery;

  @NonNull
  public final ListView listViewNearbyResults;

  @NonNull
  public final EditText textEditSearchMap;

  private IncludeMapSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearSearchMap, @NonNull ListView listViewNearbyQuery,
      @NonNull ListView listViewNearbyResults, @NonNull EditText textEditSearchMap) {
    this.rootView = rootView;
    this.linearSearchMap = linearSearchMap;
    this.listViewNearbyQuery = listViewNearbyQuery;
    this.listViewNearbyResults = listViewNearbyResults;
    this.textEditSearchMap = textEditSearchMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the message names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.linear_search_map;
      LinearLayout linearSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchMap == null) {
        break missingId;
      }

      // The two ListView lookups run back to back. If the query list is missing, the results list
      // is never searched.
      id = R.id.list_view_nearby_query;
      ListView listViewNearbyQuery = ViewBindings.findChildViewById(rootView, id);
      if (listViewNearbyQuery == null) {
        break missingId;
      }

      id = R.id.list_view_nearby_results;
      ListView listViewNearbyResults = ViewBindings.findChildViewById(rootView, id);
      if (listViewNearbyResults == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts the found view to EditText and
      // throws ClassCastException if the id belongs to another type.
      id = R.id.text_edit_search_map;
      EditText textEditSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (textEditSearchMap == null) {
        break missingId;
      }

      // The argument order matches the constructor. Swapping the two ListViews would compile but
      // bind each field to the other's view.
      return new IncludeMapSearchBinding((FrameLayout) rootView, linearSearchMap, listViewNearbyQuery,
          listViewNearbyResults, textEditSearchMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
