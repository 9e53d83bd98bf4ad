/*
 * Holds typed references to the views of the layout inflated below: two LinearLayout rows and one
 * TextView label. inflate builds the tree and hands its root to bind, which resolves the three
 * children in declared order and either returns a filled holder from the private constructor or
 * throws naming the first id it could not find.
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

public final class IncludeDialogFixtureSpotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionMediaMusic;

  @NonNull
  public final LinearLayout optionSpotifyAlbumArt;

  @NonNull
  public final TextView textOptionSpotifyAlbumArt;

  private IncludeDialogFixtureSpotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionMediaMusic, @NonNull LinearLayout optionSpotifyAlbumArt,
      @NonNull TextView textOptionSpotifyAlbumArt) {
    this.rootView = rootView;
    this.optionMediaMusic = optionMediaMusic;
    this.optionSpotifyAlbumArt = optionSpotifyAlbumArt;
    this.textOptionSpotifyAlbumArt = textOptionSpotifyAlbumArt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureSpotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureSpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView that follows does it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_fixture_spotify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureSpotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so its absence is reported before either album-art view is checked.
      LinearLayout optionMediaMusic = ViewBindings.findChildViewById(rootView, R.id.option_media_music);
      if (optionMediaMusic == null) {
        id = R.id.option_media_music;
        break missingId;
      }
      LinearLayout optionSpotifyAlbumArt = ViewBindings.findChildViewById(rootView, R.id.option_spotify_album_art);
      if (optionSpotifyAlbumArt == null) {
        id = R.id.option_spotify_album_art;
        break missingId;
      }
      TextView textOptionSpotifyAlbumArt = ViewBindings.findChildViewById(rootView, R.id.text_option_spotify_album_art);
      if (textOptionSpotifyAlbumArt == null) {
        id = R.id.text_option_spotify_album_art;
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new IncludeDialogFixtureSpotifyBinding((LinearLayout) rootView, optionMediaMusic,
          optionSpotifyAlbumArt, textOptionSpotifyAlbumArt);
    }
    // Resolves the integer id to a name such as one ending in id/option_media_music, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
