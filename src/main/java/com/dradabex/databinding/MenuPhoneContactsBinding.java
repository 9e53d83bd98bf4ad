/*
 * Binds the contacts menu layout, a ScrollView root holding a SwitchCompat and two LinearLayouts,
 * to final fields. Either inflate overload builds the tree and hands it to bind. bind finds each
 * child by id and stops at the first absent one. The private constructor therefore receives only
 * views already found.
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

public final class MenuPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneAllShowPhoto;

  @NonNull
  public final LinearLayout linearPhoneAllShowPhoto;

  @NonNull
  public final LinearLayout linearSettingPhoneAll;

  /**
   * Refers to the same view as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ScrollView scrollSettingPhoneAll;

  private MenuPhoneContactsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbPhoneAllShowPhoto, @NonNull LinearLayout linearPhoneAllShowPhoto,
      @NonNull LinearLayout linearSettingPhoneAll, @NonNull ScrollView scrollSettingPhoneAll) {
    this.rootView = rootView;
    this.cbPhoneAllShowPhoto = cbPhoneAllShowPhoto;
    this.linearPhoneAllShowPhoto = linearPhoneAllShowPhoto;
    this.linearSettingPhoneAll = linearSettingPhoneAll;
    this.scrollSettingPhoneAll = scrollSettingPhoneAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cb_phone_all_show_photo, then linear_phone_all_show_photo, then
   * linear_setting_phone_all. If the first and last are both absent, the error names
   * cb_phone_all_show_photo.
   */
  @NonNull
  public static MenuPhoneContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cb_phone_all_show_photo;
      // findChildViewById looks only below the root. A view with this id that is not a
      // SwitchCompat throws ClassCastException.
      SwitchCompat cbPhoneAllShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneAllShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_phone_all_show_photo;
      LinearLayout linearPhoneAllShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneAllShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_all;
      LinearLayout linearSettingPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneAll == null) {
        break missingId;
      }

      // Cast rather than found, since the root is this view. A root of another type throws
      // ClassCastException.
      ScrollView scrollSettingPhoneAll = (ScrollView) rootView;

      return new MenuPhoneContactsBinding((ScrollView) rootView, cbPhoneAllShowPhoto,
          linearPhoneAllShowPhoto, linearSettingPhoneAll, scrollSettingPhoneAll);
    }
    // Converts the remembered id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
