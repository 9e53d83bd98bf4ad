/*
 * Holds typed references to the views of the menu_navigation_places layout: one image and four
 * linear layouts found under a ScrollView root, plus the root itself. inflate builds the tree and
 * calls bind. bind looks up each ID in turn and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class MenuNavigationPlacesBinding implements ViewBinding {
  /**
   * Same object as scrollSettingNavList; bind sets both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageNavListTips;

  @NonNull
  public final LinearLayout linearNavListTips;

  @NonNull
  public final LinearLayout linearNavListTipsDesc;

  @NonNull
  public final LinearLayout linearSettingNavList;

  @NonNull
  public final LinearLayout linearSettingNavListRemove;

  @NonNull
  public final ScrollView scrollSettingNavList;

  /**
   * Private, so bind is the only way to create an instance; it only stores the views it receives.
   */
  private MenuNavigationPlacesBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageNavListTips, @NonNull LinearLayout linearNavListTips,
      @NonNull LinearLayout linearNavListTipsDesc, @NonNull LinearLayout linearSettingNavList,
      @NonNull LinearLayout linearSettingNavListRemove, @NonNull ScrollView scrollSettingNavList) {
    this.rootView = rootView;
    this.imageNavListTips = imageNavListTips;
    this.linearNavListTips = linearNavListTips;
    this.linearNavListTipsDesc = linearNavListTipsDesc;
    this.linearSettingNavList = linearSettingNavList;
    this.linearSettingNavListRemove = linearSettingNavListRemove;
    this.scrollSettingNavList = scrollSettingNavList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNavigationPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.menu_navigation_places, parent, false);
    // Attaching requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavigationPlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks past the return, leaving id set to the failed ID for the message after
    // the block.
    missingId: {
      id = R.id.image_nav_list_tips;
      ImageView imageNavListTips = ViewBindings.findChildViewById(rootView, id);
      if (imageNavListTips == null) {
        break missingId;
      }

      id = R.id.linear_nav_list_tips;
      LinearLayout linearNavListTips = ViewBindings.findChildViewById(rootView, id);
      if (linearNavListTips == null) {
        break missingId;
      }

      id = R.id.linear_nav_list_tips_desc;
      LinearLayout linearNavListTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNavListTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_list;
      LinearLayout linearSettingNavList = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavList == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_list_remove;
      LinearLayout linearSettingNavListRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavListRemove == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the search covers only the root's descendants; a
      // root that is not a ScrollView throws ClassCastException.
      ScrollView scrollSettingNavList = (ScrollView) rootView;

      return new MenuNavigationPlacesBinding((ScrollView) rootView, imageNavListTips,
          linearNavListTips, linearNavListTipsDesc, linearSettingNavList, linearSettingNavListRemove,
          scrollSettingNavList);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
