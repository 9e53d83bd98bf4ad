/*
 * Binds the include_dialog_fixture_media layout: inflate builds the views and bind resolves five
 * required children, three LinearLayout rows and two TextView labels, before the private
 * constructor stores them with the root. The lookups run in a fixed order and stop at the first
 * miss, so only one missing id is reported even when several are absent. Callers reach the views
 * through the public final fields and getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionMediaAlbumArt;

  @NonNull
  public final LinearLayout optionMediaAllowVideo;

  @NonNull
  public final LinearLayout optionMediaSpotify;

  @NonNull
  public final TextView textOptionAllowAlbumArt;

  @NonNull
  public final TextView textOptionAllowVideo;

  private IncludeDialogFixtureMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionMediaAlbumArt, @NonNull LinearLayout optionMediaAllowVideo,
      @NonNull LinearLayout optionMediaSpotify, @NonNull TextView textOptionAllowAlbumArt,
      @NonNull TextView textOptionAllowVideo) {
    this.rootView = rootView;
    this.optionMediaAlbumArt = optionMediaAlbumArt;
    this.optionMediaAllowVideo = optionMediaAllowVideo;
    this.optionMediaSpotify = optionMediaSpotify;
    this.textOptionAllowAlbumArt = textOptionAllowAlbumArt;
    this.textOptionAllowVideo = textOptionAllowVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; the explicit addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_fixture_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup yields null when no view with the id is found; the declared type on the left
      // is assumed, so a view of another class with that id fails with a cast error instead of
      // being reported missing.
      LinearLayout optionMediaAlbumArt = ViewBindings.findChildViewById(rootView, R.id.option_media_album_art);
      if (optionMediaAlbumArt == null) {
        id = R.id.option_media_album_art;
        break missingId;
      }
      LinearLayout optionMediaAllowVideo = ViewBindings.findChildViewById(rootView, R.id.option_media_allow_video);
      if (optionMediaAllowVideo == null) {
        id = R.id.option_media_allow_video;
        break missingId;
      }
      LinearLayout optionMediaSpotify = ViewBindings.findChildViewById(rootView, R.id.option_media_spotify);
      if (optionMediaSpotify == null) {
        id = R.id.option_media_spotify;
        break missingId;
      }
      TextView textOptionAllowAlbumArt = ViewBindings.findChildViewById(rootView, R.id.text_option_allow_album_art);
      if (textOptionAllowAlbumArt == null) {
        id = R.id.text_option_allow_album_art;
        break missingId;
      }
      TextView textOptionAllowVideo = ViewBindings.findChildViewById(rootView, R.id.text_option_allow_video);
      if (textOptionAllowVideo == null) {
        id = R.id.text_option_allow_video;
        break missingId;
      }
      // rootView is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here even when all five children were found.
      return new IncludeDialogFixtureMediaBinding((LinearLayout) rootView, optionMediaAlbumArt,
          optionMediaAllowVideo, optionMediaSpotify, textOptionAllowAlbumArt, textOptionAllowVideo);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/text_option_allow_video if that label was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
