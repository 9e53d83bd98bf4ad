/*
 * Binds the phone files menu layout: a ScrollView root with two required LinearLayouts. inflate
 * creates the tree from the layout resource and calls bind. bind finds both children by id and
 * throws on the first one that is missing, so a returned binding has all fields set.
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

public final class MenuPhoneFilesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingPhoneContent;

  @NonNull
  public final LinearLayout linearSettingPhoneContentClear;

  /**
   * The root itself, stored a second time. bind obtains it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final ScrollView scrollSettingPhoneConnection;

  private MenuPhoneFilesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingPhoneContent,
      @NonNull LinearLayout linearSettingPhoneContentClear,
      @NonNull ScrollView scrollSettingPhoneConnection) {
    this.rootView = rootView;
    this.linearSettingPhoneContent = linearSettingPhoneContent;
    this.linearSettingPhoneContentClear = linearSettingPhoneContentClear;
    this.scrollSettingPhoneConnection = scrollSettingPhoneConnection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params without attaching it. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_phone_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // linear_setting_phone_content is checked before linear_setting_phone_content_clear. If both
    // are absent, the error names linear_setting_phone_content.
    missingId: {
      id = R.id.linear_setting_phone_content;
      LinearLayout linearSettingPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneContent == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_content_clear;
      LinearLayout linearSettingPhoneContentClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneContentClear == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after both lookups.
      ScrollView scrollSettingPhoneConnection = (ScrollView) rootView;

      return new MenuPhoneFilesBinding((ScrollView) rootView, linearSettingPhoneContent,
          linearSettingPhoneContentClear, scrollSettingPhoneConnection);
    }
    // id holds whichever lookup failed. getResourceName makes the NullPointerException message
    // show its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
