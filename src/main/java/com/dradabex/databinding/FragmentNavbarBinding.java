/*
 * Binds the views of the fragment_navbar layout to typed fields so callers can reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id and stops with a NullPointerException naming the first required view
 * that is missing. Otherwise it hands every reference to the private constructor. Fields marked
 * @Nullable are views bind tolerates being absent; the @NonNull ones are guaranteed present once a
 * binding exists.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;
import com.dradabex.ui.custom.widget.DotIndicator;

public final class FragmentNavbarBinding implements ViewBinding {
  /**
   * Holds the same object as constraintNavbar, because bind passes the root view for both, so
   * getRoot() and constraintNavbar always return one instance.
   */
  @NonNull
  private final AccessibilityConstraint rootView;

  @Nullable
  public final ImageView btnDrawer;

  @Nullable
  public final ImageView btnToggle;

  @NonNull
  public final AccessibilityConstraint constraintNavbar;

  @NonNull
  public final DotIndicator dotIndicatorHome;

  @Nullable
  public final FrameLayout frameDrawerContainer;

  @Nullable
  public final FrameLayout frameNavbarCar;

  @Nullable
  public final FrameLayout frameNavbarDrawer;

  @NonNull
  public final FrameLayout frameNavbarHome;

  @Nullable
  public final FrameLayout frameNavbarNav;

  @NonNull
  public final FrameLayout frameNavbarOverlay;

  @Nullable
  public final FrameLayout frameNavbarToggle;

  @Nullable
  public final FrameLayout frameToggleContainer;

  @NonNull
  public final ImageView homeAlertsIcon;

  @Nullable
  public final ImageView imageViewCar;

  @NonNull
  public final ImageView imageViewHome;

  @Nullable
  public final ImageView imageViewNav;

  @NonNull
  public final ImageView imgViewHomeAccent;

  @Nullable
  public final ImageView imgViewNavbarCarAccent;

  @Nullable
  public final ImageView imgViewNavbarNavAccent;

  @Nullable
  public final RecyclerView recyclerNavbarVertical;

  @Nullable
  public final ImageView viewShadowDynamic;

  /**
   * Performs no checks of its own; bind is its only caller and does all validation before calling
   * it.
   */
  private FragmentNavbarBinding(@NonNull AccessibilityConstraint rootView, @Nullable ImageView btnDrawer,
      @Nullable ImageView btnToggle, @NonNull AccessibilityConstraint constraintNavbar,
      @NonNull DotIndicator dotIndicatorHome, @Nullable FrameLayout frameDrawerContainer,
      @Nullable FrameLayout frameNavbarCar, @Nullable FrameLayout frameNavbarDrawer,
      @NonNull FrameLayout frameNavbarHome, @Nullable FrameLayout frameNavbarNav,
      @NonNull FrameLayout frameNavbarOverlay, @Nullable FrameLayout frameNavbarToggle,
      @Nullable FrameLayout frameToggleContainer, @NonNull ImageView homeAlertsIcon,
      @Nullable ImageView imageViewCar, @NonNull ImageView imageViewHome, @Nullable ImageView imageViewNav,
      @NonNull ImageView imgViewHomeAccent, @Nullable ImageView imgViewNavbarCarAccent,
      @Nullable ImageView imgViewNavbarNavAccent, @Nullable RecyclerView recyclerNavbarVertical,
      @Nullable ImageView viewShadowDynamic) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.btnToggle = btnToggle;
    this.constraintNavbar = constraintNavbar;
    this.dotIndicatorHome = dotIndicatorHome;
    this.frameDrawerContainer = frameDrawerContainer;
    this.frameNavbarCar = frameNavbarCar;
    this.frameNavbarDrawer = frameNavbarDrawer;
    this.frameNavbarHome = frameNavbarHome;
    this.frameNavbarNav = frameNavbarNav;
    this.frameNavbarOverlay = frameNavbarOverlay;
    this.frameNavbarToggle = frameNavbarToggle;
    this.frameToggleContainer = frameToggleContainer;
    this.homeAlertsIcon = homeAlertsIcon;
    this.imageViewCar = imageViewCar;
    this.imageViewHome = imageViewHome;
    this.imageViewNav = imageViewNav;
    this.imgViewHomeAccent = imgViewHomeAccent;
    this.imgViewNavbarCarAccent = imgViewNavbarCarAccent;
    this.imgViewNavbarNavAccent = imgViewNavbarNavAccent;
    this.recyclerNavbarVertical = recyclerNavbarVertical;
    this.viewShadowDynamic = viewShadowDynamic;
  }

  @Override
  @NonNull
  public AccessibilityConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent still supplies layout params but the
    // inflater returns the layout root rather than the parent; bind needs that root, and attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_navbar, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Reaching the end of this block means every required view was found and the binding is
    // returned from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_drawer;
      // Optional lookup: a null result is kept and stored in the field unchanged.
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_toggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);

      // The root itself serves as the navbar constraint; this cast throws ClassCastException if
      // the layout root is another view type, and it runs before any required check.
      AccessibilityConstraint constraintNavbar = (AccessibilityConstraint) rootView;

      id = R.id.dot_indicator_home;
      DotIndicator dotIndicatorHome = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the order written, so if both dot_indicator_home and frame_navbar_home are
      // absent, id still holds dot_indicator_home and the exception names that view.
      if (dotIndicatorHome == null) {
        break missingId;
      }

      id = R.id.frame_drawer_container;
      FrameLayout frameDrawerContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_navbar_car;
      FrameLayout frameNavbarCar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_navbar_drawer;
      FrameLayout frameNavbarDrawer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_navbar_home;
      FrameLayout frameNavbarHome = ViewBindings.findChildViewById(rootView, id);
      if (frameNavbarHome == null) {
        break missingId;
      }

      id = R.id.frame_navbar_nav;
      FrameLayout frameNavbarNav = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_navbar_overlay;
      FrameLayout frameNavbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameNavbarOverlay == null) {
        break missingId;
      }

      id = R.id.frame_navbar_toggle;
      FrameLayout frameNavbarToggle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.frame_toggle_container;
      FrameLayout frameToggleContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_alerts_icon;
      ImageView homeAlertsIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeAlertsIcon == null) {
        break missingId;
      }

      id = R.id.image_view_car;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_view_home;
      ImageView imageViewHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.image_view_nav;
      ImageView imageViewNav = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_view_home_accent;
      ImageView imgViewHomeAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHomeAccent == null) {
        break missingId;
      }

      id = R.id.img_view_navbar_car_accent;
      ImageView imgViewNavbarCarAccent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_view_navbar_nav_accent;
      ImageView imgViewNavbarNavAccent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recycler_navbar_vertical;
      RecyclerView recyclerNavbarVertical = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_shadow_dynamic;
      ImageView viewShadowDynamic = ViewBindings.findChildViewById(rootView, id);

      return new FragmentNavbarBinding((AccessibilityConstraint) rootView, btnDrawer, btnToggle,
          constraintNavbar, dotIndicatorHome, frameDrawerContainer, frameNavbarCar, frameNavbarDrawer,
          frameNavbarHome, frameNavbarNav, frameNavbarOverlay, frameNavbarToggle,
          frameToggleContainer, homeAlertsIcon, imageViewCar, imageViewHome, imageViewNav,
          imgViewHomeAccent, imgViewNavbarCarAccent, imgViewNavbarNavAccent, recyclerNavbarVertical,
          viewShadowDynamic);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; it signals that
    // the inflated layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
