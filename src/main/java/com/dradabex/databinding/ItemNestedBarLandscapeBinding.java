/*
 * Binds the views of the item_nested_bar_landscape layout to typed fields, so callers reach each
 * child without their own lookups. Either inflate overload reads the layout and passes its root to
 * bind. bind finds every required child by id and calls the private constructor only once all are
 * present. bind can also be called directly on a view inflated elsewhere. The root must be a
 * FrameLayout, and it is both the value of getRoot and frameNestedContainer.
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

/**
 * An instance only exists after a complete, successful lookup, so every public field is non-null
 * for its whole life.
 */
public final class ItemNestedBarLandscapeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameNestedBackground;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout frameNestedContainer;

  @NonNull
  public final FrameLayout frameNestedItem;

  @NonNull
  public final ImageView iconNestedItem;

  @NonNull
  public final ImageView imgViewNestedAccent;

  @NonNull
  public final ImageView imgViewNestedBottom;

  @NonNull
  public final ImageView imgViewNestedEnd;

  @NonNull
  public final TextView textNestedItem;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what makes the
   * non-null annotations hold.
   */
  private ItemNestedBarLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameNestedBackground, @NonNull FrameLayout frameNestedContainer,
      @NonNull FrameLayout frameNestedItem, @NonNull ImageView iconNestedItem,
      @NonNull ImageView imgViewNestedAccent, @NonNull ImageView imgViewNestedBottom,
      @NonNull ImageView imgViewNestedEnd, @NonNull TextView textNestedItem) {
    this.rootView = rootView;
    this.frameNestedBackground = frameNestedBackground;
    this.frameNestedContainer = frameNestedContainer;
    this.frameNestedItem = frameNestedItem;
    this.iconNestedItem = iconNestedItem;
    this.imgViewNestedAccent = imgViewNestedAccent;
    this.imgViewNestedBottom = imgViewNestedBottom;
    this.imgViewNestedEnd = imgViewNestedEnd;
    this.textNestedItem = textNestedItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNestedBarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added afterwards,
   * so parent must then be non-null or addView throws NullPointerException. Passing parent while
   * not attaching still lets the inflater build layout params for the root from it.
   */
  @NonNull
  public static ItemNestedBarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nested_bar_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id in lookup order. A root that is
   * not a FrameLayout passes every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemNestedBarLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break on the first absent view leaves this block, skips the constructor call and falls
    // through to the error.
    missingId: {
      id = R.id.frame_nested_background;
      // findChildViewById searches below the root rather than the root itself, which is why the
      // container further down is taken from the root directly.
      FrameLayout frameNestedBackground = ViewBindings.findChildViewById(rootView, id);
      if (frameNestedBackground == null) {
        break missingId;
      }

      // No id is assigned for this step, so a later failure reports the id of that later lookup
      // and never this one.
      FrameLayout frameNestedContainer = (FrameLayout) rootView;

      id = R.id.frame_nested_item;
      FrameLayout frameNestedItem = ViewBindings.findChildViewById(rootView, id);
      if (frameNestedItem == null) {
        break missingId;
      }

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

      id = R.id.img_view_nested_bottom;
      ImageView imgViewNestedBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNestedBottom == null) {
        break missingId;
      }

      id = R.id.img_view_nested_end;
      ImageView imgViewNestedEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNestedEnd == null) {
        break missingId;
      }

      id = R.id.text_nested_item;
      TextView textNestedItem = ViewBindings.findChildViewById(rootView, id);
      if (textNestedItem == null) {
        break missingId;
      }

      return new ItemNestedBarLandscapeBinding((FrameLayout) rootView, frameNestedBackground,
          frameNestedContainer, frameNestedItem, iconNestedItem, imgViewNestedAccent,
          imgViewNestedBottom, imgViewNestedEnd, textNestedItem);
    }
    // getResourceName returns the qualified name, e.g. com.dradabex:id/frame_nested_item when that
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
