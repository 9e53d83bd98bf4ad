/*
 * Wraps an inflated toolbar layout whose root is an AccessibilityConstraint and gives typed, final
 * references to its child views. Either inflate overload loads R.layout.fragment_toolbar and hands
 * the root to bind, or a caller passes an already inflated view straight to bind. bind looks each
 * view up by id once: six views are required and cause an exception if absent, while nine are
 * optional and stay null when the layout lacks them. The references are fixed at construction, so
 * a binding reflects one view tree and must be rebuilt for a new one.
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
import com.dradabex.ui.custom.guester.AccessibilityConstraint;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final AccessibilityConstraint rootView;

  @NonNull
  public final AccessibilityConstraint constraintToolbar;

  @Nullable
  public final FrameLayout frameMenuBackground;

  @Nullable
  public final FrameLayout frameNavbarDashboard;

  @Nullable
  public final FrameLayout frameToolbarBaseGuide;

  @NonNull
  public final FrameLayout frameToolbarFab;

  @NonNull
  public final FrameLayout frameToolbarGroup;

  @Nullable
  public final FrameLayout frameToolbarGuide;

  @Nullable
  public final FrameLayout frameToolbarGuideNested;

  @NonNull
  public final FrameLayout frameToolbarMenu;

  @NonNull
  public final FrameLayout frameToolbarOption;

  @NonNull
  public final FrameLayout frameToolbarOverlay;

  /**
   * Typed as ConstraintLayout, unlike the FrameLayout fields. The assignment in bind throws
   * ClassCastException if the view with this id has another type.
   */
  @Nullable
  public final ConstraintLayout frameToolbarSettings;

  @Nullable
  public final FrameLayout frameToolbarToggleGuide;

  @Nullable
  public final ImageView imageViewDashboard;

  @Nullable
  public final ImageView imgViewDashboardAccent;

  @NonNull
  public final TextView textMenu;

  private FragmentToolbarBinding(@NonNull AccessibilityConstraint rootView,
      @NonNull AccessibilityConstraint constraintToolbar,
      @Nullable FrameLayout frameMenuBackground, @Nullable FrameLayout frameNavbarDashboard,
      @Nullable FrameLayout frameToolbarBaseGuide, @NonNull FrameLayout frameToolbarFab,
      @NonNull FrameLayout frameToolbarGroup, @Nullable FrameLayout frameToolbarGuide,
      @Nullable FrameLayout frameToolbarGuideNested, @NonNull FrameLayout frameToolbarMenu,
      @NonNull FrameLayout frameToolbarOption, @NonNull FrameLayout frameToolbarOverlay,
      @Nullable ConstraintLayout frameToolbarSettings,
      @Nullable FrameLayout frameToolbarToggleGuide, @Nullable ImageView imageViewDashboard,
      @Nullable ImageView imgViewDashboardAccent, @NonNull TextView textMenu) {
    // The constructor stores references as given and checks nothing; bind does all validation
    // before calling it.
    this.rootView = rootView;
    this.constraintToolbar = constraintToolbar;
    this.frameMenuBackground = frameMenuBackground;
    this.frameNavbarDashboard = frameNavbarDashboard;
    this.frameToolbarBaseGuide = frameToolbarBaseGuide;
    this.frameToolbarFab = frameToolbarFab;
    this.frameToolbarGroup = frameToolbarGroup;
    this.frameToolbarGuide = frameToolbarGuide;
    this.frameToolbarGuideNested = frameToolbarGuideNested;
    this.frameToolbarMenu = frameToolbarMenu;
    this.frameToolbarOption = frameToolbarOption;
    this.frameToolbarOverlay = frameToolbarOverlay;
    this.frameToolbarSettings = frameToolbarSettings;
    this.frameToolbarToggleGuide = frameToolbarToggleGuide;
    this.imageViewDashboard = imageViewDashboard;
    this.imgViewDashboardAccent = imgViewDashboardAccent;
    this.textMenu = textMenu;
  }

  @Override
  @NonNull
  public AccessibilityConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout params, and attaching is left to
    // addView below. parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The root is itself the toolbar constraint. The cast throws ClassCastException before any
      // lookup if the layout root is of another type.
      final AccessibilityConstraint constraintToolbar = (AccessibilityConstraint) rootView;

      // Optional lookups leave id untouched and skip the null check, so a missing view simply
      // yields null.
      FrameLayout frameMenuBackground = ViewBindings.findChildViewById(rootView, R.id.frame_menu_background);

      FrameLayout frameNavbarDashboard = ViewBindings.findChildViewById(rootView, R.id.frame_navbar_dashboard);

      FrameLayout frameToolbarBaseGuide = ViewBindings.findChildViewById(rootView, R.id.frame_toolbar_base_guide);

      // id is set before each required lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.frame_toolbar_fab;
      FrameLayout frameToolbarFab = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarFab == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_group;
      FrameLayout frameToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarGroup == null) {
        break missingId;
      }

      FrameLayout frameToolbarGuide = ViewBindings.findChildViewById(rootView, R.id.frame_toolbar_guide);

      FrameLayout frameToolbarGuideNested = ViewBindings.findChildViewById(rootView, R.id.frame_toolbar_guide_nested);

      id = R.id.frame_toolbar_menu;
      FrameLayout frameToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarMenu == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_option;
      FrameLayout frameToolbarOption = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarOption == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_overlay;
      FrameLayout frameToolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarOverlay == null) {
        break missingId;
      }

      ConstraintLayout frameToolbarSettings = ViewBindings.findChildViewById(rootView, R.id.frame_toolbar_settings);

      FrameLayout frameToolbarToggleGuide = ViewBindings.findChildViewById(rootView, R.id.frame_toolbar_toggle_guide);

      ImageView imageViewDashboard = ViewBindings.findChildViewById(rootView, R.id.image_view_dashboard);

      ImageView imgViewDashboardAccent = ViewBindings.findChildViewById(rootView, R.id.img_view_dashboard_accent);

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and is the same object as
      // constraintToolbar.
      return new FragmentToolbarBinding((AccessibilityConstraint) rootView, constraintToolbar,
          frameMenuBackground, frameNavbarDashboard, frameToolbarBaseGuide, frameToolbarFab,
          frameToolbarGroup, frameToolbarGuide, frameToolbarGuideNested, frameToolbarMenu,
          frameToolbarOption, frameToolbarOverlay, frameToolbarSettings, frameToolbarToggleGuide,
          imageViewDashboard, imgViewDashboardAccent, textMenu);
    }
    // Example: if frame_toolbar_fab exists but frame_toolbar_group does not, id still holds
    // R.id.frame_toolbar_group. The message then reads "Missing required view with ID:
    // com.dradabex:id/frame_toolbar_group". Required views are checked in declaration order, so
    // only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
