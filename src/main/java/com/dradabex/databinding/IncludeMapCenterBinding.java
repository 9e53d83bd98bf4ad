/*
 * Wraps the include_map_center layout, whose root is a CardView, and exposes that root plus the
 * LinearLayout with id linear_option_center as typed fields. Both inflate overloads end in bind,
 * and bind can also be called directly on a view inflated elsewhere; it does each lookup once, so
 * later code reads fields instead of searching the tree.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final CardView cardButtonCenter;

  @NonNull
  public final LinearLayout linearOptionCenter;

  private IncludeMapCenterBinding(@NonNull CardView rootView, @NonNull CardView cardButtonCenter,
      @NonNull LinearLayout linearOptionCenter) {
    this.rootView = rootView;
    this.cardButtonCenter = cardButtonCenter;
    this.linearOptionCenter = linearOptionCenter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the view. Attaching happens by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_map_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapCenterBinding bind(@NonNull View rootView) {
    CardView cardButtonCenter = (CardView) rootView;

    int id = R.id.linear_option_center;
    LinearLayout linearOptionCenter = ViewBindings.findChildViewById(rootView, id);
    if (linearOptionCenter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeMapCenterBinding((CardView) rootView, cardButtonCenter, linearOptionCenter);
  }
}
