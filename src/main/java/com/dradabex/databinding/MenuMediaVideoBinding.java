/*
 * Keeps typed references to the views of the menu_media_video layout: three linear layouts, three
 * text views and the ScrollView root. Both inflate overloads create the root and pass it to bind,
 * and bind can also be called directly with an existing root. bind searches each id in a fixed
 * order, casting the root partway through. It throws on the first missing view, so a returned
 * instance always holds every reference.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearMediaListMoviesFolder;

  @NonNull
  public final LinearLayout linearSettingVideoList;

  @NonNull
  public final LinearLayout linearSettingVideoRescan;

  @NonNull
  public final ScrollView scrollSettingVideoList;

  @NonNull
  public final TextView textMediaRescanVideoNote;

  @NonNull
  public final TextView textVideoFolderName;

  @NonNull
  public final TextView textVideoLastScanTime;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private MenuMediaVideoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearMediaListMoviesFolder,
      @NonNull LinearLayout linearSettingVideoList,
      @NonNull LinearLayout linearSettingVideoRescan,
      @NonNull ScrollView scrollSettingVideoList,
      @NonNull TextView textMediaRescanVideoNote, @NonNull TextView textVideoFolderName,
      @NonNull TextView textVideoLastScanTime) {
    this.rootView = rootView;
    this.linearMediaListMoviesFolder = linearMediaListMoviesFolder;
    this.linearSettingVideoList = linearSettingVideoList;
    this.linearSettingVideoRescan = linearSettingVideoRescan;
    this.scrollSettingVideoList = scrollSettingVideoList;
    this.textMediaRescanVideoNote = textMediaRescanVideoNote;
    this.textVideoFolderName = textVideoFolderName;
    this.textVideoLastScanTime = textVideoLastScanTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root and bind
    // receives that view rather than the parent. attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.menu_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is saved before its lookup, so a break leaves id pointing at the first absent view.
    // For example, if text_video_folder_name is missing, id is R.id.text_video_folder_name when
    // control leaves the block.
    missingId: {
      id = R.id.linear_media_list_movies_folder;
      LinearLayout linearMediaListMoviesFolder = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaListMoviesFolder == null) {
        break missingId;
      }

      id = R.id.linear_setting_video_list;
      LinearLayout linearSettingVideoList = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingVideoList == null) {
        break missingId;
      }

      id = R.id.linear_setting_video_rescan;
      LinearLayout linearSettingVideoRescan = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingVideoRescan == null) {
        break missingId;
      }

      // The root cast comes after the three LinearLayout lookups and before the text views. A root
      // that is not a ScrollView throws ClassCastException here, before the TextView lookups run.
      ScrollView scrollSettingVideoList = (ScrollView) rootView;

      id = R.id.text_media_rescan_video_note;
      TextView textMediaRescanVideoNote = ViewBindings.findChildViewById(rootView, id);
      if (textMediaRescanVideoNote == null) {
        break missingId;
      }

      id = R.id.text_video_folder_name;
      TextView textVideoFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoFolderName == null) {
        break missingId;
      }

      id = R.id.text_video_last_scan_time;
      TextView textVideoLastScanTime = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLastScanTime == null) {
        break missingId;
      }

      return new MenuMediaVideoBinding((ScrollView) rootView, linearMediaListMoviesFolder,
          linearSettingVideoList, linearSettingVideoRescan, scrollSettingVideoList,
          textMediaRescanVideoNote, textVideoFolderName, textVideoLastScanTime);
    }
    // This line runs only after a break. The resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
