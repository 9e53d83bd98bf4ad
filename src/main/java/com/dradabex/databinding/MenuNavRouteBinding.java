/*
 * Wraps the menu_nav_route layout, a ScrollView root holding three switches with their rows, in an
 * object of final view references. The inflate overloads build the tree and pass it to bind, which
 * resolves seven children by id and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first absent id. The root ScrollView doubles as
 * scrollSettingRoute.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Created only by bind through the private constructor; fields are final, so each binding refers
 * to a single tree for its whole life.
 */
public final class MenuNavRouteBinding implements ViewBinding {
  /**
   * Same object as scrollSettingRoute, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three switches are checked first by bind, in the order declared here.
   */
  @NonNull
  public final SwitchCompat cbNavigationAvoidFerries;

  @NonNull
  public final SwitchCompat cbNavigationAvoidHighways;

  @NonNull
  public final SwitchCompat cbNavigationAvoidTolls;

  @NonNull
  public final LinearLayout linearNavigationAvoidFerries;

  @NonNull
  public final LinearLayout linearNavigationAvoidHighways;

  @NonNull
  public final LinearLayout linearNavigationAvoidTolls;

  @NonNull
  public final LinearLayout linearSettingRoute;

  /**
   * Filled by casting the root, not by an id lookup, so it cannot be reported missing.
   */
  @NonNull
  public final ScrollView scrollSettingRoute;

  /**
   * Assigns the references with no checks; bind passes only views already confirmed non-null.
   */
  private MenuNavRouteBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationAvoidFerries,
      @NonNull SwitchCompat cbNavigationAvoidHighways,
      @NonNull SwitchCompat cbNavigationAvoidTolls,
      @NonNull LinearLayout linearNavigationAvoidFerries,
      @NonNull LinearLayout linearNavigationAvoidHighways,
      @NonNull LinearLayout linearNavigationAvoidTolls, @NonNull LinearLayout linearSettingRoute,
      @NonNull ScrollView scrollSettingRoute) {
    this.rootView = rootView;
    this.cbNavigationAvoidFerries = cbNavigationAvoidFerries;
    this.cbNavigationAvoidHighways = cbNavigationAvoidHighways;
    this.cbNavigationAvoidTolls = cbNavigationAvoidTolls;
    this.linearNavigationAvoidFerries = linearNavigationAvoidFerries;
    this.linearNavigationAvoidHighways = linearNavigationAvoidHighways;
    this.linearNavigationAvoidTolls = linearNavigationAvoidTolls;
    this.linearSettingRoute = linearSettingRoute;
    this.scrollSettingRoute = scrollSettingRoute;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes get no LayoutParams, and the tree stays
   * detached until the caller adds it.
   */
  @NonNull
  public static MenuNavRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to type the root's LayoutParams; attachToRoot is false,
    // and any attach happens through the addView below.
    View root = inflater.inflate(R.layout.menu_nav_route, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; the root casts throw ClassCastException for any other view
   * type.
   */
  @NonNull
  public static MenuNavRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checks follow field order; if both cb_navigation_avoid_tolls and linear_setting_route are
      // absent, the tolls id is reported, as it comes first.
      id = R.id.cb_navigation_avoid_ferries;
      SwitchCompat cbNavigationAvoidFerries = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAvoidFerries == null) {
        break missingId;
      }

      id = R.id.cb_navigation_avoid_highways;
      SwitchCompat cbNavigationAvoidHighways = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAvoidHighways == null) {
        break missingId;
      }

      id = R.id.cb_navigation_avoid_tolls;
      SwitchCompat cbNavigationAvoidTolls = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAvoidTolls == null) {
        break missingId;
      }

      id = R.id.linear_navigation_avoid_ferries;
      LinearLayout linearNavigationAvoidFerries = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationAvoidFerries == null) {
        break missingId;
      }

      id = R.id.linear_navigation_avoid_highways;
      LinearLayout linearNavigationAvoidHighways = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationAvoidHighways == null) {
        break missingId;
      }

      id = R.id.linear_navigation_avoid_tolls;
      LinearLayout linearNavigationAvoidTolls = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationAvoidTolls == null) {
        break missingId;
      }

      id = R.id.linear_setting_route;
      LinearLayout linearSettingRoute = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingRoute == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      ScrollView scrollSettingRoute = (ScrollView) rootView;

      return new MenuNavRouteBinding((ScrollView) rootView, cbNavigationAvoidFerries,
          cbNavigationAvoidHighways, cbNavigationAvoidTolls, linearNavigationAvoidFerries,
          linearNavigationAvoidHighways, linearNavigationAvoidTolls, linearSettingRoute,
          scrollSettingRoute);
    }
    // Reached only through a break; id holds the failed lookup, rendered by getResourceName as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
