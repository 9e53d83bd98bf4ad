/*
 * Binds the menu_app_recent layout, which needs only two LinearLayout children under a ScrollView
 * root. inflate produces the view tree and passes its root to bind. bind looks both children up by
 * id and either returns the binding or throws, naming the first one not found.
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

public final class MenuAppRecentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingAppLatest;

  @NonNull
  public final LinearLayout linearSettingLatestAppClear;

  @NonNull
  public final ScrollView scrollSettingAppLatest;

  /**
   * Private, so instances come only from bind after every view is checked.
   */
  private MenuAppRecentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingAppLatest,
      @NonNull LinearLayout linearSettingLatestAppClear, @NonNull ScrollView scrollSettingAppLatest) {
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
  public static MenuAppRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the layout's ScrollView. With attachToParent
    // true, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.menu_app_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With two lookups, id ends as R.id.linear_setting_app_latest if the first fails, and as
    // R.id.linear_setting_latest_app_clear if only the second does.
    missingId: {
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

      // Both children are found before this cast, so a root of another type surfaces as
      // ClassCastException only once they exist.
      ScrollView scrollSettingAppLatest = (ScrollView) rootView;

      return new MenuAppRecentBinding((ScrollView) rootView, linearSettingAppLatest,
          linearSettingLatestAppClear, scrollSettingAppLatest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
