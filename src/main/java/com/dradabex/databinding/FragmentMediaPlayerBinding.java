/*
 * Binds the fragment_media_player layout: inflate builds the view tree and hands its root to bind.
 * bind takes the root itself as constraintMediaPlayer, then finds the container frame and the
 * included player layout by id. It wraps the included layout in its own IncludeMediaPlayerBinding.
 * A missing view makes bind throw with that id's resource name, so a returned binding holds a
 * value in every field.
 */
package com.dradabex.databinding;

import android.annotation.SuppressLint;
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

/**
 * View binding for the fragment_media_player layout.
 */
public final class FragmentMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind rather than found by an id lookup, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintMediaPlayer;

  @NonNull
  public final FrameLayout frameMediaPlayerContainer;

  /**
   * A nested binding, not a view; the views of the included layout are reached through this
   * object.
   */
  @NonNull
  public final IncludeMediaPlayerBinding includeMediaPlayer;

  private FragmentMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaPlayer,
      @NonNull FrameLayout frameMediaPlayerContainer,
      @NonNull IncludeMediaPlayerBinding includeMediaPlayer) {
    this.rootView = rootView;
    this.constraintMediaPlayer = constraintMediaPlayer;
    this.frameMediaPlayerContainer = frameMediaPlayerContainer;
    this.includeMediaPlayer = includeMediaPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next step
    // so that the inflated layout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    @SuppressLint("MissingId")
    int id;
    missingId: {
      ConstraintLayout constraintMediaPlayer = (ConstraintLayout) rootView;

      id = R.id.frame_media_player_container;
      FrameLayout frameMediaPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerContainer == null) {
        break missingId;
      }

      id = R.id.include_media_player;
      // Fetched as a plain View so that the whole included subtree can be handed on to the nested
      // binding below.
      View includeMediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPlayerView == null) {
        break missingId;
      }
      // IncludeMediaPlayerBinding.bind builds the nested binding from the included view. Whatever
      // it does with its own children happens inside that call, after both lookups here have
      // succeeded.
      IncludeMediaPlayerBinding includeMediaPlayer = IncludeMediaPlayerBinding.bind(includeMediaPlayerView);

      return new FragmentMediaPlayerBinding((ConstraintLayout) rootView, constraintMediaPlayer,
          frameMediaPlayerContainer, includeMediaPlayer);
    }
    // Only a break reaches this line, and id then holds the lookup that failed: the container
    // frame if it is missing, otherwise the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
