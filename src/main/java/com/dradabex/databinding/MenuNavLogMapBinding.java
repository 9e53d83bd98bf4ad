/*
 * Exposes the views of the menu_nav_log_map layout, a ScrollView root with one switch and two
 * linear layouts below it, as typed fields. Inflation goes through R.layout.menu_nav_log_map and
 * ends in bind. bind checks the three child ids in order and throws on the first absent one;
 * otherwise it casts the root and constructs the binding.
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

public final class MenuNavLogMapBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbNavigationLogMapShowPolygon;

  @NonNull
  public final LinearLayout linearNavigationLogMapShowPolygon;

  @NonNull
  public final LinearLayout linearSettingNavLogMap;

  @NonNull
  public final ScrollView scrollSettingNavLogMap;

  /**
   * Private; bind is the only caller, so all fields are non-null.
   */
  private MenuNavLogMapBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationLogMapShowPolygon,
      @NonNull LinearLayout linearNavigationLogMapShowPolygon,
      @NonNull LinearLayout linearSettingNavLogMap,
      @NonNull ScrollView scrollSettingNavLogMap) {
    this.rootView = rootView;
    this.cbNavigationLogMapShowPolygon = cbNavigationLogMapShowPolygon;
    this.linearNavigationLogMapShowPolygon = linearNavigationLogMapShowPolygon;
    this.linearSettingNavLogMap = linearSettingNavLogMap;
    this.scrollSettingNavLogMap = scrollSettingNavLogMap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNavLogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, which keeps the returned view the layout root; a
    // non-null parent here only provides layout params.
    View root = inflater.inflate(R.layout.menu_nav_log_map, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavLogMapBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips to the throw with id holding the id just searched for; for instance, if only
    // linear_setting_nav_log_map is absent, the message names that id.
    missingId: {
      id = R.id.cb_navigation_log_map_show_polygon;
      SwitchCompat cbNavigationLogMapShowPolygon = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationLogMapShowPolygon == null) {
        break missingId;
      }

      id = R.id.linear_navigation_log_map_show_polygon;
      LinearLayout linearNavigationLogMapShowPolygon = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationLogMapShowPolygon == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_log_map;
      LinearLayout linearSettingNavLogMap = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavLogMap == null) {
        break missingId;
      }

      // Root obtained by cast; a root of another type throws ClassCastException.
      ScrollView scrollSettingNavLogMap = (ScrollView) rootView;

      return new MenuNavLogMapBinding((ScrollView) rootView, cbNavigationLogMapShowPolygon,
          linearNavigationLogMapShowPolygon, linearSettingNavLogMap, scrollSettingNavLogMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
