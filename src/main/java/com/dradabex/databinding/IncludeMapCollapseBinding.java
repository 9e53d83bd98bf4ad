/*
 * Binds the include_map_collapse layout, whose root is a CardView, to final fields. The root is
 * exposed both through getRoot and as cardFabCollapse, which are the same object. Only
 * frameFabCollapse is looked up by id, so it is the only child whose absence throws.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapCollapseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardFabCollapse;

  @NonNull
  public final FrameLayout frameFabCollapse;

  private IncludeMapCollapseBinding(@NonNull CardView rootView, @NonNull CardView cardFabCollapse,
      @NonNull FrameLayout frameFabCollapse) {
    this.rootView = rootView;
    this.cardFabCollapse = cardFabCollapse;
    this.frameFabCollapse = frameFabCollapse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_map_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapCollapseBinding bind(@NonNull View rootView) {
    // The root is cast directly rather than searched for, because findChildViewById only looks
    // below the root. As a result, cardFabCollapse and rootView refer to one object.
    CardView cardFabCollapse = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.frame_fab_collapse;
      FrameLayout frameFabCollapse = ViewBindings.findChildViewById(rootView, id);
      if (frameFabCollapse == null) {
        break missingId;
      }

      // Casting again gives the same reference as cardFabCollapse. A root that is not a CardView
      // has already thrown ClassCastException above.
      return new IncludeMapCollapseBinding((CardView) rootView, cardFabCollapse, frameFabCollapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
