/*
 * Binds the snackbar layout, a LinearLayout root holding an icon frame, an image and a text view,
 * into final typed fields. inflate builds the layout and calls bind, which looks up each child and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameSnackbarIcon;

  @NonNull
  public final ImageView imageViewSnackbar;

  @NonNull
  public final LinearLayout linearSnackbar;

  @NonNull
  public final TextView textSnackbar;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private FragmentSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameSnackbarIcon, @NonNull ImageView imageViewSnackbar,
      @NonNull LinearLayout linearSnackbar, @NonNull TextView textSnackbar) {
    this.rootView = rootView;
    this.frameSnackbarIcon = frameSnackbarIcon;
    this.imageViewSnackbar = imageViewSnackbar;
    this.linearSnackbar = linearSnackbar;
    this.textSnackbar = textSnackbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false, so the inflater returns this layout's root; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast comes after the icon and image lookups, so a wrong
   * root type with those two present throws ClassCastException before text_snackbar is checked.
   */
  @NonNull
  public static FragmentSnackbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.frame_snackbar_icon;
      FrameLayout frameSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameSnackbarIcon == null) {
        break missingId;
      }

      id = R.id.image_view_snackbar;
      ImageView imageViewSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSnackbar == null) {
        break missingId;
      }

      // The root itself fills linearSnackbar, so this field and getRoot return the same object and
      // need no lookup.
      LinearLayout linearSnackbar = (LinearLayout) rootView;

      id = R.id.text_snackbar;
      TextView textSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (textSnackbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new FragmentSnackbarBinding((LinearLayout) rootView, frameSnackbarIcon,
          imageViewSnackbar, linearSnackbar, textSnackbar);
    }
    // id still holds the ID that was last searched, which is the missing one, and getResourceName
    // turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
