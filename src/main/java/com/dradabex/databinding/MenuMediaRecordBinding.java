/*
 * Maps the menu_media_record layout onto seven typed, final view fields. inflate builds the tree
 * from R.layout.menu_media_record and then calls bind. bind resolves six child views by id one
 * after another and then casts the root to ScrollView, so the private constructor only receives a
 * complete set. The root is stored twice, in rootView for getRoot and in scrollSettingMediaRecord.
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

public final class MenuMediaRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageMediaRecordTips;

  @NonNull
  public final LinearLayout linearMediaRecordTips;

  @NonNull
  public final LinearLayout linearMediaRecordTipsDesc;

  @NonNull
  public final LinearLayout linearSettingMediaNotPremium;

  @NonNull
  public final LinearLayout linearSettingMediaRecord;

  @NonNull
  public final LinearLayout linearSettingMediaRecordClear;

  @NonNull
  public final ScrollView scrollSettingMediaRecord;

  /**
   * Private, so bind's checks cannot be bypassed; all arguments are assumed non-null.
   */
  private MenuMediaRecordBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageMediaRecordTips, @NonNull LinearLayout linearMediaRecordTips,
      @NonNull LinearLayout linearMediaRecordTipsDesc,
      @NonNull LinearLayout linearSettingMediaNotPremium,
      @NonNull LinearLayout linearSettingMediaRecord,
      @NonNull LinearLayout linearSettingMediaRecordClear,
      @NonNull ScrollView scrollSettingMediaRecord) {
    this.rootView = rootView;
    this.imageMediaRecordTips = imageMediaRecordTips;
    this.linearMediaRecordTips = linearMediaRecordTips;
    this.linearMediaRecordTipsDesc = linearMediaRecordTipsDesc;
    this.linearSettingMediaNotPremium = linearSettingMediaNotPremium;
    this.linearSettingMediaRecord = linearSettingMediaRecord;
    this.linearSettingMediaRecordClear = linearSettingMediaRecordClear;
    this.scrollSettingMediaRecord = scrollSettingMediaRecord;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMediaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is supplied; the
    // parent's role in this call is limited to generating layout params.
    View root = inflater.inflate(R.layout.menu_media_record, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this block to the throw; the order of lookups decides which
    // id is reported when several views are absent.
    missingId: {
      id = R.id.image_media_record_tips;
      ImageView imageMediaRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (imageMediaRecordTips == null) {
        break missingId;
      }

      id = R.id.linear_media_record_tips;
      LinearLayout linearMediaRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRecordTips == null) {
        break missingId;
      }

      id = R.id.linear_media_record_tips_desc;
      LinearLayout linearMediaRecordTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRecordTipsDesc == null) {
        break missingId;
      }

      // For example, if both linear_setting_media_not_premium and linear_setting_media_record were
      // absent, the break happens here with id set to linear_setting_media_not_premium, so only
      // that name appears in the message.
      id = R.id.linear_setting_media_not_premium;
      LinearLayout linearSettingMediaNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaNotPremium == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_record;
      LinearLayout linearSettingMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaRecord == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_record_clear;
      LinearLayout linearSettingMediaRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaRecordClear == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup; ClassCastException if the root is some
      // other view type.
      ScrollView scrollSettingMediaRecord = (ScrollView) rootView;

      return new MenuMediaRecordBinding((ScrollView) rootView, imageMediaRecordTips,
          linearMediaRecordTips, linearMediaRecordTipsDesc, linearSettingMediaNotPremium,
          linearSettingMediaRecord, linearSettingMediaRecordClear, scrollSettingMediaRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
