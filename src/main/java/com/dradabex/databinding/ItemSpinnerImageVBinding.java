/*
 * Binds the item_spinner_image_v layout, a LinearLayout root with one ImageView child. It works
 * the same way as the horizontal variant: inflation leads to bind, which either returns the
 * binding or throws an exception naming the missing ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemSpinnerImageVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewSpinner;

  /**
   * Only bind constructs this, so imgViewSpinner is never null.
   */
  private ItemSpinnerImageVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewSpinner) {
    this.rootView = rootView;
    this.imgViewSpinner = imgViewSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerImageVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerImageVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root by inflating without attaching; a non-null parent provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_spinner_image_v, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerImageVBinding bind(@NonNull View rootView) {
    // On the error path this can only be img_view_spinner, since it is the sole lookup.
    int id;
    missingId: {
      id = R.id.img_view_spinner;
      ImageView imgViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSpinner == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException.
      return new ItemSpinnerImageVBinding((LinearLayout) rootView, imgViewSpinner);
    }
    // Produces a readable resource name for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
