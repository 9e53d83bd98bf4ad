/*
 * Wraps the fragment_header_bar layout so callers reach its root and eleven descendants through
 * typed final fields: five FrameLayouts, four ImageViews and two TextViews. inflate builds the
 * tree and calls bind. bind casts the root, then resolves each descendant by id in field order,
 * building the binding only when every lookup succeeds. The first absent id stops bind with a
 * NullPointerException naming it. The instance holds only these references.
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

public final class FragmentHeaderBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot's result, because bind takes it from the cast root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout constraintHeaderBar;

  @NonNull
  public final FrameLayout frameAlertsCount;

  @NonNull
  public final FrameLayout frameFab;

  @NonNull
  public final FrameLayout frameFabContent;

  @NonNull
  public final FrameLayout frameFabOption;

  @NonNull
  public final FrameLayout frameMenu;

  @NonNull
  public final ImageView imageAlertsCount;

  @NonNull
  public final ImageView imageViewFab;

  @NonNull
  public final ImageView imageViewFabOption;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final TextView textAlertsCount;

  @NonNull
  public final TextView textMenu;

  /**
   * Private, so instances come only from bind after every looked-up view was found non-null.
   * Values are stored unchanged.
   */
  private FragmentHeaderBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeaderBar, @NonNull FrameLayout frameAlertsCount,
      @NonNull FrameLayout frameFab, @NonNull FrameLayout frameFabContent,
      @NonNull FrameLayout frameFabOption, @NonNull FrameLayout frameMenu,
      @NonNull ImageView imageAlertsCount, @NonNull ImageView imageViewFab,
      @NonNull ImageView imageViewFabOption, @NonNull ImageView imageViewMenu,
      @NonNull TextView textAlertsCount, @NonNull TextView textMenu) {
    this.rootView = rootView;
    this.constraintHeaderBar = constraintHeaderBar;
    this.frameAlertsCount = frameAlertsCount;
    this.frameFab = frameFab;
    this.frameFabContent = frameFabContent;
    this.frameFabOption = frameFabOption;
    this.frameMenu = frameMenu;
    this.imageAlertsCount = imageAlertsCount;
    this.imageViewFab = imageViewFab;
    this.imageViewFabOption = imageViewFabOption;
    this.imageViewMenu = imageViewMenu;
    this.textAlertsCount = textAlertsCount;
    this.textMenu = textMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned. A non-null
    // parent still provides layout params, and attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing id could be reported.
      ConstraintLayout constraintHeaderBar = (ConstraintLayout) rootView;

      id = R.id.frame_alerts_count;
      // Each lookup searches only below rootView. On null the break leaves id holding this
      // lookup's id, which the code after the block turns into the error message.
      FrameLayout frameAlertsCount = ViewBindings.findChildViewById(rootView, id);
      if (frameAlertsCount == null) {
        break missingId;
      }

      id = R.id.frame_fab;
      FrameLayout frameFab = ViewBindings.findChildViewById(rootView, id);
      if (frameFab == null) {
        break missingId;
      }

      id = R.id.frame_fab_content;
      FrameLayout frameFabContent = ViewBindings.findChildViewById(rootView, id);
      if (frameFabContent == null) {
        break missingId;
      }

      id = R.id.frame_fab_option;
      FrameLayout frameFabOption = ViewBindings.findChildViewById(rootView, id);
      if (frameFabOption == null) {
        break missingId;
      }

      id = R.id.frame_menu;
      FrameLayout frameMenu = ViewBindings.findChildViewById(rootView, id);
      if (frameMenu == null) {
        break missingId;
      }

      id = R.id.image_alerts_count;
      ImageView imageAlertsCount = ViewBindings.findChildViewById(rootView, id);
      if (imageAlertsCount == null) {
        break missingId;
      }

      id = R.id.image_view_fab;
      ImageView imageViewFab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFab == null) {
        break missingId;
      }

      id = R.id.image_view_fab_option;
      ImageView imageViewFabOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFabOption == null) {
        break missingId;
      }

      id = R.id.image_view_menu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.text_alerts_count;
      // Assigned to a TextView: findChildViewById is generic, so a view with this id of another
      // class throws ClassCastException on this assignment instead of returning null.
      TextView textAlertsCount = ViewBindings.findChildViewById(rootView, id);
      if (textAlertsCount == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // Built only after all eleven lookups passed, so every public field is non-null, matching
      // the NonNull annotations.
      return new FragmentHeaderBarBinding((ConstraintLayout) rootView, constraintHeaderBar,
          frameAlertsCount, frameFab, frameFabContent, frameFabOption, frameMenu, imageAlertsCount,
          imageViewFab, imageViewFabOption, imageViewMenu, textAlertsCount, textMenu);
    }
    // Example: if frame_fab and text_menu are both missing, the message names only frame_fab,
    // since lookups stop at the first failure and id is not updated again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
