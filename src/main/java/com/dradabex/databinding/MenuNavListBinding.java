/*
 * Gives typed access to the views of the menu_nav_list layout. Either inflate overload inflates
 * R.layout.menu_nav_list and delegates to bind, the sole source of instances. bind finds five
 * child views by id and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root to ScrollView and constructs the binding.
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

public final class MenuNavListBinding implements ViewBinding {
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
   * Called from bind alone, with each view already found, so every public field is non-null after
   * construction.
   */
  private MenuNavListBinding(@NonNull ScrollView rootView, @NonNull ImageView imageNavListTips,
      @NonNull LinearLayout linearNavListTips, @NonNull LinearLayout linearNavListTipsDesc,
      @NonNull LinearLayout linearSettingNavList,
      @NonNull LinearLayout linearSettingNavListRemove,
      @NonNull ScrollView scrollSettingNavList) {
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
  public static MenuNavListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only for layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.menu_nav_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block means a required view was absent; control skips the return
    // and lands on the throw.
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

      // Last of the five lookups; its break leaves id as R.id.linear_setting_nav_list_remove, so
      // reaching the cast below means all five were found.
      id = R.id.linear_setting_nav_list_remove;
      LinearLayout linearSettingNavListRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavListRemove == null) {
        break missingId;
      }

      ScrollView scrollSettingNavList = (ScrollView) rootView;

      return new MenuNavListBinding((ScrollView) rootView, imageNavListTips, linearNavListTips,
          linearNavListTipsDesc, linearSettingNavList, linearSettingNavListRemove,
          scrollSettingNavList);
    }
    // The message is the fixed prefix joined with the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
