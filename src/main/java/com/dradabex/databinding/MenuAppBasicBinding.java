/*
 * Inflates or wraps the menu_app_basic layout, rooted at a ScrollView, and keeps one ImageView,
 * four LinearLayouts and the scroll root in final fields. Either inflate overload builds the view
 * tree and calls bind. bind checks the five children in a fixed order and builds the binding only
 * if all are found. scrollSettingAppBasic is the root itself, not a separate child, so it holds
 * the same object that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuAppBasicBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned as is by getRoot; bind never looks it up by id.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Same ScrollView as rootView; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ScrollView scrollSettingAppBasic;

  /**
   * Private, so only bind creates instances, and only once all five lookups have returned views.
   */
  private MenuAppBasicBinding(@NonNull ScrollView rootView, @NonNull ImageView imageAppBasicTips,
      @NonNull LinearLayout linearAppBasicTips, @NonNull LinearLayout linearAppBasicTipsDesc,
      @NonNull LinearLayout linearSettingAppBasic,
      @NonNull LinearLayout linearSettingBasicAppClear,
      @NonNull ScrollView scrollSettingAppBasic) {
    this.rootView = rootView;
    this.imageAppBasicTips = imageAppBasicTips;
    this.linearAppBasicTips = linearAppBasicTips;
    this.linearAppBasicTipsDesc = linearAppBasicTipsDesc;
    this.linearSettingAppBasic = linearSettingAppBasic;
    this.linearSettingBasicAppClear = linearSettingBasicAppClear;
    this.scrollSettingAppBasic = scrollSettingAppBasic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAppBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching happens afterwards
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_app_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppBasicBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Only the first missing child is reported. A layout lacking both image_app_basic_tips and
      // linear_app_basic_tips fails on the image alone, and the second gap shows up only on a
      // later run.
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

      // No lookup for the scroll view, because it is the root; this cast fails with
      // ClassCastException if the layout root is another type.
      ScrollView scrollSettingAppBasic = (ScrollView) rootView;

      return new MenuAppBasicBinding((ScrollView) rootView, imageAppBasicTips, linearAppBasicTips,
          linearAppBasicTipsDesc, linearSettingAppBasic, linearSettingBasicAppClear,
          scrollSettingAppBasic);
    }
    // id still holds the child that was not found, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
