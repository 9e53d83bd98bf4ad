/*
 * Holds typed references to the views of the phone dial settings menu. inflate builds
 * R.layout.menu_phone_dial and passes the root to bind. bind resolves the three required children
 * by id, in order, and throws on the first one that is missing. The root doubles as the scroll
 * view field.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneDialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneDialConfirm;

  @NonNull
  public final LinearLayout linearPhoneDialConfirm;

  @NonNull
  public final LinearLayout linearSettingPhoneDial;

  @NonNull
  public final ScrollView scrollSettingPhoneDial;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private MenuPhoneDialBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbPhoneDialConfirm, @NonNull LinearLayout linearPhoneDialConfirm,
      @NonNull LinearLayout linearSettingPhoneDial, @NonNull ScrollView scrollSettingPhoneDial) {
    this.rootView = rootView;
    this.cbPhoneDialConfirm = cbPhoneDialConfirm;
    this.linearPhoneDialConfirm = linearPhoneDialConfirm;
    this.linearSettingPhoneDial = linearSettingPhoneDial;
    this.scrollSettingPhoneDial = scrollSettingPhoneDial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_phone_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneDialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.cb_phone_dial_confirm;
      SwitchCompat cbPhoneDialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneDialConfirm == null) {
        break missingId;
      }

      id = R.id.linear_phone_dial_confirm;
      LinearLayout linearPhoneDialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneDialConfirm == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_dial;
      LinearLayout linearSettingPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneDial == null) {
        break missingId;
      }

      // The root is not reachable through the child lookup, so it is cast rather than found by id;
      // this field and getRoot share one instance.
      ScrollView scrollSettingPhoneDial = (ScrollView) rootView;

      return new MenuPhoneDialBinding((ScrollView) rootView, cbPhoneDialConfirm,
          linearPhoneDialConfirm, linearSettingPhoneDial, scrollSettingPhoneDial);
    }
    // getResourceName turns the failing id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
