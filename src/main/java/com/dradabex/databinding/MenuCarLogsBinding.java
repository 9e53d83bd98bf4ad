/*
 * Gives typed access to the views of the menu_car_logs layout, a ScrollView holding a switch, a
 * tips image and the rows around them. Both inflate methods lead into bind, the only builder of
 * instances. bind checks seven child ids in order, throws on the first one absent, and puts the
 * root itself into scrollSettingCarHistory.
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

/**
 * Fields are fixed at construction and non-null on every instance, because the private constructor
 * is reached only through bind.
 */
public final class MenuCarLogsBinding implements ViewBinding {
  /**
   * Shared with scrollSettingCarHistory: bind passes the same root object for both.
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

  @NonNull
  public final ScrollView scrollSettingCarHistory;

  private MenuCarLogsBinding(@NonNull ScrollView rootView,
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

  /**
   * Typed as ScrollView so callers can scroll without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static MenuCarLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static MenuCarLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for LayoutParams; the add happens by hand
    // just below.
    View root = inflater.inflate(R.layout.menu_car_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only if rootView is a ScrollView whose descendants, searched below rootView itself,
   * include all seven ids.
   */
  @NonNull
  public static MenuCarLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the return to the throw that follows this block.
    missingId: {
      // id is set before each lookup, so a break leaves the missing one in it. If
      // linear_car_history_tips and linear_setting_car_history_clear were both absent, only
      // linear_car_history_tips would be reported.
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

      id = R.id.linear_setting_car_history_clear;
      LinearLayout linearSettingCarHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarHistoryClear == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a non-ScrollView root that has all seven
      // children fails here with ClassCastException.
      ScrollView scrollSettingCarHistory = (ScrollView) rootView;

      return new MenuCarLogsBinding((ScrollView) rootView, cbCarHistoryEnable, imageCarHistoryTips,
          linearCarHistoryEnable, linearCarHistoryTips, linearCarHistoryTipsDesc,
          linearSettingCarHistory, linearSettingCarHistoryClear, scrollSettingCarHistory);
    }
    // Maps the id left by the failed lookup to its package:id/entry name, for example one ending
    // in id/cb_car_history_enable when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned; the caller gets an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
