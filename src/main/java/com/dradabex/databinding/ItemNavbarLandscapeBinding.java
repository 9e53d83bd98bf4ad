/*
 * Binds item_navbar_landscape to an icon, an accent image and a text view; its FrameLayout root is
 * also exposed as frameNavbarItem. Both inflate overloads end in bind, which casts the root first,
 * then finds the three children by id and throws naming the first missing one. The binding is
 * created only after all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/** A view binding type for the item_navbar_landscape layout. */
public final class ItemNavbarLandscapeBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  /** The root layout itself. */
  @NonNull public final FrameLayout frameNavbarItem;

  @NonNull public final ImageView iconNavbarItem;

  @NonNull public final ImageView imgViewNavbarAccent;

  @NonNull public final TextView textNavbarItem;

  private ItemNavbarLandscapeBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout frameNavbarItem,
      @NonNull ImageView iconNavbarItem,
      @NonNull ImageView imgViewNavbarAccent,
      @NonNull TextView textNavbarItem) {
    this.rootView = rootView;
    this.frameNavbarItem = frameNavbarItem;
    this.iconNavbarItem = iconNavbarItem;
    this.imgViewNavbarAccent = imgViewNavbarAccent;
    this.textNavbarItem = textNavbarItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavbarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavbarLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but with attachToRoot false, so the view is
    // attached at most once, by addView below.
    View root = inflater.inflate(R.layout.item_navbar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavbarLandscapeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is searched. id stays unassigned until the next step,
      // which is sound because every break follows an assignment.
      FrameLayout frameNavbarItem = (FrameLayout) rootView;

      id = R.id.icon_navbar_item;
      ImageView iconNavbarItem = ViewBindings.findChildViewById(rootView, id);
      if (iconNavbarItem == null) {
        break missingId;
      }

      id = R.id.img_view_navbar_accent;
      ImageView imgViewNavbarAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavbarAccent == null) {
        break missingId;
      }

      id = R.id.text_navbar_item;
      TextView textNavbarItem = ViewBindings.findChildViewById(rootView, id);
      if (textNavbarItem == null) {
        break missingId;
      }

      // frameNavbarItem and rootView are the same object here.
      return new ItemNavbarLandscapeBinding((FrameLayout) rootView, frameNavbarItem, iconNavbarItem,
          imgViewNavbarAccent, textNavbarItem);
    }
    // Names the missing child by its full resource name, such as com.dradabex:id/text_navbar_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
