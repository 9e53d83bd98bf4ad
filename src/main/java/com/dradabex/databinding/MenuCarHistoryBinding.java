/*
 * Inflates or wraps the menu_car_history layout, a ScrollView root with a SwitchCompat, an
 * ImageView and five LinearLayouts, and keeps them in final fields. Either inflate overload builds
 * the tree and calls bind. bind searches the seven children in a fixed order, and a break out of
 * its labeled block leads to a NullPointerException naming the first missing id. Only when all are
 * found does it cast the root to ScrollView and call the private constructor. The scroll field
 * holds that root, so it and getRoot give the same view.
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

public final class MenuCarHistoryBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it as is.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbCarHistoryEnable;

  @NonNull
  public final ImageView imageCarHistoryTips;

  @NonNull
  public final LinearLayout linearCarHistoryEnable;

  @NonNull
  public final LinearLayout linearCarHistoryTips;

  @NonNull
  public final LinearLayout linearCarHistoryTipsDesc;

  @NonNull
  public final LinearLayout linearSettingCarHistory;

  @NonNull
  public final LinearLayout linearSettingCarHistoryClear;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ScrollView scrollSettingCarHistory;

  /**
   * Private, so instances exist only after bind has found all seven children; none of the
   * arguments is null.
   */
  private MenuCarHistoryBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbCarHistoryEnable, @NonNull ImageView imageCarHistoryTips,
      @NonNull LinearLayout linearCarHistoryEnable, @NonNull LinearLayout linearCarHistoryTips,
      @NonNull LinearLayout linearCarHistoryTipsDesc,
      @NonNull LinearLayout linearSettingCarHistory,
      @NonNull LinearLayout linearSettingCarHistoryClear,
      @NonNull ScrollView scrollSettingCarHistory) {
    this.rootView = rootView;
    this.cbCarHistoryEnable = cbCarHistoryEnable;
    this.imageCarHistoryTips = imageCarHistoryTips;
    this.linearCarHistoryEnable = linearCarHistoryEnable;
    this.linearCarHistoryTips = linearCarHistoryTips;
    this.linearCarHistoryTipsDesc = linearCarHistoryTipsDesc;
    this.linearSettingCarHistory = linearSettingCarHistory;
    this.linearSettingCarHistoryClear = linearSettingCarHistoryClear;
    this.scrollSettingCarHistory = scrollSettingCarHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root, which bind
    // requires; attachment is then done with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_car_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCarHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always leaves id on the child that came
      // back null. For example, a missing image_car_history_tips stops the search at the second of
      // seven lookups.
      id = R.id.cb_car_history_enable;
      SwitchCompat cbCarHistoryEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbCarHistoryEnable == null) {
        break missingId;
      }

      id = R.id.image_car_history_tips;
      ImageView imageCarHistoryTips = ViewBindings.findChildViewById(rootView, id);
      if (imageCarHistoryTips == null) {
        break missingId;
      }

      id = R.id.linear_car_history_enable;
      LinearLayout linearCarHistoryEnable = ViewBindings.findChildViewById(rootView, id);
      if (linearCarHistoryEnable == null) {
        break missingId;
      }

      id = R.id.linear_car_history_tips;
      LinearLayout linearCarHistoryTips = ViewBindings.findChildViewById(rootView, id);
      if (linearCarHistoryTips == null) {
        break missingId;
      }

      id = R.id.linear_car_history_tips_desc;
      LinearLayout linearCarHistoryTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearCarHistoryTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_history;
      LinearLayout linearSettingCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarHistory == null) {
        break missingId;
      }

      // Last child search; a layout missing only this view passes six checks before breaking here.
      id = R.id.linear_setting_car_history_clear;
      LinearLayout linearSettingCarHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarHistoryClear == null) {
        break missingId;
      }

      // The scroll view is the root, so it is cast rather than found; a root of another type
      // throws ClassCastException instead of the missing-view message.
      ScrollView scrollSettingCarHistory = (ScrollView) rootView;

      return new MenuCarHistoryBinding((ScrollView) rootView, cbCarHistoryEnable, imageCarHistoryTips,
          linearCarHistoryEnable, linearCarHistoryTips, linearCarHistoryTipsDesc,
          linearSettingCarHistory, linearSettingCarHistoryClear, scrollSettingCarHistory);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example
    // "<package>:id/linear_setting_car_history_clear", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
