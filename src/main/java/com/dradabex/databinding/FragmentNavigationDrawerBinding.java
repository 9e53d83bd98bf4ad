/*
 * Binds the views of the fragment_navigation_drawer layout resource to typed final fields, so
 * callers can reach them without repeated id lookups. Either inflate overload inflates that
 * resource and hands the new view to bind. bind looks up twenty descendant views by id in a fixed
 * order and calls the private constructor only after all of them are found. If any lookup returns
 * null, bind throws a NullPointerException naming the first absent id, so a binding object exists
 * only with every field filled. The instance holds no other state, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Every field is final and set once by the private constructor, and only bind can reach that
 * constructor.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * Holds the view that bind received, returned through getRoot; getRoot narrows ViewBinding's
   * return type to LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the nineteen below it each hold the descendant found under the matching id;
   * none can be null, because the constructor runs only after all twenty lookups succeed.
   */
  @NonNull
  public final FrameLayout frameDrawerNavMap;

  @NonNull
  public final FrameLayout frameDrawerNavPlaces;

  @NonNull
  public final FrameLayout frameDrawerNavRoute;

  @NonNull
  public final FrameLayout frameDrawerNavStats;

  @NonNull
  public final FrameLayout frameDrawerNavTrips;

  @NonNull
  public final ImageView iconDrawerNavMap;

  @NonNull
  public final ImageView iconDrawerNavPlaces;

  @NonNull
  public final ImageView iconDrawerNavRoute;

  @NonNull
  public final ImageView iconDrawerNavStats;

  @NonNull
  public final ImageView iconDrawerNavTrips;

  @NonNull
  public final ImageView imgViewDrawerNavMapAccent;

  @NonNull
  public final ImageView imgViewDrawerNavPlacesAccent;

  @NonNull
  public final ImageView imgViewDrawerNavRouteAccent;

  @NonNull
  public final ImageView imgViewDrawerNavStatsAccent;

  @NonNull
  public final ImageView imgViewDrawerNavTripsAccent;

  @NonNull
  public final TextView textDrawerNavMap;

  @NonNull
  public final TextView textDrawerNavPlaces;

  @NonNull
  public final TextView textDrawerNavRoute;

  @NonNull
  public final TextView textDrawerNavStats;

  @NonNull
  public final TextView textDrawerNavTrips;

  /**
   * Private, so bind, which has already checked every view, is the only way to build an instance;
   * the arguments are stored as given with no further checks.
   */
  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDrawerNavMap, @NonNull FrameLayout frameDrawerNavPlaces,
      @NonNull FrameLayout frameDrawerNavRoute, @NonNull FrameLayout frameDrawerNavStats,
      @NonNull FrameLayout frameDrawerNavTrips, @NonNull ImageView iconDrawerNavMap,
      @NonNull ImageView iconDrawerNavPlaces, @NonNull ImageView iconDrawerNavRoute,
      @NonNull ImageView iconDrawerNavStats, @NonNull ImageView iconDrawerNavTrips,
      @NonNull ImageView imgViewDrawerNavMapAccent, @NonNull ImageView imgViewDrawerNavPlacesAccent,
      @NonNull ImageView imgViewDrawerNavRouteAccent,
      @NonNull ImageView imgViewDrawerNavStatsAccent,
      @NonNull ImageView imgViewDrawerNavTripsAccent, @NonNull TextView textDrawerNavMap,
      @NonNull TextView textDrawerNavPlaces, @NonNull TextView textDrawerNavRoute,
      @NonNull TextView textDrawerNavStats, @NonNull TextView textDrawerNavTrips) {
    this.rootView = rootView;
    this.frameDrawerNavMap = frameDrawerNavMap;
    this.frameDrawerNavPlaces = frameDrawerNavPlaces;
    this.frameDrawerNavRoute = frameDrawerNavRoute;
    this.frameDrawerNavStats = frameDrawerNavStats;
    this.frameDrawerNavTrips = frameDrawerNavTrips;
    this.iconDrawerNavMap = iconDrawerNavMap;
    this.iconDrawerNavPlaces = iconDrawerNavPlaces;
    this.iconDrawerNavRoute = iconDrawerNavRoute;
    this.iconDrawerNavStats = iconDrawerNavStats;
    this.iconDrawerNavTrips = iconDrawerNavTrips;
    this.imgViewDrawerNavMapAccent = imgViewDrawerNavMapAccent;
    this.imgViewDrawerNavPlacesAccent = imgViewDrawerNavPlacesAccent;
    this.imgViewDrawerNavRouteAccent = imgViewDrawerNavRouteAccent;
    this.imgViewDrawerNavStatsAccent = imgViewDrawerNavStatsAccent;
    this.imgViewDrawerNavTripsAccent = imgViewDrawerNavTripsAccent;
    this.textDrawerNavMap = textDrawerNavMap;
    this.textDrawerNavPlaces = textDrawerNavPlaces;
    this.textDrawerNavRoute = textDrawerNavRoute;
    this.textDrawerNavStats = textDrawerNavStats;
    this.textDrawerNavTrips = textDrawerNavTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the inflated root gets no
   * layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, LayoutInflater.inflate would return the
    // parent instead of the new view, and bind needs the inflated root; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws a NullPointerException, so true must be paired with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one made by inflate; rootView must be a LinearLayout
   * whose descendants carry all twenty ids, or the missing-view check or the final cast fails.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    // id is set before each lookup, so a break leaves id naming exactly the view that was not
    // found; ViewBindings.findChildViewById searches below rootView, not rootView itself. Example:
    // if the five frames and the first two icons are found but icon_drawer_nav_route is absent,
    // the eighth lookup returns null and the block is left with id equal to
    // R.id.icon_drawer_nav_route; the twelve later views are never searched.
    missingId: {
      id = R.id.frame_drawer_nav_map;
      FrameLayout frameDrawerNavMap = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavMap == null) {
        break missingId;
      }

      id = R.id.frame_drawer_nav_places;
      FrameLayout frameDrawerNavPlaces = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavPlaces == null) {
        break missingId;
      }

      id = R.id.frame_drawer_nav_route;
      FrameLayout frameDrawerNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavRoute == null) {
        break missingId;
      }

      id = R.id.frame_drawer_nav_stats;
      FrameLayout frameDrawerNavStats = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavStats == null) {
        break missingId;
      }

      id = R.id.frame_drawer_nav_trips;
      FrameLayout frameDrawerNavTrips = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavTrips == null) {
        break missingId;
      }

      id = R.id.icon_drawer_nav_map;
      ImageView iconDrawerNavMap = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavMap == null) {
        break missingId;
      }

      id = R.id.icon_drawer_nav_places;
      ImageView iconDrawerNavPlaces = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavPlaces == null) {
        break missingId;
      }

      id = R.id.icon_drawer_nav_route;
      ImageView iconDrawerNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavRoute == null) {
        break missingId;
      }

      id = R.id.icon_drawer_nav_stats;
      ImageView iconDrawerNavStats = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavStats == null) {
        break missingId;
      }

      id = R.id.icon_drawer_nav_trips;
      ImageView iconDrawerNavTrips = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavTrips == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_nav_map_accent;
      ImageView imgViewDrawerNavMapAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavMapAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_nav_places_accent;
      ImageView imgViewDrawerNavPlacesAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavPlacesAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_nav_route_accent;
      ImageView imgViewDrawerNavRouteAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavRouteAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_nav_stats_accent;
      ImageView imgViewDrawerNavStatsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavStatsAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_nav_trips_accent;
      ImageView imgViewDrawerNavTripsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavTripsAccent == null) {
        break missingId;
      }

      id = R.id.text_drawer_nav_map;
      TextView textDrawerNavMap = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavMap == null) {
        break missingId;
      }

      id = R.id.text_drawer_nav_places;
      TextView textDrawerNavPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavPlaces == null) {
        break missingId;
      }

      id = R.id.text_drawer_nav_route;
      TextView textDrawerNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavRoute == null) {
        break missingId;
      }

      id = R.id.text_drawer_nav_stats;
      TextView textDrawerNavStats = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavStats == null) {
        break missingId;
      }

      id = R.id.text_drawer_nav_trips;
      TextView textDrawerNavTrips = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavTrips == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, even when every child was found.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, frameDrawerNavMap,
          frameDrawerNavPlaces, frameDrawerNavRoute, frameDrawerNavStats, frameDrawerNavTrips,
          iconDrawerNavMap, iconDrawerNavPlaces, iconDrawerNavRoute, iconDrawerNavStats,
          iconDrawerNavTrips, imgViewDrawerNavMapAccent, imgViewDrawerNavPlacesAccent,
          imgViewDrawerNavRouteAccent, imgViewDrawerNavStatsAccent, imgViewDrawerNavTripsAccent,
          textDrawerNavMap, textDrawerNavPlaces, textDrawerNavRoute, textDrawerNavStats,
          textDrawerNavTrips);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; only the
    // first missing view in lookup order is reported, so once it is fixed the next missing one may
    // surface.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; because the exception is
    // unchecked, neither bind nor the inflate overloads declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
