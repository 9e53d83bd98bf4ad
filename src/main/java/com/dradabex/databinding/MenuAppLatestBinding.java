/*
 * Inflates or wraps the menu_app_latest layout, a ScrollView root with two required LinearLayout
 * children, into a binding object. The inflate overloads create the tree and pass it to bind. bind
 * requires both children and reuses the root for scrollSettingAppLatest, so that field and getRoot
 * give the same view.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuAppLatestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingAppLatest;

  @NonNull
  public final LinearLayout linearSettingLatestAppClear;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an id search.
   */
  @NonNull
  public final ScrollView scrollSettingAppLatest;

  private MenuAppLatestBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingAppLatest,
      @NonNull LinearLayout linearSettingLatestAppClear,
      @NonNull ScrollView scrollSettingAppLatest) {
    this.rootView = rootView;
    this.linearSettingAppLatest = linearSettingAppLatest;
    this.linearSettingLatestAppClear = linearSettingLatestAppClear;
    this.scrollSettingAppLatest = scrollSettingAppLatest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAppLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by an explicit addView keeps the inflated root as the value
    // passed to bind, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.menu_app_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppLatestBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // If this first child is absent, the second is never searched and the error names
      // linear_setting_app_latest.
      id = R.id.linear_setting_app_latest;
      LinearLayout linearSettingAppLatest = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingAppLatest == null) {
        break missingId;
      }

      id = R.id.linear_setting_latest_app_clear;
      LinearLayout linearSettingLatestAppClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingLatestAppClear == null) {
        break missingId;
      }

      // Casting the root instead of searching for it means a non-ScrollView root fails here with
      // ClassCastException, not with the missing-view message.
      ScrollView scrollSettingAppLatest = (ScrollView) rootView;

      return new MenuAppLatestBinding((ScrollView) rootView, linearSettingAppLatest,
          linearSettingLatestAppClear, scrollSettingAppLatest);
    }
    // For example, a layout without linear_setting_latest_app_clear passes the first check, breaks
    // at the second and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
