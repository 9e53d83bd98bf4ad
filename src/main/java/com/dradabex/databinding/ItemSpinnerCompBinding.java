/*
 * Binds the item_spinner_comp layout: a LinearLayout root containing an ImageView and a TextView.
 * Inflation leads into bind, which finds both children by ID in order and throws an exception
 * naming the first one that is missing. Unlike the layouts with a named root field, the root is
 * kept only as rootView.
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

public final class ItemSpinnerCompBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSpinnerComposite;

  @NonNull
  public final TextView textSpinnerComposite;

  /**
   * Callable only from bind, which has already found both children.
   */
  private ItemSpinnerCompBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSpinnerComposite, @NonNull TextView textSpinnerComposite) {
    this.rootView = rootView;
    this.imageSpinnerComposite = imageSpinnerComposite;
    this.textSpinnerComposite = textSpinnerComposite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated item as the return value. A non-null parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.item_spinner_comp, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCompBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.image_spinner_composite;
      ImageView imageSpinnerComposite = ViewBindings.findChildViewById(rootView, id);
      if (imageSpinnerComposite == null) {
        break missingId;
      }

      id = R.id.text_spinner_composite;
      TextView textSpinnerComposite = ViewBindings.findChildViewById(rootView, id);
      if (textSpinnerComposite == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A non-LinearLayout root therefore
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new ItemSpinnerCompBinding((LinearLayout) rootView, imageSpinnerComposite,
          textSpinnerComposite);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
