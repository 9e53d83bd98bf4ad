/*
 * Binds the include_bar_option layout: the FrameLayout root is exposed as frameFabOption, and its
 * single required child as imageViewFabOption. inflate delegates to bind after loading the layout.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeBarOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFabOption;

  @NonNull
  public final ImageView imageViewFabOption;

  private IncludeBarOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFabOption, @NonNull ImageView imageViewFabOption) {
    this.rootView = rootView;
    this.frameFabOption = frameFabOption;
    this.imageViewFabOption = imageViewFabOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_bar_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing required view.
    int id;
    missingId: {
      // The root doubles as frameFabOption. The cast throws ClassCastException before the lookup
      // if the root is not a FrameLayout.
      FrameLayout frameFabOption = (FrameLayout) rootView;

      // This is the only required lookup, so whenever bind throws a NullPointerException, the
      // message names image_view_fab_option.
      id = R.id.image_view_fab_option;
      ImageView imageViewFabOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFabOption == null) {
        break missingId;
      }

      // The root is cast again for the private field and is the same object as frameFabOption.
      return new IncludeBarOptionBinding((FrameLayout) rootView, frameFabOption, imageViewFabOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
