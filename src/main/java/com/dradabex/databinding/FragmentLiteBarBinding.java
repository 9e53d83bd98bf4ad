/*
 * Binds the five views of the fragment_lite_bar layout: the ConstraintLayout root, a FrameLayout,
 * two ImageViews and a TextView. inflate creates the view tree, and bind fills the fields,
 * throwing if any of the four child IDs cannot be found below the root.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentLiteBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same reference that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLiteBar;

  @NonNull
  public final FrameLayout frameLiteBar;

  @NonNull
  public final ImageView iconLiteBar;

  @NonNull
  public final ImageView imgViewLiteBarAccent;

  @NonNull
  public final TextView textLiteBar;

  /**
   * Stores the references without checking them; bind supplies them only after finding each one.
   */
  private FragmentLiteBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLiteBar, @NonNull FrameLayout frameLiteBar,
      @NonNull ImageView iconLiteBar, @NonNull ImageView imgViewLiteBarAccent,
      @NonNull TextView textLiteBar) {
    this.rootView = rootView;
    this.constraintLiteBar = constraintLiteBar;
    this.frameLiteBar = frameLiteBar;
    this.iconLiteBar = iconLiteBar;
    this.imgViewLiteBarAccent = imgViewLiteBarAccent;
    this.textLiteBar = textLiteBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_lite_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than by ID, so its class is checked first, and a mismatch
      // gives ClassCastException.
      ConstraintLayout constraintLiteBar = (ConstraintLayout) rootView;

      id = R.id.frame_lite_bar;
      FrameLayout frameLiteBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLiteBar == null) {
        break missingId;
      }

      // The image and text lookups that follow run only if frame_lite_bar was found, and the first
      // null stops the search.
      id = R.id.icon_lite_bar;
      ImageView iconLiteBar = ViewBindings.findChildViewById(rootView, id);
      if (iconLiteBar == null) {
        break missingId;
      }

      id = R.id.img_view_lite_bar_accent;
      ImageView imgViewLiteBarAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLiteBarAccent == null) {
        break missingId;
      }

      id = R.id.text_lite_bar;
      TextView textLiteBar = ViewBindings.findChildViewById(rootView, id);
      if (textLiteBar == null) {
        break missingId;
      }

      return new FragmentLiteBarBinding((ConstraintLayout) rootView, constraintLiteBar,
          frameLiteBar, iconLiteBar, imgViewLiteBarAccent, textLiteBar);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
