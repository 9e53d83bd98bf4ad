/*
 * Binds the views of the include_map_step layout, a CardView root holding one ListView. inflate
 * builds the tree detached and can add it to a parent, and bind either returns both views or
 * throws, naming the missing list id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapStepBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, filled by a cast rather than an id lookup.
   */
  @NonNull
  public final CardView cardRouteSteps;

  @NonNull
  public final ListView listRouteSteps;

  private IncludeMapStepBinding(@NonNull CardView rootView, @NonNull CardView cardRouteSteps,
      @NonNull ListView listRouteSteps) {
    this.rootView = rootView;
    this.cardRouteSteps = cardRouteSteps;
    this.listRouteSteps = listRouteSteps;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_map_step, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapStepBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before the list lookup.
      CardView cardRouteSteps = (CardView) rootView;

      // The only lookup in bind, so a break always reports R.id.list_route_steps.
      id = R.id.list_route_steps;
      ListView listRouteSteps = ViewBindings.findChildViewById(rootView, id);
      if (listRouteSteps == null) {
        break missingId;
      }

      return new IncludeMapStepBinding((CardView) rootView, cardRouteSteps, listRouteSteps);
    }
    // getResourceName turns the id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
