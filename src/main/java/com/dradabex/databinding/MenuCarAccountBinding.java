/*
 * Inflates or wraps the menu_car_account layout, a ScrollView root with four required LinearLayout
 * children, and keeps them in final fields. The inflate overloads create the tree and pass it to
 * bind. bind checks the four ids in order, stopping at the first that is absent, and otherwise
 * builds the binding with the root reused for scrollSettingCarAccount.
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

public final class MenuCarAccountBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and scrollSettingCarAccount is the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingCarAccount;

  @NonNull
  public final LinearLayout linearSettingCarAccountAdd;

  @NonNull
  public final LinearLayout linearSettingCarAccountClear;

  @NonNull
  public final LinearLayout linearSettingCarAccountLogout;

  /**
   * Assigned from the root by a cast in bind, not found by id.
   */
  @NonNull
  public final ScrollView scrollSettingCarAccount;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private MenuCarAccountBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingCarAccount,
      @NonNull LinearLayout linearSettingCarAccountAdd,
      @NonNull LinearLayout linearSettingCarAccountClear,
      @NonNull LinearLayout linearSettingCarAccountLogout,
      @NonNull ScrollView scrollSettingCarAccount) {
    this.rootView = rootView;
    this.linearSettingCarAccount = linearSettingCarAccount;
    this.linearSettingCarAccountAdd = linearSettingCarAccountAdd;
    this.linearSettingCarAccountClear = linearSettingCarAccountClear;
    this.linearSettingCarAccountLogout = linearSettingCarAccountLogout;
    this.scrollSettingCarAccount = scrollSettingCarAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no attachment happens and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; attaching afterwards with addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_car_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCarAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The four ids are checked in this order, and a break skips the rest. A layout missing
      // linear_setting_car_account_add and linear_setting_car_account_logout reports only the add
      // id.
      id = R.id.linear_setting_car_account;
      LinearLayout linearSettingCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccount == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_account_add;
      LinearLayout linearSettingCarAccountAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccountAdd == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_account_clear;
      LinearLayout linearSettingCarAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccountClear == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_account_logout;
      LinearLayout linearSettingCarAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccountLogout == null) {
        break missingId;
      }

      // The scroll view is the root; this cast throws ClassCastException if the layout root has
      // another type.
      ScrollView scrollSettingCarAccount = (ScrollView) rootView;

      return new MenuCarAccountBinding((ScrollView) rootView, linearSettingCarAccount,
          linearSettingCarAccountAdd, linearSettingCarAccountClear, linearSettingCarAccountLogout,
          scrollSettingCarAccount);
    }
    // id holds the last id tried, the one that returned null, and getResourceName makes it
    // readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
