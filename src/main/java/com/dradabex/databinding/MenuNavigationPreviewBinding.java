/*
 * Holds typed references to the views of the menu_navigation_preview layout: a switch, the row
 * around it, an inner linear layout and the ScrollView root. inflate creates the tree and hands it
 * to bind. bind looks up the three child IDs in order and throws a NullPointerException naming the
 * first missing one, or else builds the binding.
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

public final class MenuNavigationPreviewBinding implements ViewBinding {
  /**
   * Same object as scrollSettingNavLogMap, since bind takes both from the root.
   */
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
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private MenuNavigationPreviewBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationLogMapShowPolygon,
      @NonNull LinearLayout linearNavigationLogMapShowPolygon,
      @NonNull LinearLayout linearSettingNavLogMap, @NonNull ScrollView scrollSettingNavLogMap) {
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
  public static MenuNavigationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind needs,
    // even when the caller asks to attach.
    View root = inflater.inflate(R.layout.menu_navigation_preview, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavigationPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that ID; only a full set of non-null
    // views reaches the return.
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

      // Cast instead of looked up, since the search skips the root; a root of another type throws
      // ClassCastException.
      ScrollView scrollSettingNavLogMap = (ScrollView) rootView;

      return new MenuNavigationPreviewBinding((ScrollView) rootView, cbNavigationLogMapShowPolygon,
          linearNavigationLogMapShowPolygon, linearSettingNavLogMap, scrollSettingNavLogMap);
    }
    // Runs only after a break and resolves the failed ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
