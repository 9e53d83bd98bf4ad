/*
 * Gives typed access to the views of the fragment_media_playlist layout. These are a set of frames
 * and image views whose names mention play, pause, backward, forward, repeat and shuffle, plus a
 * list, a count text and a row for an empty state. The inflate methods create the tree and pass
 * its root to bind. bind treats the root as constraintMediaContentPlaylist and then looks up
 * eighteen children by id in a fixed order. The first one that is absent stops the search and
 * raises an exception naming its id. A returned binding therefore holds all nineteen views, and
 * its fields stay fixed to that one tree.
 */
package com.dradabex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for the fragment_media_playlist layout.
 */
public final class FragmentMediaPlaylistBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object again as
   * constraintMediaContentPlaylist.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view, not found by id, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintMediaContentPlaylist;

  @NonNull
  public final FrameLayout frameMediaPlaylist;

  @NonNull
  public final FrameLayout frameMediaPlaylistBackward;

  @NonNull
  public final FrameLayout frameMediaPlaylistForward;

  @NonNull
  public final FrameLayout frameMediaPlaylistPause;

  @NonNull
  public final FrameLayout frameMediaPlaylistPlay;

  @NonNull
  public final FrameLayout frameMediaPlaylistRepeat;

  @NonNull
  public final FrameLayout frameMediaPlaylistShuffle;

  /**
   * Declared as a LinearLayout despite the frame prefix of its name, so code must use the
   * LinearLayout type when reading it.
   */
  @NonNull
  public final LinearLayout framePlaylistControl;

  @NonNull
  public final ImageView imgViewMediaPlaylistBackward;

  @NonNull
  public final ImageView imgViewMediaPlaylistForward;

  @NonNull
  public final ImageView imgViewMediaPlaylistPause;

  @NonNull
  public final ImageView imgViewMediaPlaylistPlay;

  @NonNull
  public final ImageView imgViewMediaPlaylistRepeat;

  @NonNull
  public final ImageView imgViewMediaPlaylistShuffle;

  /**
   * A LinearLayout that bind requires like every other field; the layout must contain it even when
   * nothing uses it.
   */
  @NonNull
  public final LinearLayout linearMsgNoRelated;

  @NonNull
  public final RecyclerView recyclerMediaRelated;

  /**
   * The only TextView this binding exposes; bind looks it up last, so it is reported as missing
   * only when every other view was found.
   */
  @NonNull
  public final TextView textPlaylistCount;

  /**
   * Private so that only bind creates instances, after each argument has been found non-null.
   */
  private FragmentMediaPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaContentPlaylist,
      @NonNull FrameLayout frameMediaPlaylist,
      @NonNull FrameLayout frameMediaPlaylistBackward,
      @NonNull FrameLayout frameMediaPlaylistForward,
      @NonNull FrameLayout frameMediaPlaylistPause,
      @NonNull FrameLayout frameMediaPlaylistPlay,
      @NonNull FrameLayout frameMediaPlaylistRepeat,
      @NonNull FrameLayout frameMediaPlaylistShuffle,
      @NonNull LinearLayout framePlaylistControl,
      @NonNull ImageView imgViewMediaPlaylistBackward,
      @NonNull ImageView imgViewMediaPlaylistForward,
      @NonNull ImageView imgViewMediaPlaylistPause,
      @NonNull ImageView imgViewMediaPlaylistPlay,
      @NonNull ImageView imgViewMediaPlaylistRepeat,
      @NonNull ImageView imgViewMediaPlaylistShuffle,
      @NonNull LinearLayout linearMsgNoRelated,
      @NonNull RecyclerView recyclerMediaRelated,
      @NonNull TextView textPlaylistCount) {
    this.rootView = rootView;
    this.constraintMediaContentPlaylist = constraintMediaContentPlaylist;
    this.frameMediaPlaylist = frameMediaPlaylist;
    this.frameMediaPlaylistBackward = frameMediaPlaylistBackward;
    this.frameMediaPlaylistForward = frameMediaPlaylistForward;
    this.frameMediaPlaylistPause = frameMediaPlaylistPause;
    this.frameMediaPlaylistPlay = frameMediaPlaylistPlay;
    this.frameMediaPlaylistRepeat = frameMediaPlaylistRepeat;
    this.frameMediaPlaylistShuffle = frameMediaPlaylistShuffle;
    this.framePlaylistControl = framePlaylistControl;
    this.imgViewMediaPlaylistBackward = imgViewMediaPlaylistBackward;
    this.imgViewMediaPlaylistForward = imgViewMediaPlaylistForward;
    this.imgViewMediaPlaylistPause = imgViewMediaPlaylistPause;
    this.imgViewMediaPlaylistPlay = imgViewMediaPlaylistPlay;
    this.imgViewMediaPlaylistRepeat = imgViewMediaPlaylistRepeat;
    this.imgViewMediaPlaylistShuffle = imgViewMediaPlaylistShuffle;
    this.linearMsgNoRelated = linearMsgNoRelated;
    this.recyclerMediaRelated = recyclerMediaRelated;
    this.textPlaylistCount = textPlaylistCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build layout params
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false lets the inflater build fitting layout params while
    // still returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_media_playlist, parent, false);
    // Attaching by hand keeps the value handed to bind equal to the layout's root; letting the
    // inflater attach would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout, and NullPointerException if
   * any required child id is absent below it.
   */
  @NonNull
  public static FragmentMediaPlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    @SuppressLint("MissingId")
    int id;
    // The lookups run frames first, then the control row, the image views, the empty-state row,
    // the list and the count. If frame_media_playlist_pause and img_view_media_playlist_pause are
    // both absent, only the frame is named, because its lookup runs earlier.
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails at once, before any id is
      // checked.
      ConstraintLayout constraintMediaContentPlaylist = (ConstraintLayout) rootView;

      id = R.id.frame_media_playlist;
      // findChildViewById returns null when no view below the root has this id; a view of another
      // class with the id fails with ClassCastException when it is assigned.
      FrameLayout frameMediaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylist == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_backward;
      FrameLayout frameMediaPlaylistBackward = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistBackward == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_forward;
      FrameLayout frameMediaPlaylistForward = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistForward == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_pause;
      FrameLayout frameMediaPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistPause == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_play;
      FrameLayout frameMediaPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistPlay == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_repeat;
      FrameLayout frameMediaPlaylistRepeat = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistRepeat == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist_shuffle;
      FrameLayout frameMediaPlaylistShuffle = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylistShuffle == null) {
        break missingId;
      }

      id = R.id.frame_playlist_control;
      // Found as a LinearLayout, matching the field's declared type rather than its frame prefix.
      LinearLayout framePlaylistControl = ViewBindings.findChildViewById(rootView, id);
      if (framePlaylistControl == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_backward;
      ImageView imgViewMediaPlaylistBackward = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistBackward == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_forward;
      ImageView imgViewMediaPlaylistForward = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistForward == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_pause;
      ImageView imgViewMediaPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistPause == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_play;
      ImageView imgViewMediaPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistPlay == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_repeat;
      ImageView imgViewMediaPlaylistRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistRepeat == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_shuffle;
      ImageView imgViewMediaPlaylistShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistShuffle == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_related;
      LinearLayout linearMsgNoRelated = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoRelated == null) {
        break missingId;
      }

      id = R.id.recycler_media_related;
      RecyclerView recyclerMediaRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaRelated == null) {
        break missingId;
      }

      id = R.id.text_playlist_count;
      TextView textPlaylistCount = ViewBindings.findChildViewById(rootView, id);
      if (textPlaylistCount == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is passed twice, once as
      // rootView and once as constraintMediaContentPlaylist.
      return new FragmentMediaPlaylistBinding((ConstraintLayout) rootView,
          constraintMediaContentPlaylist, frameMediaPlaylist, frameMediaPlaylistBackward,
          frameMediaPlaylistForward, frameMediaPlaylistPause, frameMediaPlaylistPlay,
          frameMediaPlaylistRepeat, frameMediaPlaylistShuffle, framePlaylistControl,
          imgViewMediaPlaylistBackward, imgViewMediaPlaylistForward, imgViewMediaPlaylistPause,
          imgViewMediaPlaylistPlay, imgViewMediaPlaylistRepeat, imgViewMediaPlaylistShuffle,
          linearMsgNoRelated, recyclerMediaRelated, textPlaylistCount);
    }
    // After a break, id still holds the failed lookup, and getResourceName renders it as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is not caught here and reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
