/*
 * Binds the item_spinner_image_h layout, a LinearLayout root holding a single ImageView. Both
 * inflate overloads route through bind, which looks up that one child and throws an exception
 * naming its ID if it is absent.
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

public final class ItemSpinnerImageHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewSpinner;

  /**
   * Used only by bind once the image view has been found.
   */
  private ItemSpinnerImageHBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpinnerImageHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerImageHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_spinner_image_h, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerImageHBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so on the error path id always holds img_view_spinner.
    int id;
    missingId: {
      id = R.id.img_view_spinner;
      ImageView imgViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSpinner == null) {
        break missingId;
      }

      // The root is cast after the child lookup, so a wrong root type throws ClassCastException at
      // this point.
      return new ItemSpinnerImageHBinding((LinearLayout) rootView, imgViewSpinner);
    }
    // Converts the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
