package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "fragment_radio_playlist.xml".
 */
public final class FragmentRadioPlaylistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameRadioPlaylist;

  public final LinearLayout frameRadioPlaylistControl;

  public final FrameLayout frameRadioPlaylistNext;

  public final FrameLayout frameRadioPlaylistPause;

  public final FrameLayout frameRadioPlaylistPlay;

  public final FrameLayout frameRadioPlaylistPrevious;

  public final ImageView imgViewRadioPlaylistNext;

  public final ImageView imgViewRadioPlaylistPause;

  public final ImageView imgViewRadioPlaylistPlay;

  public final ImageView imgViewRadioPlaylistPrevious;

  public final LinearLayout linearMsgNoRadioPlaylist;

  public final RecyclerView recyclerRadioPlaylist;

  private FragmentRadioPlaylistBinding(ConstraintLayout rootView, FrameLayout frameRadioPlaylist, LinearLayout frameRadioPlaylistControl, FrameLayout frameRadioPlaylistNext, FrameLayout frameRadioPlaylistPause, FrameLayout frameRadioPlaylistPlay, FrameLayout frameRadioPlaylistPrevious, ImageView imgViewRadioPlaylistNext, ImageView imgViewRadioPlaylistPause, ImageView imgViewRadioPlaylistPlay, ImageView imgViewRadioPlaylistPrevious, LinearLayout linearMsgNoRadioPlaylist, RecyclerView recyclerRadioPlaylist) {
    this.rootView = rootView;
    this.frameRadioPlaylist = frameRadioPlaylist;
    this.frameRadioPlaylistControl = frameRadioPlaylistControl;
    this.frameRadioPlaylistNext = frameRadioPlaylistNext;
    this.frameRadioPlaylistPause = frameRadioPlaylistPause;
    this.frameRadioPlaylistPlay = frameRadioPlaylistPlay;
    this.frameRadioPlaylistPrevious = frameRadioPlaylistPrevious;
    this.imgViewRadioPlaylistNext = imgViewRadioPlaylistNext;
    this.imgViewRadioPlaylistPause = imgViewRadioPlaylistPause;
    this.imgViewRadioPlaylistPlay = imgViewRadioPlaylistPlay;
    this.imgViewRadioPlaylistPrevious = imgViewRadioPlaylistPrevious;
    this.linearMsgNoRadioPlaylist = linearMsgNoRadioPlaylist;
    this.recyclerRadioPlaylist = recyclerRadioPlaylist;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRadioPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRadioPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRadioPlaylistBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_radio_playlist;
      FrameLayout frameRadioPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylist == null) {
        break missingId;
      }
      id = R.id.frame_radio_playlist_control;
      LinearLayout frameRadioPlaylistControl = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylistControl == null) {
        break missingId;
      }
      id = R.id.frame_radio_playlist_next;
      FrameLayout frameRadioPlaylistNext = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylistNext == null) {
        break missingId;
      }
      id = R.id.frame_radio_playlist_pause;
      FrameLayout frameRadioPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylistPause == null) {
        break missingId;
      }
      id = R.id.frame_radio_playlist_play;
      FrameLayout frameRadioPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylistPlay == null) {
        break missingId;
      }
      id = R.id.frame_radio_playlist_previous;
      FrameLayout frameRadioPlaylistPrevious = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioPlaylistPrevious == null) {
        break missingId;
      }
      id = R.id.img_view_radio_playlist_next;
      ImageView imgViewRadioPlaylistNext = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRadioPlaylistNext == null) {
        break missingId;
      }
      id = R.id.img_view_radio_playlist_pause;
      ImageView imgViewRadioPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRadioPlaylistPause == null) {
        break missingId;
      }
      id = R.id.img_view_radio_playlist_play;
      ImageView imgViewRadioPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRadioPlaylistPlay == null) {
        break missingId;
      }
      id = R.id.img_view_radio_playlist_previous;
      ImageView imgViewRadioPlaylistPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRadioPlaylistPrevious == null) {
        break missingId;
      }
      id = R.id.linear_msg_no_radio_playlist;
      LinearLayout linearMsgNoRadioPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoRadioPlaylist == null) {
        break missingId;
      }
      id = R.id.recycler_radio_playlist;
      RecyclerView recyclerRadioPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRadioPlaylist == null) {
        break missingId;
      }
      return new FragmentRadioPlaylistBinding((ConstraintLayout) rootView, frameRadioPlaylist, frameRadioPlaylistControl, frameRadioPlaylistNext, frameRadioPlaylistPause, frameRadioPlaylistPlay, frameRadioPlaylistPrevious, imgViewRadioPlaylistNext, imgViewRadioPlaylistPause, imgViewRadioPlaylistPlay, imgViewRadioPlaylistPrevious, linearMsgNoRadioPlaylist, recyclerRadioPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
