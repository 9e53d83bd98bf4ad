/*
 * Binds the include_bar_menu layout, a FrameLayout root that is also exposed as frameMenu, to
 * references for its two ImageViews. inflate loads the layout and defers to bind, which requires
 * both images and throws, naming the first one missing.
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

public final class IncludeBarMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMenu;

  @NonNull
  public final ImageView imageMenuToggle;

  @NonNull
  public final ImageView imageViewMenu;

  private IncludeBarMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMenu,
      @NonNull ImageView imageMenuToggle, @NonNull ImageView imageViewMenu) {
    this.rootView = rootView;
    this.frameMenu = frameMenu;
    this.imageMenuToggle = imageMenuToggle;
    this.imageViewMenu = imageViewMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does when asked, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // frameMenu and the root are the same object. The cast throws ClassCastException before
      // either lookup if the root is not a FrameLayout.
      FrameLayout frameMenu = (FrameLayout) rootView;

      // image_menu_toggle is looked up first, so it is the one reported when both images are
      // absent.
      id = R.id.image_menu_toggle;
      ImageView imageMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageMenuToggle == null) {
        break missingId;
      }

      id = R.id.image_view_menu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      return new IncludeBarMenuBinding((FrameLayout) rootView, frameMenu, imageMenuToggle, imageViewMenu);
    }
    // Example: with image_menu_toggle present but image_view_menu missing, id holds
    // R.id.image_view_menu and the message names com.dradabex:id/image_view_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
