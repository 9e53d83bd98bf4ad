/*
 * Collects the views of the menu_media_audio layout: a SwitchCompat, an ImageView, five
 * LinearLayout rows, two TextViews and the ScrollView root. inflate loads the layout and forwards
 * its root to bind. bind resolves nine child ids in a fixed sequence, casts the root partway
 * through, and builds the holder only when every lookup succeeds. Otherwise it throws an exception
 * naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuMediaAudioBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; scrollSettingAudioList holds the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbMediaListMusicFolder;

  @NonNull
  public final ImageView imageMediaListTips;

  @NonNull
  public final LinearLayout linearAudioListTips;

  @NonNull
  public final LinearLayout linearAudioListTipsDesc;

  @NonNull
  public final LinearLayout linearMediaListMusicFolder;

  @NonNull
  public final LinearLayout linearSettingAudioList;

  @NonNull
  public final LinearLayout linearSettingAudioRescan;

  /**
   * Filled from the root itself in bind, not found by id.
   */
  @NonNull
  public final ScrollView scrollSettingAudioList;

  @NonNull
  public final TextView textAudioLastScanTime;

  @NonNull
  public final TextView textMediaRescanAudioNote;

  /**
   * Only bind calls this, once all nine lookups have passed; the root is passed both as rootView
   * and as scrollSettingAudioList.
   */
  private MenuMediaAudioBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbMediaListMusicFolder, @NonNull ImageView imageMediaListTips,
      @NonNull LinearLayout linearAudioListTips, @NonNull LinearLayout linearAudioListTipsDesc,
      @NonNull LinearLayout linearMediaListMusicFolder,
      @NonNull LinearLayout linearSettingAudioList,
      @NonNull LinearLayout linearSettingAudioRescan, @NonNull ScrollView scrollSettingAudioList,
      @NonNull TextView textAudioLastScanTime, @NonNull TextView textMediaRescanAudioNote) {
    this.rootView = rootView;
    this.cbMediaListMusicFolder = cbMediaListMusicFolder;
    this.imageMediaListTips = imageMediaListTips;
    this.linearAudioListTips = linearAudioListTips;
    this.linearAudioListTipsDesc = linearAudioListTipsDesc;
    this.linearMediaListMusicFolder = linearMediaListMusicFolder;
    this.linearSettingAudioList = linearSettingAudioList;
    this.linearSettingAudioRescan = linearSettingAudioRescan;
    this.scrollSettingAudioList = scrollSettingAudioList;
    this.textAudioLastScanTime = textAudioLastScanTime;
    this.textMediaRescanAudioNote = textMediaRescanAudioNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMediaAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root give no layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which is what bind must receive.
    // The separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_media_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if the first six ids are found and linear_setting_audio_rescan is absent, id holds
    // R.id.linear_setting_audio_rescan at the break. The two TextView ids are never checked, and
    // the error names linear_setting_audio_rescan.
    missingId: {
      id = R.id.cb_media_list_music_folder;
      SwitchCompat cbMediaListMusicFolder = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaListMusicFolder == null) {
        break missingId;
      }

      id = R.id.image_media_list_tips;
      ImageView imageMediaListTips = ViewBindings.findChildViewById(rootView, id);
      if (imageMediaListTips == null) {
        break missingId;
      }

      id = R.id.linear_audio_list_tips;
      LinearLayout linearAudioListTips = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioListTips == null) {
        break missingId;
      }

      id = R.id.linear_audio_list_tips_desc;
      LinearLayout linearAudioListTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioListTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_media_list_music_folder;
      LinearLayout linearMediaListMusicFolder = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaListMusicFolder == null) {
        break missingId;
      }

      id = R.id.linear_setting_audio_list;
      LinearLayout linearSettingAudioList = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingAudioList == null) {
        break missingId;
      }

      id = R.id.linear_setting_audio_rescan;
      LinearLayout linearSettingAudioRescan = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingAudioRescan == null) {
        break missingId;
      }

      // Placed between lookups, the cast leaves id at R.id.linear_setting_audio_rescan. A
      // non-ScrollView root throws ClassCastException here instead of the missing-view error.
      ScrollView scrollSettingAudioList = (ScrollView) rootView;

      // Both TextView lookups come after the root cast, so they are checked only when the root is
      // a ScrollView.
      id = R.id.text_audio_last_scan_time;
      TextView textAudioLastScanTime = ViewBindings.findChildViewById(rootView, id);
      if (textAudioLastScanTime == null) {
        break missingId;
      }

      id = R.id.text_media_rescan_audio_note;
      TextView textMediaRescanAudioNote = ViewBindings.findChildViewById(rootView, id);
      if (textMediaRescanAudioNote == null) {
        break missingId;
      }

      return new MenuMediaAudioBinding((ScrollView) rootView, cbMediaListMusicFolder,
          imageMediaListTips, linearAudioListTips, linearAudioListTipsDesc,
          linearMediaListMusicFolder, linearSettingAudioList, linearSettingAudioRescan,
          scrollSettingAudioList, textAudioLastScanTime, textMediaRescanAudioNote);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the failing
    // id, or throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
