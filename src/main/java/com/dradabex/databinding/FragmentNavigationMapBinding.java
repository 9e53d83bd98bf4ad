/*
 * Binds the navigation map fragment's view tree to typed fields, so callers reach its views
 * without repeated id lookups. inflate builds the tree from the fragment_navigation_map layout and
 * hands the root to bind. bind searches the root for each child id in a fixed order. Some lookups
 * are optional and stay null when the id is absent. The rest are required: bind throws, naming the
 * first one missing, rather than build the object. Ten included sub-layouts are each wrapped in
 * their own nested binding, and every field is final once the constructor returns.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances come only from bind, because the constructor is private, so each field marked NonNull
 * has already passed a null check before the object exists. The references never change, so
 * inflating again yields a separate binding rather than updating this one.
 */
public final class FragmentNavigationMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the same root view into
   * constraintNavigationMap, so both hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Nullable anchor cards, frames, icons and relative layouts are looked up without a check.
   * Any of them is null when the inflated tree lacks that id, so callers must null-check each one
   * before use.
   */
  @Nullable
  public final CardView cardMapAnchorDrawer;

  @Nullable
  public final CardView cardMapAnchorFab;

  @Nullable
  public final CardView cardMapAnchorMenu;

  @Nullable
  public final CardView cardMapAnchorOption;

  /**
   * Filled by a cast of the root itself, not by a child lookup. It is therefore identical to
   * getRoot(), and a call such as findViewById on it searches the whole tree.
   */
  @NonNull
  public final ConstraintLayout constraintNavigationMap;

  @Nullable
  public final FrameLayout frameMapAnchorDrawer;

  @Nullable
  public final FrameLayout frameMapAnchorFab;

  @Nullable
  public final FrameLayout frameMapAnchorMenu;

  @Nullable
  public final FrameLayout frameMapAnchorOption;

  /**
   * frameMapCover and the three guide frames that follow are optional too. Only the stretch and
   * top bar guides below are checked.
   */
  @Nullable
  public final FrameLayout frameMapCover;

  @Nullable
  public final FrameLayout frameMapGuideCoverBar;

  @Nullable
  public final FrameLayout frameMapGuideNavbar;

  @Nullable
  public final FrameLayout frameMapGuideNested;

  /**
   * From here on, a NonNull field was null-checked in bind. If it is absent, bind throws before
   * construction, so it is never null in a live binding.
   */
  @NonNull
  public final FrameLayout frameMapGuideStretch;

  @NonNull
  public final FrameLayout frameMapGuideTopBar;

  @NonNull
  public final FrameLayout frameMapStatusHolder;

  @NonNull
  public final FrameLayout frameSearchMap;

  @Nullable
  public final ImageView iconMapAnchorDrawer;

  @Nullable
  public final ImageView iconMapAnchorFab;

  @Nullable
  public final ImageView iconMapAnchorMenu;

  @Nullable
  public final ImageView iconMapAnchorOption;

  /**
   * Each include field holds a nested binding built from the view found under the include's id,
   * not the raw View. Its inner views are reached through that nested object.
   */
  @NonNull
  public final IncludeMapCompassBinding includeMapCompass;

  @NonNull
  public final IncludeMapControlBinding includeMapControl;

  @NonNull
  public final IncludeMapDetailBinding includeMapDetail;

  @NonNull
  public final IncludeMapLocationBinding includeMapLocation;

  @NonNull
  public final IncludeMapMarkerBinding includeMapMarker;

  @NonNull
  public final IncludeMapNavBinding includeMapNav;

  @NonNull
  public final IncludeMapOptionBinding includeMapOption;

  @NonNull
  public final IncludeMapPoiBinding includeMapPoi;

  @NonNull
  public final IncludeMapShortcutBinding includeMapShortcut;

  @NonNull
  public final IncludeMapStatusBinding includeMapStatus;

  @NonNull
  public final LinearLayout linearMapPlaceDetails;

  @NonNull
  public final ListView listViewNearbyResults;

  @Nullable
  public final RelativeLayout relativeMapAnchorDrawer;

  @Nullable
  public final RelativeLayout relativeMapAnchorFab;

  @Nullable
  public final RelativeLayout relativeMapAnchorMenu;

  @NonNull
  public final RelativeLayout relativeMapCompass;

  @NonNull
  public final RelativeLayout relativeMapMarker;

  @NonNull
  public final RelativeLayout relativeMyLocation;

  @NonNull
  public final RelativeLayout relativeNavPoi;

  @NonNull
  public final RelativeLayout relativeNavShortcuts;

  @NonNull
  public final RelativeLayout relativeRouteNav;

  /**
   * The four scroll containers are required. scrollNavShortcuts is the only HorizontalScrollView;
   * the other three are vertical ScrollViews.
   */
  @NonNull
  public final ScrollView scrollMapControl;

  @NonNull
  public final ScrollView scrollMapOptions;

  @NonNull
  public final HorizontalScrollView scrollNavShortcuts;

  @NonNull
  public final ScrollView scrollNearby;

  /**
   * Parameters arrive in the same order bind passes them. Many neighbours share a type, such as
   * the runs of FrameLayout and RelativeLayout, so swapping two of them would still compile but
   * bind the wrong views. Any change here must be mirrored in the call at the end of bind.
   */
  private FragmentNavigationMapBinding(@NonNull ConstraintLayout rootView,
      @Nullable CardView cardMapAnchorDrawer, @Nullable CardView cardMapAnchorFab,
      @Nullable CardView cardMapAnchorMenu, @Nullable CardView cardMapAnchorOption,
      @NonNull ConstraintLayout constraintNavigationMap,
      @Nullable FrameLayout frameMapAnchorDrawer, @Nullable FrameLayout frameMapAnchorFab,
      @Nullable FrameLayout frameMapAnchorMenu, @Nullable FrameLayout frameMapAnchorOption,
      @Nullable FrameLayout frameMapCover, @Nullable FrameLayout frameMapGuideCoverBar,
      @Nullable FrameLayout frameMapGuideNavbar, @Nullable FrameLayout frameMapGuideNested,
      @NonNull FrameLayout frameMapGuideStretch, @NonNull FrameLayout frameMapGuideTopBar,
      @NonNull FrameLayout frameMapStatusHolder, @NonNull FrameLayout frameSearchMap,
      @Nullable ImageView iconMapAnchorDrawer, @Nullable ImageView iconMapAnchorFab,
      @Nullable ImageView iconMapAnchorMenu, @Nullable ImageView iconMapAnchorOption,
      @NonNull IncludeMapCompassBinding includeMapCompass,
      @NonNull IncludeMapControlBinding includeMapControl,
      @NonNull IncludeMapDetailBinding includeMapDetail,
      @NonNull IncludeMapLocationBinding includeMapLocation,
      @NonNull IncludeMapMarkerBinding includeMapMarker, @NonNull IncludeMapNavBinding includeMapNav,
      @NonNull IncludeMapOptionBinding includeMapOption, @NonNull IncludeMapPoiBinding includeMapPoi,
      @NonNull IncludeMapShortcutBinding includeMapShortcut,
      @NonNull IncludeMapStatusBinding includeMapStatus,
      @NonNull LinearLayout linearMapPlaceDetails, @NonNull ListView listViewNearbyResults,
      @Nullable RelativeLayout relativeMapAnchorDrawer,
      @Nullable RelativeLayout relativeMapAnchorFab,
      @Nullable RelativeLayout relativeMapAnchorMenu, @NonNull RelativeLayout relativeMapCompass,
      @NonNull RelativeLayout relativeMapMarker, @NonNull RelativeLayout relativeMyLocation,
      @NonNull RelativeLayout relativeNavPoi, @NonNull RelativeLayout relativeNavShortcuts,
      @NonNull RelativeLayout relativeRouteNav, @NonNull ScrollView scrollMapControl,
      @NonNull ScrollView scrollMapOptions, @NonNull HorizontalScrollView scrollNavShortcuts,
      @NonNull ScrollView scrollNearby) {
    this.rootView = rootView;
    this.cardMapAnchorDrawer = cardMapAnchorDrawer;
    this.cardMapAnchorFab = cardMapAnchorFab;
    this.cardMapAnchorMenu = cardMapAnchorMenu;
    this.cardMapAnchorOption = cardMapAnchorOption;
    this.constraintNavigationMap = constraintNavigationMap;
    this.frameMapAnchorDrawer = frameMapAnchorDrawer;
    this.frameMapAnchorFab = frameMapAnchorFab;
    this.frameMapAnchorMenu = frameMapAnchorMenu;
    this.frameMapAnchorOption = frameMapAnchorOption;
    this.frameMapCover = frameMapCover;
    this.frameMapGuideCoverBar = frameMapGuideCoverBar;
    this.frameMapGuideNavbar = frameMapGuideNavbar;
    this.frameMapGuideNested = frameMapGuideNested;
    this.frameMapGuideStretch = frameMapGuideStretch;
    this.frameMapGuideTopBar = frameMapGuideTopBar;
    this.frameMapStatusHolder = frameMapStatusHolder;
    this.frameSearchMap = frameSearchMap;
    this.iconMapAnchorDrawer = iconMapAnchorDrawer;
    this.iconMapAnchorFab = iconMapAnchorFab;
    this.iconMapAnchorMenu = iconMapAnchorMenu;
    this.iconMapAnchorOption = iconMapAnchorOption;
    this.includeMapCompass = includeMapCompass;
    this.includeMapControl = includeMapControl;
    this.includeMapDetail = includeMapDetail;
    this.includeMapLocation = includeMapLocation;
    this.includeMapMarker = includeMapMarker;
    this.includeMapNav = includeMapNav;
    this.includeMapOption = includeMapOption;
    this.includeMapPoi = includeMapPoi;
    this.includeMapShortcut = includeMapShortcut;
    this.includeMapStatus = includeMapStatus;
    this.linearMapPlaceDetails = linearMapPlaceDetails;
    this.listViewNearbyResults = listViewNearbyResults;
    this.relativeMapAnchorDrawer = relativeMapAnchorDrawer;
    this.relativeMapAnchorFab = relativeMapAnchorFab;
    this.relativeMapAnchorMenu = relativeMapAnchorMenu;
    this.relativeMapCompass = relativeMapCompass;
    this.relativeMapMarker = relativeMapMarker;
    this.relativeMyLocation = relativeMyLocation;
    this.relativeNavPoi = relativeNavPoi;
    this.relativeNavShortcuts = relativeNavShortcuts;
    this.relativeRouteNav = relativeRouteNav;
    this.scrollMapControl = scrollMapControl;
    this.scrollMapOptions = scrollMapOptions;
    this.scrollNavShortcuts = scrollNavShortcuts;
    this.scrollNearby = scrollNearby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * resolved against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentNavigationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent serves only to produce layout params for the
    // root. LayoutInflater returns the parent instead of the new view when it attaches, and bind
    // must receive the layout's own root to cast it and search its children.
    View root = inflater.inflate(R.layout.fragment_navigation_map, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent makes addView throw
    // NullPointerException here, after the view has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing required view therefore throws while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Returns a binding for rootView or throws NullPointerException naming the first required id not
   * found. rootView must be a ConstraintLayout, or the cast throws ClassCastException after the
   * four optional card lookups.
   */
  @NonNull
  public static FragmentNavigationMapBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants stay null; a missing required
    // view breaks out with its id for the error below.
    int id;
    // The success path returns from inside this block. Control reaches the code after the block
    // only through a break, so the error path never runs for a complete tree.
    missingId: {
      // Optional lookups pass the resource id straight in and never assign id. id therefore always
      // names the last required view attempted, never an optional one.
      CardView cardMapAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.card_map_anchor_drawer);

      CardView cardMapAnchorFab = ViewBindings.findChildViewById(rootView, R.id.card_map_anchor_fab);

      CardView cardMapAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.card_map_anchor_menu);

      CardView cardMapAnchorOption = ViewBindings.findChildViewById(rootView, R.id.card_map_anchor_option);

      ConstraintLayout constraintNavigationMap = (ConstraintLayout) rootView;

      FrameLayout frameMapAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.frame_map_anchor_drawer);

      FrameLayout frameMapAnchorFab = ViewBindings.findChildViewById(rootView, R.id.frame_map_anchor_fab);

      FrameLayout frameMapAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.frame_map_anchor_menu);

      FrameLayout frameMapAnchorOption = ViewBindings.findChildViewById(rootView, R.id.frame_map_anchor_option);

      FrameLayout frameMapCover = ViewBindings.findChildViewById(rootView, R.id.frame_map_cover);

      FrameLayout frameMapGuideCoverBar = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_cover_bar);

      FrameLayout frameMapGuideNavbar = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_navbar);

      FrameLayout frameMapGuideNested = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_nested);

      // Setting id before each required search is what keeps the message accurate. Example: the
      // stretch guide is found but the top bar guide is not, so id was last set to
      // R.id.frame_map_guide_top_bar and the error names that resource.
      id = R.id.frame_map_guide_stretch;
      FrameLayout frameMapGuideStretch = ViewBindings.findChildViewById(rootView, id);
      if (frameMapGuideStretch == null) {
        break missingId;
      }

      id = R.id.frame_map_guide_top_bar;
      FrameLayout frameMapGuideTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameMapGuideTopBar == null) {
        break missingId;
      }

      id = R.id.frame_map_status_holder;
      FrameLayout frameMapStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameMapStatusHolder == null) {
        break missingId;
      }

      id = R.id.frame_search_map;
      FrameLayout frameSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchMap == null) {
        break missingId;
      }

      ImageView iconMapAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.icon_map_anchor_drawer);

      ImageView iconMapAnchorFab = ViewBindings.findChildViewById(rootView, R.id.icon_map_anchor_fab);

      ImageView iconMapAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.icon_map_anchor_menu);

      ImageView iconMapAnchorOption = ViewBindings.findChildViewById(rootView, R.id.icon_map_anchor_option);

      // Each include is first found as a plain View and null-checked. Only then is it wrapped, so
      // a missing include breaks out before its nested bind is called.
      id = R.id.include_map_compass;
      View includeMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (includeMapCompass == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method unchanged. It does so before
      // any later required id in this block is checked.
      IncludeMapCompassBinding binding_includeMapCompass = IncludeMapCompassBinding.bind(includeMapCompass);

      id = R.id.include_map_control;
      View includeMapControl = ViewBindings.findChildViewById(rootView, id);
      if (includeMapControl == null) {
        break missingId;
      }
      IncludeMapControlBinding binding_includeMapControl = IncludeMapControlBinding.bind(includeMapControl);

      id = R.id.include_map_detail;
      View includeMapDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeMapDetail == null) {
        break missingId;
      }
      IncludeMapDetailBinding binding_includeMapDetail = IncludeMapDetailBinding.bind(includeMapDetail);

      id = R.id.include_map_location;
      View includeMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeMapLocation == null) {
        break missingId;
      }
      IncludeMapLocationBinding binding_includeMapLocation = IncludeMapLocationBinding.bind(includeMapLocation);

      id = R.id.include_map_marker;
      View includeMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (includeMapMarker == null) {
        break missingId;
      }
      IncludeMapMarkerBinding binding_includeMapMarker = IncludeMapMarkerBinding.bind(includeMapMarker);

      id = R.id.include_map_nav;
      View includeMapNav = ViewBindings.findChildViewById(rootView, id);
      if (includeMapNav == null) {
        break missingId;
      }
      IncludeMapNavBinding binding_includeMapNav = IncludeMapNavBinding.bind(includeMapNav);

      id = R.id.include_map_option;
      View includeMapOption = ViewBindings.findChildViewById(rootView, id);
      if (includeMapOption == null) {
        break missingId;
      }
      IncludeMapOptionBinding binding_includeMapOption = IncludeMapOptionBinding.bind(includeMapOption);

      id = R.id.include_map_poi;
      View includeMapPoi = ViewBindings.findChildViewById(rootView, id);
      if (includeMapPoi == null) {
        break missingId;
      }
      IncludeMapPoiBinding binding_includeMapPoi = IncludeMapPoiBinding.bind(includeMapPoi);

      id = R.id.include_map_shortcut;
      View includeMapShortcut = ViewBindings.findChildViewById(rootView, id);
      if (includeMapShortcut == null) {
        break missingId;
      }
      IncludeMapShortcutBinding binding_includeMapShortcut = IncludeMapShortcutBinding.bind(includeMapShortcut);

      id = R.id.include_map_status;
      View includeMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeMapStatus == null) {
        break missingId;
      }
      IncludeMapStatusBinding binding_includeMapStatus = IncludeMapStatusBinding.bind(includeMapStatus);

      id = R.id.linear_map_place_details;
      LinearLayout linearMapPlaceDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearMapPlaceDetails == null) {
        break missingId;
      }

      id = R.id.list_view_nearby_results;
      ListView listViewNearbyResults = ViewBindings.findChildViewById(rootView, id);
      if (listViewNearbyResults == null) {
        break missingId;
      }

      // These three anchor layouts are optional and sit just before a run of required lookups.
      // Because they leave id untouched, a failure at relative_map_compass still reports
      // relative_map_compass.
      RelativeLayout relativeMapAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.relative_map_anchor_drawer);

      RelativeLayout relativeMapAnchorFab = ViewBindings.findChildViewById(rootView, R.id.relative_map_anchor_fab);

      RelativeLayout relativeMapAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.relative_map_anchor_menu);

      id = R.id.relative_map_compass;
      RelativeLayout relativeMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (relativeMapCompass == null) {
        break missingId;
      }

      id = R.id.relative_map_marker;
      RelativeLayout relativeMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (relativeMapMarker == null) {
        break missingId;
      }

      id = R.id.relative_my_location;
      RelativeLayout relativeMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyLocation == null) {
        break missingId;
      }

      id = R.id.relative_nav_poi;
      RelativeLayout relativeNavPoi = ViewBindings.findChildViewById(rootView, id);
      if (relativeNavPoi == null) {
        break missingId;
      }

      id = R.id.relative_nav_shortcuts;
      RelativeLayout relativeNavShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (relativeNavShortcuts == null) {
        break missingId;
      }

      id = R.id.relative_route_nav;
      RelativeLayout relativeRouteNav = ViewBindings.findChildViewById(rootView, id);
      if (relativeRouteNav == null) {
        break missingId;
      }

      id = R.id.scroll_map_control;
      ScrollView scrollMapControl = ViewBindings.findChildViewById(rootView, id);
      if (scrollMapControl == null) {
        break missingId;
      }

      id = R.id.scroll_map_options;
      ScrollView scrollMapOptions = ViewBindings.findChildViewById(rootView, id);
      if (scrollMapOptions == null) {
        break missingId;
      }

      id = R.id.scroll_nav_shortcuts;
      HorizontalScrollView scrollNavShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavShortcuts == null) {
        break missingId;
      }

      // Last required check. Passing it means every lookup preceded by an id assignment found its
      // view, so each NonNull constructor argument below is non-null.
      id = R.id.scroll_nearby;
      ScrollView scrollNearby = ViewBindings.findChildViewById(rootView, id);
      if (scrollNearby == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as
      // constraintNavigationMap. Argument order must match the constructor's parameter list one
      // for one.
      return new FragmentNavigationMapBinding((ConstraintLayout) rootView, cardMapAnchorDrawer,
          cardMapAnchorFab, cardMapAnchorMenu, cardMapAnchorOption, constraintNavigationMap,
          frameMapAnchorDrawer, frameMapAnchorFab, frameMapAnchorMenu, frameMapAnchorOption,
          frameMapCover, frameMapGuideCoverBar, frameMapGuideNavbar, frameMapGuideNested,
          frameMapGuideStretch, frameMapGuideTopBar, frameMapStatusHolder, frameSearchMap,
          iconMapAnchorDrawer, iconMapAnchorFab, iconMapAnchorMenu, iconMapAnchorOption,
          binding_includeMapCompass, binding_includeMapControl, binding_includeMapDetail,
          binding_includeMapLocation, binding_includeMapMarker, binding_includeMapNav,
          binding_includeMapOption, binding_includeMapPoi, binding_includeMapShortcut,
          binding_includeMapStatus, linearMapPlaceDetails, listViewNearbyResults,
          relativeMapAnchorDrawer, relativeMapAnchorFab, relativeMapAnchorMenu, relativeMapCompass,
          relativeMapMarker, relativeMyLocation, relativeNavPoi, relativeNavShortcuts,
          relativeRouteNav, scrollMapControl, scrollMapOptions, scrollNavShortcuts, scrollNearby);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing scroll_nearby yields a name ending in id/scroll_nearby.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly built binding.
    // inflate passes the exception through to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
