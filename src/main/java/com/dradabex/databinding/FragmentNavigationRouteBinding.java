/*
 * Binds the fragment_navigation_route layout to typed fields so callers reach its views without
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * walks sixteen required ids in a fixed order along with fourteen optional ones, wraps each of the
 * seven included layouts in its own binding, and passes every result to the private constructor.
 * The binding keeps only final references, so it reflects the tree as it was when bound. A missing
 * required view stops bind with an exception naming that id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Callers must null-check the Nullable fields before use; the NonNull ones were confirmed present
 * by bind before construction.
 */
public final class FragmentNavigationRouteBinding implements ViewBinding {
  /**
   * Root of the bound tree and the object getRoot returns; it is the same instance as
   * constraintNavigationRoute.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The drawer, menu and option anchor views (card, frame, icon and relative layout for each) are
   * all optional, and bind stores null for each one the tree lacks, independently of the others.
   */
  @Nullable
  public final CardView cardRouteAnchorDrawer;

  @Nullable
  public final CardView cardRouteAnchorMenu;

  @Nullable
  public final CardView cardRouteAnchorOption;

  @NonNull
  public final ConstraintLayout constraintNavigationRoute;

  /**
   * Unlike the stretch, top-bar and finished frames below, this frame and the nested guide frame
   * are optional, so their absence does not make bind throw.
   */
  @Nullable
  public final FrameLayout frameMapGuideNavbar;

  @Nullable
  public final FrameLayout frameMapRouteGuideNested;

  @NonNull
  public final FrameLayout frameMapRouteGuideStretch;

  @NonNull
  public final FrameLayout frameMapRouteGuideTopBar;

  @NonNull
  public final FrameLayout frameNavigationFinished;

  @Nullable
  public final FrameLayout frameRouteAnchorDrawer;

  @Nullable
  public final FrameLayout frameRouteAnchorMenu;

  @Nullable
  public final FrameLayout frameRouteAnchorOption;

  @NonNull
  public final FrameLayout frameRouteInstructions;

  @NonNull
  public final FrameLayout frameRouteMenuStatus;

  @NonNull
  public final FrameLayout frameRouteStepList;

  @Nullable
  public final ImageView iconRouteAnchorDrawer;

  @Nullable
  public final ImageView iconRouteAnchorMenu;

  @Nullable
  public final ImageView iconRouteAnchorOption;

  /**
   * Included layouts are held as their own binding objects rather than raw views, each built by
   * that binding's bind from the include root found in this tree.
   */
  @NonNull
  public final IncludeMapArrivedBinding includeMapArrived;

  @NonNull
  public final IncludeMapCenterBinding includeMapCenter;

  @NonNull
  public final IncludeMapInstructionBinding includeMapInstruction;

  @NonNull
  public final IncludeMapMenuBinding includeMapMenu;

  @NonNull
  public final IncludeMapNavBinding includeMapNav;

  @NonNull
  public final IncludeMapStatusBinding includeMapStatus;

  @NonNull
  public final IncludeMapStepBinding includeMapStep;

  @NonNull
  public final LinearLayout linearRouteMenu;

  @Nullable
  public final RelativeLayout relativeRouteAnchorDrawer;

  @Nullable
  public final RelativeLayout relativeRouteAnchorMenu;

  @Nullable
  public final RelativeLayout relativeRouteAnchorOption;

  @NonNull
  public final RelativeLayout relativeRouteMyLocation;

  @NonNull
  public final RelativeLayout relativeRouteNav;

  /**
   * Private, so instances come only from bind, which has already found every NonNull argument; the
   * constructor itself checks nothing and just stores references.
   */
  private FragmentNavigationRouteBinding(@NonNull ConstraintLayout rootView,
      @Nullable CardView cardRouteAnchorDrawer, @Nullable CardView cardRouteAnchorMenu,
      @Nullable CardView cardRouteAnchorOption,
      @NonNull ConstraintLayout constraintNavigationRoute,
      @Nullable FrameLayout frameMapGuideNavbar,
      @Nullable FrameLayout frameMapRouteGuideNested,
      @NonNull FrameLayout frameMapRouteGuideStretch,
      @NonNull FrameLayout frameMapRouteGuideTopBar,
      @NonNull FrameLayout frameNavigationFinished,
      @Nullable FrameLayout frameRouteAnchorDrawer, @Nullable FrameLayout frameRouteAnchorMenu,
      @Nullable FrameLayout frameRouteAnchorOption, @NonNull FrameLayout frameRouteInstructions,
      @NonNull FrameLayout frameRouteMenuStatus, @NonNull FrameLayout frameRouteStepList,
      @Nullable ImageView iconRouteAnchorDrawer, @Nullable ImageView iconRouteAnchorMenu,
      @Nullable ImageView iconRouteAnchorOption,
      @NonNull IncludeMapArrivedBinding includeMapArrived,
      @NonNull IncludeMapCenterBinding includeMapCenter,
      @NonNull IncludeMapInstructionBinding includeMapInstruction,
      @NonNull IncludeMapMenuBinding includeMapMenu, @NonNull IncludeMapNavBinding includeMapNav,
      @NonNull IncludeMapStatusBinding includeMapStatus,
      @NonNull IncludeMapStepBinding includeMapStep, @NonNull LinearLayout linearRouteMenu,
      @Nullable RelativeLayout relativeRouteAnchorDrawer,
      @Nullable RelativeLayout relativeRouteAnchorMenu,
      @Nullable RelativeLayout relativeRouteAnchorOption,
      @NonNull RelativeLayout relativeRouteMyLocation, @NonNull RelativeLayout relativeRouteNav) {
    this.rootView = rootView;
    this.cardRouteAnchorDrawer = cardRouteAnchorDrawer;
    this.cardRouteAnchorMenu = cardRouteAnchorMenu;
    this.cardRouteAnchorOption = cardRouteAnchorOption;
    this.constraintNavigationRoute = constraintNavigationRoute;
    this.frameMapGuideNavbar = frameMapGuideNavbar;
    this.frameMapRouteGuideNested = frameMapRouteGuideNested;
    this.frameMapRouteGuideStretch = frameMapRouteGuideStretch;
    this.frameMapRouteGuideTopBar = frameMapRouteGuideTopBar;
    this.frameNavigationFinished = frameNavigationFinished;
    this.frameRouteAnchorDrawer = frameRouteAnchorDrawer;
    this.frameRouteAnchorMenu = frameRouteAnchorMenu;
    this.frameRouteAnchorOption = frameRouteAnchorOption;
    this.frameRouteInstructions = frameRouteInstructions;
    this.frameRouteMenuStatus = frameRouteMenuStatus;
    this.frameRouteStepList = frameRouteStepList;
    this.iconRouteAnchorDrawer = iconRouteAnchorDrawer;
    this.iconRouteAnchorMenu = iconRouteAnchorMenu;
    this.iconRouteAnchorOption = iconRouteAnchorOption;
    this.includeMapArrived = includeMapArrived;
    this.includeMapCenter = includeMapCenter;
    this.includeMapInstruction = includeMapInstruction;
    this.includeMapMenu = includeMapMenu;
    this.includeMapNav = includeMapNav;
    this.includeMapStatus = includeMapStatus;
    this.includeMapStep = includeMapStep;
    this.linearRouteMenu = linearRouteMenu;
    this.relativeRouteAnchorDrawer = relativeRouteAnchorDrawer;
    this.relativeRouteAnchorMenu = relativeRouteAnchorMenu;
    this.relativeRouteAnchorOption = relativeRouteAnchorOption;
    this.relativeRouteMyLocation = relativeRouteMyLocation;
    this.relativeRouteNav = relativeRouteNav;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, handing back the exact root given to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from until the view is added somewhere.
   */
  @NonNull
  public static FragmentNavigationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so the root's layout params suit it, but always with attachToRoot
   * false. Attaching is done afterwards with addView, so the inflater returns the layout root
   * itself rather than the parent, which is what bind needs to cast and search.
   */
  @NonNull
  public static FragmentNavigationRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_route, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout; any other root type makes
   * the cast below fail with ClassCastException before the first required check.
   */
  @NonNull
  public static FragmentNavigationRouteBinding bind(@NonNull View rootView) {
    // Views not present in every layout variant are allowed to be null.
    int id;
    // id holds the id of the required view being looked up. Each required lookup assigns it first,
    // and optional lookups leave it untouched, so after a break it names the one that was missing.
    // Any break skips the constructor call and lands on the error path after the block.
    missingId: {
      // Optional lookups pass the id inline and never break; findChildViewById returns null when
      // no view under the root carries the id, and that null is stored as is.
      CardView cardRouteAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.card_route_anchor_drawer);

      CardView cardRouteAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.card_route_anchor_menu);

      CardView cardRouteAnchorOption = ViewBindings.findChildViewById(rootView, R.id.card_route_anchor_option);

      // The root itself is reused for this field by cast rather than searched for by id.
      ConstraintLayout constraintNavigationRoute = (ConstraintLayout) rootView;

      FrameLayout frameMapGuideNavbar = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_navbar);

      FrameLayout frameMapRouteGuideNested = ViewBindings.findChildViewById(rootView, R.id.frame_map_route_guide_nested);

      // Required lookups set id, search, then break on null. For example, if
      // frame_map_route_guide_top_bar is absent, the stretch frame has already been found, id
      // equals R.id.frame_map_route_guide_top_bar when the break fires, and the exception names
      // that entry.
      id = R.id.frame_map_route_guide_stretch;
      FrameLayout frameMapRouteGuideStretch = ViewBindings.findChildViewById(rootView, id);
      if (frameMapRouteGuideStretch == null) {
        break missingId;
      }

      id = R.id.frame_map_route_guide_top_bar;
      FrameLayout frameMapRouteGuideTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameMapRouteGuideTopBar == null) {
        break missingId;
      }

      id = R.id.frame_navigation_finished;
      FrameLayout frameNavigationFinished = ViewBindings.findChildViewById(rootView, id);
      if (frameNavigationFinished == null) {
        break missingId;
      }

      FrameLayout frameRouteAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.frame_route_anchor_drawer);

      FrameLayout frameRouteAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.frame_route_anchor_menu);

      FrameLayout frameRouteAnchorOption = ViewBindings.findChildViewById(rootView, R.id.frame_route_anchor_option);

      id = R.id.frame_route_instructions;
      FrameLayout frameRouteInstructions = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteInstructions == null) {
        break missingId;
      }

      id = R.id.frame_route_menu_status;
      FrameLayout frameRouteMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteMenuStatus == null) {
        break missingId;
      }

      id = R.id.frame_route_step_list;
      FrameLayout frameRouteStepList = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteStepList == null) {
        break missingId;
      }

      ImageView iconRouteAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.icon_route_anchor_drawer);

      ImageView iconRouteAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.icon_route_anchor_menu);

      ImageView iconRouteAnchorOption = ViewBindings.findChildViewById(rootView, R.id.icon_route_anchor_option);

      // Include roots are found as plain Views under the id given on the include, then handed to
      // the included layout's binding, which resolves that layout's own children.
      id = R.id.include_map_arrived;
      View includeMapArrived = ViewBindings.findChildViewById(rootView, id);
      if (includeMapArrived == null) {
        break missingId;
      }
      IncludeMapArrivedBinding binding_includeMapArrived = IncludeMapArrivedBinding.bind(includeMapArrived);

      id = R.id.include_map_center;
      View includeMapCenter = ViewBindings.findChildViewById(rootView, id);
      if (includeMapCenter == null) {
        break missingId;
      }
      IncludeMapCenterBinding binding_includeMapCenter = IncludeMapCenterBinding.bind(includeMapCenter);

      id = R.id.include_map_instruction;
      View includeMapInstruction = ViewBindings.findChildViewById(rootView, id);
      if (includeMapInstruction == null) {
        break missingId;
      }
      IncludeMapInstructionBinding binding_includeMapInstruction = IncludeMapInstructionBinding.bind(includeMapInstruction);

      id = R.id.include_map_menu;
      View includeMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMapMenu == null) {
        break missingId;
      }
      IncludeMapMenuBinding binding_includeMapMenu = IncludeMapMenuBinding.bind(includeMapMenu);

      id = R.id.include_map_nav;
      View includeMapNav = ViewBindings.findChildViewById(rootView, id);
      if (includeMapNav == null) {
        break missingId;
      }
      IncludeMapNavBinding binding_includeMapNav = IncludeMapNavBinding.bind(includeMapNav);

      id = R.id.include_map_status;
      View includeMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeMapStatus == null) {
        break missingId;
      }
      IncludeMapStatusBinding binding_includeMapStatus = IncludeMapStatusBinding.bind(includeMapStatus);

      id = R.id.include_map_step;
      View includeMapStep = ViewBindings.findChildViewById(rootView, id);
      if (includeMapStep == null) {
        break missingId;
      }
      IncludeMapStepBinding binding_includeMapStep = IncludeMapStepBinding.bind(includeMapStep);

      id = R.id.linear_route_menu;
      LinearLayout linearRouteMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteMenu == null) {
        break missingId;
      }

      RelativeLayout relativeRouteAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.relative_route_anchor_drawer);

      RelativeLayout relativeRouteAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.relative_route_anchor_menu);

      RelativeLayout relativeRouteAnchorOption = ViewBindings.findChildViewById(rootView, R.id.relative_route_anchor_option);

      id = R.id.relative_route_my_location;
      RelativeLayout relativeRouteMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeRouteMyLocation == null) {
        break missingId;
      }

      id = R.id.relative_route_nav;
      RelativeLayout relativeRouteNav = ViewBindings.findChildViewById(rootView, id);
      if (relativeRouteNav == null) {
        break missingId;
      }

      // Reached only when all sixteen required lookups succeeded; rootView is cast again for the
      // root field, so rootView and constraintNavigationRoute hold one object.
      return new FragmentNavigationRouteBinding((ConstraintLayout) rootView, cardRouteAnchorDrawer,
          cardRouteAnchorMenu, cardRouteAnchorOption, constraintNavigationRoute,
          frameMapGuideNavbar, frameMapRouteGuideNested, frameMapRouteGuideStretch,
          frameMapRouteGuideTopBar, frameNavigationFinished, frameRouteAnchorDrawer,
          frameRouteAnchorMenu, frameRouteAnchorOption, frameRouteInstructions,
          frameRouteMenuStatus, frameRouteStepList, iconRouteAnchorDrawer, iconRouteAnchorMenu,
          iconRouteAnchorOption, binding_includeMapArrived, binding_includeMapCenter,
          binding_includeMapInstruction, binding_includeMapMenu, binding_includeMapNav,
          binding_includeMapStatus, binding_includeMapStep, linearRouteMenu,
          relativeRouteAnchorDrawer, relativeRouteAnchorMenu, relativeRouteAnchorOption,
          relativeRouteMyLocation, relativeRouteNav);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
