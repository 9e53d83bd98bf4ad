/*
 * Builds a typed holder for the menu_car_user layout, whose five LinearLayout children and
 * ScrollView root are found once and kept in final fields. Control runs from either inflate
 * overload into bind, or straight into bind when the tree was inflated elsewhere. bind checks the
 * ids in a fixed order and throws on the first one that is missing, so a returned instance has
 * every field set.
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

public final class MenuCarUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingCarAccount;

  @NonNull
  public final LinearLayout linearSettingCarAccountAdd;

  @NonNull
  public final LinearLayout linearSettingCarAccountClear;

  @NonNull
  public final LinearLayout linearSettingCarAccountGoogleSignin;

  @NonNull
  public final LinearLayout linearSettingCarAccountLogout;

  @NonNull
  public final ScrollView scrollSettingCarAccount;

  /**
   * Only bind calls this, after all five lookups have succeeded; the root arrives twice, as
   * rootView and as scrollSettingCarAccount.
   */
  private MenuCarUserBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingCarAccount,
      @NonNull LinearLayout linearSettingCarAccountAdd,
      @NonNull LinearLayout linearSettingCarAccountClear,
      @NonNull LinearLayout linearSettingCarAccountGoogleSignin,
      @NonNull LinearLayout linearSettingCarAccountLogout,
      @NonNull ScrollView scrollSettingCarAccount) {
    this.rootView = rootView;
    this.linearSettingCarAccount = linearSettingCarAccount;
    this.linearSettingCarAccountAdd = linearSettingCarAccountAdd;
    this.linearSettingCarAccountClear = linearSettingCarAccountClear;
    this.linearSettingCarAccountGoogleSignin = linearSettingCarAccountGoogleSignin;
    this.linearSettingCarAccountLogout = linearSettingCarAccountLogout;
    this.scrollSettingCarAccount = scrollSettingCarAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCarUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout_ attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value the layout root even when parent is given.
    // The manual addView then attaches it, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.menu_car_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCarUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if linear_setting_car_account_clear is the first id absent, the two earlier lookups
    // pass and id is set to R.id.linear_setting_car_account_clear. The break jumps past the
    // return, and the message ends with that id's resource name in package:id/entry form.
    missingId: {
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

      id = R.id.linear_setting_car_account_google_signin;
      LinearLayout linearSettingCarAccountGoogleSignin = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccountGoogleSignin == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_account_logout;
      LinearLayout linearSettingCarAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarAccountLogout == null) {
        break missingId;
      }

      // The root itself fills this field. The cast fails with ClassCastException, not the
      // missing-view error, when the root is not a ScrollView.
      ScrollView scrollSettingCarAccount = (ScrollView) rootView;

      return new MenuCarUserBinding((ScrollView) rootView, linearSettingCarAccount,
          linearSettingCarAccountAdd, linearSettingCarAccountClear, linearSettingCarAccountGoogleSignin,
          linearSettingCarAccountLogout, scrollSettingCarAccount);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources have no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
