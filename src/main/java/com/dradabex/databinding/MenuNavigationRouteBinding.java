/*
 * Holds typed references to the views of the menu_navigation_route layout: three switches, a row
 * container for each, an inner linear layout and the ScrollView root. Views come either from
 * inflate, which builds the tree and passes it to bind, or from a tree handed straight to bind.
 * bind checks seven IDs in a fixed order. The first missing one stops the search and raises a
 * NullPointerException, so later missing IDs go unreported until that one is present.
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

public final class MenuNavigationRouteBinding implements ViewBinding {
  /**
   * The top-level ScrollView; bind passes the same object for scrollSettingRoute.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each avoid switch pairs by name with a row container below; bind requires all six views to
   * exist.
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

  @NonNull
  public final ScrollView scrollSettingRoute;

  /**
   * Private, so bind is the only way to obtain an instance; it only stores the views passed in.
   */
  private MenuNavigationRouteBinding(@NonNull ScrollView rootView,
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

  @NonNull
  public static MenuNavigationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root returned by getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.menu_navigation_route, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavigationRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id set to the lookup that failed; falling through to the
    // return means all seven views were found.
    missingId: {
      id = R.id.cb_navigation_avoid_ferries;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent, which the check turns into a break.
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

      // The root is cast rather than looked up, since the search skips it; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView scrollSettingRoute = (ScrollView) rootView;

      // rootView and scrollSettingRoute receive the same cast object.
      return new MenuNavigationRouteBinding((ScrollView) rootView, cbNavigationAvoidFerries,
          cbNavigationAvoidHighways, cbNavigationAvoidTolls, linearNavigationAvoidFerries,
          linearNavigationAvoidHighways, linearNavigationAvoidTolls, linearSettingRoute,
          scrollSettingRoute);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.dradabex:id/linear_setting_route" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing view, so callers see one exception type
    // whichever ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
