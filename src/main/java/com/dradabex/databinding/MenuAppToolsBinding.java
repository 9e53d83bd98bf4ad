/*
 * Gives typed access to the menu_app_tools layout: a SwitchCompat toggle, a tips image, five
 * LinearLayout rows and the ScrollView root. Either inflate overload creates the views and
 * forwards the root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * seven children by id in declaration order. It builds the binding only when all are present and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuAppToolsBinding implements ViewBinding {
  /**
   * Same object as scrollSettingAppBasic; kept private and reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbBasicAppMonochrome;

  @NonNull
  public final ImageView imageAppBasicTips;

  @NonNull
  public final LinearLayout linearAppBasicTips;

  @NonNull
  public final LinearLayout linearAppBasicTipsDesc;

  @NonNull
  public final LinearLayout linearSettingAppBasic;

  @NonNull
  public final LinearLayout linearSettingBasicAppClear;

  @NonNull
  public final LinearLayout linearSettingBasicAppMonochrome;

  @NonNull
  public final ScrollView scrollSettingAppBasic;

  private MenuAppToolsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbBasicAppMonochrome, @NonNull ImageView imageAppBasicTips,
      @NonNull LinearLayout linearAppBasicTips, @NonNull LinearLayout linearAppBasicTipsDesc,
      @NonNull LinearLayout linearSettingAppBasic,
      @NonNull LinearLayout linearSettingBasicAppClear,
      @NonNull LinearLayout linearSettingBasicAppMonochrome,
      @NonNull ScrollView scrollSettingAppBasic) {
    this.rootView = rootView;
    this.cbBasicAppMonochrome = cbBasicAppMonochrome;
    this.imageAppBasicTips = imageAppBasicTips;
    this.linearAppBasicTips = linearAppBasicTips;
    this.linearAppBasicTipsDesc = linearAppBasicTipsDesc;
    this.linearSettingAppBasic = linearSettingAppBasic;
    this.linearSettingBasicAppClear = linearSettingBasicAppClear;
    this.linearSettingBasicAppMonochrome = linearSettingBasicAppMonochrome;
    this.scrollSettingAppBasic = scrollSettingAppBasic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAppToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root
    // belongs to no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout root rather than parent,
    // which is what bind needs. Parent, if non-null, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.menu_app_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On each miss, the break jumps past the constructor with id holding the id just tried. For
    // example, a layout lacking linear_setting_basic_app_clear reports that name even though the
    // five views before it were found.
    missingId: {
      id = R.id.cb_basic_app_monochrome;
      SwitchCompat cbBasicAppMonochrome = ViewBindings.findChildViewById(rootView, id);
      if (cbBasicAppMonochrome == null) {
        break missingId;
      }

      id = R.id.image_app_basic_tips;
      ImageView imageAppBasicTips = ViewBindings.findChildViewById(rootView, id);
      if (imageAppBasicTips == null) {
        break missingId;
      }

      id = R.id.linear_app_basic_tips;
      LinearLayout linearAppBasicTips = ViewBindings.findChildViewById(rootView, id);
      if (linearAppBasicTips == null) {
        break missingId;
      }

      id = R.id.linear_app_basic_tips_desc;
      LinearLayout linearAppBasicTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearAppBasicTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_app_basic;
      LinearLayout linearSettingAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingAppBasic == null) {
        break missingId;
      }

      id = R.id.linear_setting_basic_app_clear;
      LinearLayout linearSettingBasicAppClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingBasicAppClear == null) {
        break missingId;
      }

      id = R.id.linear_setting_basic_app_monochrome;
      LinearLayout linearSettingBasicAppMonochrome = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingBasicAppMonochrome == null) {
        break missingId;
      }

      // The ScrollView field is the root cast, not a child lookup. It comes after all seven
      // lookups, so a non-ScrollView root throws ClassCastException only when every child exists.
      ScrollView scrollSettingAppBasic = (ScrollView) rootView;

      return new MenuAppToolsBinding((ScrollView) rootView, cbBasicAppMonochrome, imageAppBasicTips,
          linearAppBasicTips, linearAppBasicTipsDesc, linearSettingAppBasic,
          linearSettingBasicAppClear, linearSettingBasicAppMonochrome, scrollSettingAppBasic);
    }
    // Produces a readable name of the form package:id/entry for the failed id, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
