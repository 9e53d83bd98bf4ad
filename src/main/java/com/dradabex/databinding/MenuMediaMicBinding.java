/*
 * Keeps typed references to the views of the menu_media_mic layout so callers need not look them
 * up one by one. Both inflate overloads inflate the layout and pass its root to bind. Code that
 * already has an inflated root calls bind directly. bind finds six required child views by id and
 * builds one instance that holds them together with the root. Any missing id, or a root that is
 * not a ScrollView, makes bind throw, so every returned instance has all its fields set.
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

public final class MenuMediaMicBinding implements ViewBinding {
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
   * The constructor is private, so bind is the only way to get an instance, and each argument has
   * already been null-checked or cast there.
   */
  private MenuMediaMicBinding(@NonNull ScrollView rootView,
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
  public static MenuMediaMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no parent LayoutParams and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not the parent, and the
    // parent only supplies LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.menu_media_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaMicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the first missing
    // view. For example, if linear_media_record_tips is absent, the ImageView is found, id becomes
    // R.id.linear_media_record_tips, and the remaining lookups are skipped.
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

      // This step does no lookup because the field is the root itself. The cast throws
      // ClassCastException if the layout root is not a ScrollView.
      ScrollView scrollSettingMediaRecord = (ScrollView) rootView;

      return new MenuMediaMicBinding((ScrollView) rootView, imageMediaRecordTips,
          linearMediaRecordTips, linearMediaRecordTipsDesc, linearSettingMediaNotPremium,
          linearSettingMediaRecord, linearSettingMediaRecordClear, scrollSettingMediaRecord);
    }
    // This line is reached only through a break. It turns the stored id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
