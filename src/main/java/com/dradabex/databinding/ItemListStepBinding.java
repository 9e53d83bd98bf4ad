/*
 * Binds the item_list_step layout to typed fields, and its LinearLayout root also serves as one of
 * the exposed views. Inflation funnels into bind, which resolves the image view and the two text
 * views by id in order and throws naming the first missing one; the root needs no search and is
 * cast directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/** A view binding type for the item_list_step layout. */
public final class ItemListStepBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgViewItemManeuver;

  /** The root layout itself. */
  @NonNull public final LinearLayout linearRouteStepEntry;

  @NonNull public final TextView textStepDesc;

  @NonNull public final TextView textStepDistance;

  private ItemListStepBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgViewItemManeuver,
      @NonNull LinearLayout linearRouteStepEntry,
      @NonNull TextView textStepDesc,
      @NonNull TextView textStepDistance) {
    this.rootView = rootView;
    this.imgViewItemManeuver = imgViewItemManeuver;
    this.linearRouteStepEntry = linearRouteStepEntry;
    this.textStepDesc = textStepDesc;
    this.textStepDistance = textStepDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build layout params for the root; attaching happens separately
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemListStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStepBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_view_item_maneuver;
      ImageView imgViewItemManeuver = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemManeuver == null) {
        break missingId;
      }

      // Sets no id, so if a later lookup fails, id still reports that later view;
      // linearRouteStepEntry and rootView end up as the same object.
      LinearLayout linearRouteStepEntry = (LinearLayout) rootView;

      id = R.id.text_step_desc;
      TextView textStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (textStepDesc == null) {
        break missingId;
      }

      id = R.id.text_step_distance;
      TextView textStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStepDistance == null) {
        break missingId;
      }

      // Passes the root view twice in effect: once as the root and once, via linearRouteStepEntry,
      // as the entry field.
      return new ItemListStepBinding((LinearLayout) rootView, imgViewItemManeuver,
          linearRouteStepEntry, textStepDesc, textStepDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
