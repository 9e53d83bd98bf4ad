/*
 * Binds the item_search_result_place layout, which has the same shape as the contact item: a
 * ConstraintLayout root plus one LinearLayout and one TextView found by ID. Inflation goes through
 * bind. Bind either returns a binding whose fields are all non-null or throws an exception naming
 * the missing ID. The root is stored twice, as rootView and as constraintSearchResultItem.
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

public final class ItemSearchResultPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearchResultItem;

  @NonNull
  public final LinearLayout frameSearchResult;

  @NonNull
  public final TextView textSearchResultName;

  /**
   * Only bind calls this, so every field is guaranteed non-null.
   */
  private ItemSearchResultPlaceBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root. The parent, if any, is used only to
    // produce layout parameters.
    View root = inflater.inflate(R.layout.item_search_result_place, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultPlaceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      // A root of any other type fails this cast immediately with ClassCastException.
      ConstraintLayout constraintSearchResultItem = (ConstraintLayout) rootView;

      id = R.id.frame_search_result;
      LinearLayout frameSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchResult == null) {
        // Jumping out here means text_search_result_name is never searched for.
        break missingId;
      }

      id = R.id.text_search_result_name;
      TextView textSearchResultName = ViewBindings.findChildViewById(rootView, id);
      if (textSearchResultName == null) {
        break missingId;
      }

      return new ItemSearchResultPlaceBinding((ConstraintLayout) rootView,
          constraintSearchResultItem, frameSearchResult, textSearchResultName);
    }
    // Looks up the resource name for the failed ID so the message shows a name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
