/*
 * Binds the views of the fragment_spotify_player layout to typed fields. inflate builds the view
 * tree and hands it to bind. bind looks up the frame container and the included media player by
 * id, then wraps the included view in its own IncludeMediaPlayerBinding. If a required view is
 * missing, binding stops with a NullPointerException that names its id, so a caller gets either a
 * fully populated holder or none.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSpotifyPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout constraintSpotifyPlayer;

  @NonNull
  public final FrameLayout frameSpotifyPlayerContainer;

  @NonNull
  public final IncludeMediaPlayerBinding includeMediaPlayer;

  private FragmentSpotifyPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSpotifyPlayer,
      @NonNull FrameLayout frameSpotifyPlayerContainer,
      @NonNull IncludeMediaPlayerBinding includeMediaPlayer) {
    this.rootView = rootView;
    this.constraintSpotifyPlayer = constraintSpotifyPlayer;
    this.frameSpotifyPlayerContainer = frameSpotifyPlayerContainer;
    this.includeMediaPlayer = includeMediaPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotifyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotifyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_spotify_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotifyPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the resource id of the view that was not found. The frame
    // container is checked first, so if both views are missing, that is the id reported.
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.frame_spotify_player_container;
      FrameLayout frameSpotifyPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameSpotifyPlayerContainer == null) {
        break missingId;
      }
      id = R.id.include_media_player;
      View includeMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPlayer == null) {
        break missingId;
      }
      // The include is bound only after its view is known to be non-null, so the nested bind never
      // receives null.
      IncludeMediaPlayerBinding binding_includeMediaPlayer = IncludeMediaPlayerBinding.bind(includeMediaPlayer);

      return new FragmentSpotifyPlayerBinding((ConstraintLayout) rootView, root,
          frameSpotifyPlayerContainer, binding_includeMediaPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
