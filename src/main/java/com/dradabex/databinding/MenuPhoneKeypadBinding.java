/*
 * Binds the keypad settings menu layout, a ScrollView root with a SwitchCompat and two
 * LinearLayouts, to final fields. Both inflate overloads finish in bind. bind finds each required
 * child by id and throws at the first one that is missing. A binding that is returned always has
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneKeypadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneDialConfirm;

  @NonNull
  public final LinearLayout linearPhoneDialConfirm;

  @NonNull
  public final LinearLayout linearSettingPhoneDial;

  /**
   * Not an id lookup: bind stores the cast root here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final ScrollView scrollSettingPhoneDial;

  private MenuPhoneKeypadBinding(@NonNull ScrollView rootView,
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

  /**
   * With a null parent, the root's XML layout params are not applied and the tree is left
   * detached.
   */
  @NonNull
  public static MenuPhoneKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_phone_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cb_phone_dial_confirm, then linear_phone_dial_confirm, then linear_setting_phone_dial.
   * Only the first missing one in that order appears in the error.
   */
  @NonNull
  public static MenuPhoneKeypadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cb_phone_dial_confirm;
      // The search covers the root's descendants only. A view with this id that is not a
      // SwitchCompat throws ClassCastException.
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

      // Taken by cast because the root is this view. A root of another type throws
      // ClassCastException.
      ScrollView scrollSettingPhoneDial = (ScrollView) rootView;

      return new MenuPhoneKeypadBinding((ScrollView) rootView, cbPhoneDialConfirm,
          linearPhoneDialConfirm, linearSettingPhoneDial, scrollSettingPhoneDial);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
