/*
 * Gives typed access to the main screen's views: three fragment containers, a shadow image and a
 * set of frame layers. The inflate methods inflate the layout without attaching it and hand the
 * root to bind, which resolves every ID under that root. A missing required view ends the search
 * with a NullPointerException naming the first one not found. The header container and a group of
 * dim, menu and sidebar frames may be null instead. The root is returned from getRoot and is also
 * exposed as constraintActivity.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as constraintActivity. Both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind takes it from rootView itself, so it can never be missing and is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintActivity;

  /**
   * Null when the inflated layout has no fragment_header. Unlike the navbar and status bar
   * containers, bind does not check it.
   */
  @Nullable
  public final FragmentContainerView fragmentHeader;

  @NonNull
  public final FragmentContainerView fragmentNavbar;

  @NonNull
  public final FragmentContainerView fragmentStatusBar;

  @NonNull
  public final FrameLayout frameAction;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameCover;

  /**
   * The dim, menu and sidebar frames share this nullable treatment. bind stores whatever
   * findChildViewById returns, so any of them may be null and each use needs a check.
   */
  @Nullable
  public final FrameLayout frameDimNarrow;

  @Nullable
  public final FrameLayout frameDimPage;

  @Nullable
  public final FrameLayout frameDimPort;

  @Nullable
  public final FrameLayout frameDimWide;

  @NonNull
  public final FrameLayout frameMapContainer;

  @Nullable
  public final FrameLayout frameMenuNarrow;

  @Nullable
  public final FrameLayout frameMenuPort;

  @Nullable
  public final FrameLayout frameMenuWide;

  @NonNull
  public final FrameLayout frameMessage;

  @NonNull
  public final FrameLayout frameNested;

  @NonNull
  public final FrameLayout frameOverlap;

  @NonNull
  public final FrameLayout framePage;

  @NonNull
  public final FrameLayout frameScreen;

  @Nullable
  public final FrameLayout frameSidebar;

  @NonNull
  public final FrameLayout frameSnackbar;

  @NonNull
  public final ImageView viewShadowNavbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintActivity,
      @Nullable FragmentContainerView fragmentHeader,
      @NonNull FragmentContainerView fragmentNavbar,
      @NonNull FragmentContainerView fragmentStatusBar,
      @NonNull FrameLayout frameAction, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameCover, @Nullable FrameLayout frameDimNarrow,
      @Nullable FrameLayout frameDimPage, @Nullable FrameLayout frameDimPort,
      @Nullable FrameLayout frameDimWide, @NonNull FrameLayout frameMapContainer,
      @Nullable FrameLayout frameMenuNarrow, @Nullable FrameLayout frameMenuPort,
      @Nullable FrameLayout frameMenuWide, @NonNull FrameLayout frameMessage,
      @NonNull FrameLayout frameNested, @NonNull FrameLayout frameOverlap,
      @NonNull FrameLayout framePage, @NonNull FrameLayout frameScreen,
      @Nullable FrameLayout frameSidebar, @NonNull FrameLayout frameSnackbar,
      @NonNull ImageView viewShadowNavbar) {
    this.rootView = rootView;
    this.constraintActivity = constraintActivity;
    this.fragmentHeader = fragmentHeader;
    this.fragmentNavbar = fragmentNavbar;
    this.fragmentStatusBar = fragmentStatusBar;
    this.frameAction = frameAction;
    this.frameContainer = frameContainer;
    this.frameCover = frameCover;
    this.frameDimNarrow = frameDimNarrow;
    this.frameDimPage = frameDimPage;
    this.frameDimPort = frameDimPort;
    this.frameDimWide = frameDimWide;
    this.frameMapContainer = frameMapContainer;
    this.frameMenuNarrow = frameMenuNarrow;
    this.frameMenuPort = frameMenuPort;
    this.frameMenuWide = frameMenuWide;
    this.frameMessage = frameMessage;
    this.frameNested = frameNested;
    this.frameOverlap = frameOverlap;
    this.framePage = framePage;
    this.frameScreen = frameScreen;
    this.frameSidebar = frameSidebar;
    this.frameSnackbar = frameSnackbar;
    this.viewShadowNavbar = viewShadowNavbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. Attaching through addView afterwards keeps that. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout constraintActivity = (ConstraintLayout) rootView;

      // Each id assignment comes before its lookup, so on a break id still holds the ID that was
      // not found. The optional lookups also assign id but never break.
      id = R.id.fragment_header;
      FragmentContainerView fragmentHeader = ViewBindings.findChildViewById(rootView, id);

      // From here the required views are checked in this order. The first null breaks out, so
      // later views are not searched at all.
      id = R.id.fragment_navbar;
      FragmentContainerView fragmentNavbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNavbar == null) {
        break missingId;
      }

      id = R.id.fragment_status_bar;
      FragmentContainerView fragmentStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatusBar == null) {
        break missingId;
      }

      id = R.id.frame_action;
      FrameLayout frameAction = ViewBindings.findChildViewById(rootView, id);
      if (frameAction == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_cover;
      FrameLayout frameCover = ViewBindings.findChildViewById(rootView, id);
      if (frameCover == null) {
        break missingId;
      }

      id = R.id.frame_dim_narrow;
      FrameLayout frameDimNarrow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_dim_page;
      FrameLayout frameDimPage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_dim_port;
      FrameLayout frameDimPort = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_dim_wide;
      FrameLayout frameDimWide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.frame_menu_narrow;
      FrameLayout frameMenuNarrow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_menu_port;
      FrameLayout frameMenuPort = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_menu_wide;
      FrameLayout frameMenuWide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_message;
      FrameLayout frameMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameMessage == null) {
        break missingId;
      }

      id = R.id.frame_nested;
      FrameLayout frameNested = ViewBindings.findChildViewById(rootView, id);
      if (frameNested == null) {
        break missingId;
      }

      id = R.id.frame_overlap;
      FrameLayout frameOverlap = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlap == null) {
        break missingId;
      }

      id = R.id.frame_page;
      FrameLayout framePage = ViewBindings.findChildViewById(rootView, id);
      if (framePage == null) {
        break missingId;
      }

      id = R.id.frame_screen;
      FrameLayout frameScreen = ViewBindings.findChildViewById(rootView, id);
      if (frameScreen == null) {
        break missingId;
      }

      id = R.id.frame_sidebar;
      FrameLayout frameSidebar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_snackbar;
      FrameLayout frameSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (frameSnackbar == null) {
        break missingId;
      }

      id = R.id.view_shadow_navbar;
      ImageView viewShadowNavbar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowNavbar == null) {
        break missingId;
      }

      // rootView is cast again here even though constraintActivity already holds the same
      // reference, so both constructor arguments are one object.
      return new ActivityMainBinding((ConstraintLayout) rootView, constraintActivity, fragmentHeader,
          fragmentNavbar, fragmentStatusBar, frameAction, frameContainer, frameCover,
          frameDimNarrow, frameDimPage, frameDimPort, frameDimWide, frameMapContainer, frameMenuNarrow,
          frameMenuPort, frameMenuWide, frameMessage, frameNested, frameOverlap, framePage, frameScreen,
          frameSidebar, frameSnackbar, viewShadowNavbar);
    }
    // For example, if every view through frame_cover is found but frame_map_container is not, the
    // dim frames in between pass without complaint and the message names id/frame_map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
