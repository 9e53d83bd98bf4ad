/*
 * Binds the views of the item_nested_bar_portrait layout, which has fewer children than the
 * landscape item, to typed fields. The inflate overloads read the layout and pass its root to
 * bind. bind finds each required child by id and builds the instance only when none is missing.
 * The root must be a FrameLayout and doubles as frameNestedItem.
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

public final class ItemNestedBarPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout frameNestedItem;

  @NonNull
  public final ImageView iconNestedItem;

  @NonNull
  public final ImageView imgViewNestedAccent;

  @NonNull
  public final TextView textNestedItem;

  /**
   * Reached only from bind after all three child lookups succeed.
   */
  private ItemNestedBarPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameNestedItem, @NonNull ImageView iconNestedItem,
      @NonNull ImageView imgViewNestedAccent, @NonNull TextView textNestedItem) {
    this.rootView = rootView;
    this.frameNestedItem = frameNestedItem;
    this.iconNestedItem = iconNestedItem;
    this.imgViewNestedAccent = imgViewNestedAccent;
    this.textNestedItem = textNestedItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNestedBarPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must then be
   * non-null; otherwise parent only supplies layout params.
   */
  @NonNull
  public static ItemNestedBarPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nested_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNestedBarPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error. Every break below follows an
      // assignment to id, so id is always set on the failure path.
      FrameLayout frameNestedItem = (FrameLayout) rootView;

      id = R.id.icon_nested_item;
      ImageView iconNestedItem = ViewBindings.findChildViewById(rootView, id);
      if (iconNestedItem == null) {
        break missingId;
      }

      id = R.id.img_view_nested_accent;
      ImageView imgViewNestedAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNestedAccent == null) {
        break missingId;
      }

      id = R.id.text_nested_item;
      TextView textNestedItem = ViewBindings.findChildViewById(rootView, id);
      if (textNestedItem == null) {
        break missingId;
      }

      return new ItemNestedBarPortraitBinding((FrameLayout) rootView, frameNestedItem, iconNestedItem,
          imgViewNestedAccent, textNestedItem);
    }
    // For example, if the icon is the first view absent, the message ends with
    // com.dradabex:id/icon_nested_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
