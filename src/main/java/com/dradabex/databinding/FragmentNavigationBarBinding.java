/*
 * Wraps the navigation bar layout, holding typed references to its root ConstraintLayout and
 * twenty child views: five FrameLayouts, five icon ImageViews, five accent ImageViews and five
 * TextViews. Both inflate overloads inflate R.layout.fragment_navigation_bar, optionally attach
 * it, and hand the root to bind; callers can also call bind directly on a view already inflated
 * from this layout. bind looks up each child by resource id in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. Only after every lookup succeeds does
 * it call the private constructor, so any returned binding has every field set.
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

public final class FragmentNavigationBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's outermost
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child: bind stores the same cast view here and in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintNavBar;

  /**
   * Five FrameLayouts start here, each matched to the frame_nav_* id that spells its field name in
   * snake case. The list/log/map/route/stats suffixes repeat across the icon, accent and text
   * fields below.
   */
  @NonNull
  public final FrameLayout frameNavList;

  @NonNull
  public final FrameLayout frameNavLog;

  @NonNull
  public final FrameLayout frameNavMap;

  @NonNull
  public final FrameLayout frameNavRoute;

  @NonNull
  public final FrameLayout frameNavStats;

  @NonNull
  public final ImageView iconNavList;

  @NonNull
  public final ImageView iconNavLog;

  @NonNull
  public final ImageView iconNavMap;

  @NonNull
  public final ImageView iconNavRoute;

  @NonNull
  public final ImageView iconNavStats;

  @NonNull
  public final ImageView imgViewNavListAccent;

  @NonNull
  public final ImageView imgViewNavLogAccent;

  @NonNull
  public final ImageView imgViewNavMapAccent;

  @NonNull
  public final ImageView imgViewNavRouteAccent;

  @NonNull
  public final ImageView imgViewNavStatsAccent;

  @NonNull
  public final TextView textNavList;

  @NonNull
  public final TextView textNavLog;

  @NonNull
  public final TextView textNavMap;

  @NonNull
  public final TextView textNavRoute;

  @NonNull
  public final TextView textNavStats;

  /**
   * Private, so instances come only from bind, which passes each view after its lookup returned
   * non-null. Many parameters share a type, so the compiler would not catch a swapped argument
   * order.
   */
  private FragmentNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNavBar, @NonNull FrameLayout frameNavList,
      @NonNull FrameLayout frameNavLog, @NonNull FrameLayout frameNavMap,
      @NonNull FrameLayout frameNavRoute, @NonNull FrameLayout frameNavStats,
      @NonNull ImageView iconNavList, @NonNull ImageView iconNavLog, @NonNull ImageView iconNavMap,
      @NonNull ImageView iconNavRoute, @NonNull ImageView iconNavStats,
      @NonNull ImageView imgViewNavListAccent, @NonNull ImageView imgViewNavLogAccent,
      @NonNull ImageView imgViewNavMapAccent, @NonNull ImageView imgViewNavRouteAccent,
      @NonNull ImageView imgViewNavStatsAccent, @NonNull TextView textNavList,
      @NonNull TextView textNavLog, @NonNull TextView textNavMap, @NonNull TextView textNavRoute,
      @NonNull TextView textNavStats) {
    this.rootView = rootView;
    this.constraintNavBar = constraintNavBar;
    this.frameNavList = frameNavList;
    this.frameNavLog = frameNavLog;
    this.frameNavMap = frameNavMap;
    this.frameNavRoute = frameNavRoute;
    this.frameNavStats = frameNavStats;
    this.iconNavList = iconNavList;
    this.iconNavLog = iconNavLog;
    this.iconNavMap = iconNavMap;
    this.iconNavRoute = iconNavRoute;
    this.iconNavStats = iconNavStats;
    this.imgViewNavListAccent = imgViewNavListAccent;
    this.imgViewNavLogAccent = imgViewNavLogAccent;
    this.imgViewNavMapAccent = imgViewNavMapAccent;
    this.imgViewNavRouteAccent = imgViewNavRouteAccent;
    this.imgViewNavStatsAccent = imgViewNavStatsAccent;
    this.textNavList = textNavList;
    this.textNavLog = textNavLog;
    this.textNavMap = textNavMap;
    this.textNavRoute = textNavRoute;
    this.textNavStats = textNavStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which bind needs to cast and search. A non-null parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_navigation_bar, parent, false);
    // Passing true with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view without inflating anything.
   */
  @NonNull
  public static FragmentNavigationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw, with id
    // still holding the identifier that failed.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists.
      ConstraintLayout constraintNavBar = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so it always names the current view. findChildViewById
      // returns null when no view under rootView has the id, so only the first missing view in
      // this order is reported.
      id = R.id.frame_nav_list;
      FrameLayout frameNavList = ViewBindings.findChildViewById(rootView, id);
      if (frameNavList == null) {
        break missingId;
      }

      id = R.id.frame_nav_log;
      FrameLayout frameNavLog = ViewBindings.findChildViewById(rootView, id);
      if (frameNavLog == null) {
        break missingId;
      }

      id = R.id.frame_nav_map;
      FrameLayout frameNavMap = ViewBindings.findChildViewById(rootView, id);
      if (frameNavMap == null) {
        break missingId;
      }

      id = R.id.frame_nav_route;
      FrameLayout frameNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (frameNavRoute == null) {
        break missingId;
      }

      id = R.id.frame_nav_stats;
      FrameLayout frameNavStats = ViewBindings.findChildViewById(rootView, id);
      if (frameNavStats == null) {
        break missingId;
      }

      id = R.id.icon_nav_list;
      ImageView iconNavList = ViewBindings.findChildViewById(rootView, id);
      if (iconNavList == null) {
        break missingId;
      }

      id = R.id.icon_nav_log;
      ImageView iconNavLog = ViewBindings.findChildViewById(rootView, id);
      if (iconNavLog == null) {
        break missingId;
      }

      id = R.id.icon_nav_map;
      ImageView iconNavMap = ViewBindings.findChildViewById(rootView, id);
      if (iconNavMap == null) {
        break missingId;
      }

      id = R.id.icon_nav_route;
      ImageView iconNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (iconNavRoute == null) {
        break missingId;
      }

      id = R.id.icon_nav_stats;
      ImageView iconNavStats = ViewBindings.findChildViewById(rootView, id);
      if (iconNavStats == null) {
        break missingId;
      }

      id = R.id.img_view_nav_list_accent;
      ImageView imgViewNavListAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavListAccent == null) {
        break missingId;
      }

      id = R.id.img_view_nav_log_accent;
      ImageView imgViewNavLogAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavLogAccent == null) {
        break missingId;
      }

      id = R.id.img_view_nav_map_accent;
      ImageView imgViewNavMapAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavMapAccent == null) {
        break missingId;
      }

      id = R.id.img_view_nav_route_accent;
      ImageView imgViewNavRouteAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavRouteAccent == null) {
        break missingId;
      }

      id = R.id.img_view_nav_stats_accent;
      ImageView imgViewNavStatsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNavStatsAccent == null) {
        break missingId;
      }

      id = R.id.text_nav_list;
      TextView textNavList = ViewBindings.findChildViewById(rootView, id);
      if (textNavList == null) {
        break missingId;
      }

      id = R.id.text_nav_log;
      TextView textNavLog = ViewBindings.findChildViewById(rootView, id);
      if (textNavLog == null) {
        break missingId;
      }

      id = R.id.text_nav_map;
      TextView textNavMap = ViewBindings.findChildViewById(rootView, id);
      if (textNavMap == null) {
        break missingId;
      }

      id = R.id.text_nav_route;
      TextView textNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (textNavRoute == null) {
        break missingId;
      }

      id = R.id.text_nav_stats;
      TextView textNavStats = ViewBindings.findChildViewById(rootView, id);
      if (textNavStats == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast again because the
      // parameter is typed as View.
      return new FragmentNavigationBarBinding((ConstraintLayout) rootView, constraintNavBar,
          frameNavList, frameNavLog, frameNavMap, frameNavRoute, frameNavStats, iconNavList,
          iconNavLog, iconNavMap, iconNavRoute, iconNavStats, imgViewNavListAccent,
          imgViewNavLogAccent, imgViewNavMapAccent, imgViewNavRouteAccent, imgViewNavStatsAccent,
          textNavList, textNavLog, textNavMap, textNavRoute, textNavStats);
    }
    // Turns the int id into its full resource name, package:id/entry. For example, a missing
    // frame_nav_log yields a message ending in id/frame_nav_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
