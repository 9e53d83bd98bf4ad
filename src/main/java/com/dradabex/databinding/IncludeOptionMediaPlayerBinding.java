/*
 * Provides a ViewBinding over R.layout.include_option_media_player with two required LinearLayout
 * children. The inflate overloads create the tree and call bind, which must find both children
 * before the private constructor runs. getRoot then returns the bound root.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionMediaPlayerMusic;

  @NonNull
  public final LinearLayout optionMediaPlayerSpotify;

  private IncludeOptionMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionMediaPlayerMusic,
      @NonNull LinearLayout optionMediaPlayerSpotify) {
    this.rootView = rootView;
    this.optionMediaPlayerMusic = optionMediaPlayerMusic;
    this.optionMediaPlayerSpotify = optionMediaPlayerSpotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_media_player, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The block is a labelled early exit: each null lookup breaks to the throw with id set to the
    // ID that failed. Only a full set of children reaches the return.
    missingId: {
      id = R.id.option_media_player_music;
      LinearLayout optionMediaPlayerMusic = ViewBindings.findChildViewById(rootView, id);
      if (optionMediaPlayerMusic == null) {
        break missingId;
      }

      id = R.id.option_media_player_spotify;
      LinearLayout optionMediaPlayerSpotify = ViewBindings.findChildViewById(rootView, id);
      if (optionMediaPlayerSpotify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the getRoot return type; another root type
      // throws ClassCastException.
      return new IncludeOptionMediaPlayerBinding((LinearLayout) rootView, optionMediaPlayerMusic,
          optionMediaPlayerSpotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
