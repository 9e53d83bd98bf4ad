package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "fragment_news_playlist.xml".
 */
public final class FragmentNewsPlaylistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameNewsPlaylist;

  public final LinearLayout frameNewsPlaylistControl;

  public final FrameLayout frameNewsPlaylistNext;

  public final FrameLayout frameNewsPlaylistPause;

  public final FrameLayout frameNewsPlaylistPlay;

  public final FrameLayout frameNewsPlaylistPrevious;

  public final ImageView imgViewNewsPlaylistNext;

  public final ImageView imgViewNewsPlaylistPause;

  public final ImageView imgViewNewsPlaylistPlay;

  public final ImageView imgViewNewsPlaylistPrevious;

  public final LinearLayout linearMsgNoNewsPlaylist;

  public final RecyclerView recyclerNewsPlaylist;

  public final TextView textNewsPlaylistCount;

  private FragmentNewsPlaylistBinding(ConstraintLayout rootView, FrameLayout frameNewsPlaylist, LinearLayout frameNewsPlaylistControl, FrameLayout frameNewsPlaylistNext, FrameLayout frameNewsPlaylistPause, FrameLayout frameNewsPlaylistPlay, FrameLayout frameNewsPlaylistPrevious, ImageView imgViewNewsPlaylistNext, ImageView imgViewNewsPlaylistPause, ImageView imgViewNewsPlaylistPlay, ImageView imgViewNewsPlaylistPrevious, LinearLayout linearMsgNoNewsPlaylist, RecyclerView recyclerNewsPlaylist, TextView textNewsPlaylistCount) {
    this.rootView = rootView;
    this.frameNewsPlaylist = frameNewsPlaylist;
    this.frameNewsPlaylistControl = frameNewsPlaylistControl;
    this.frameNewsPlaylistNext = frameNewsPlaylistNext;
    this.frameNewsPlaylistPause = frameNewsPlaylistPause;
    this.frameNewsPlaylistPlay = frameNewsPlaylistPlay;
    this.frameNewsPlaylistPrevious = frameNewsPlaylistPrevious;
    this.imgViewNewsPlaylistNext = imgViewNewsPlaylistNext;
    this.imgViewNewsPlaylistPause = imgViewNewsPlaylistPause;
    this.imgViewNewsPlaylistPlay = imgViewNewsPlaylistPlay;
    this.imgViewNewsPlaylistPrevious = imgViewNewsPlaylistPrevious;
    this.linearMsgNoNewsPlaylist = linearMsgNoNewsPlaylist;
    this.recyclerNewsPlaylist = recyclerNewsPlaylist;
    this.textNewsPlaylistCount = textNewsPlaylistCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNewsPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewsPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsPlaylistBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_news_playlist;
      FrameLayout frameNewsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylist == null) {
        break missingId;
      }
      id = R.id.frame_news_playlist_control;
      LinearLayout frameNewsPlaylistControl = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylistControl == null) {
        break missingId;
      }
      id = R.id.frame_news_playlist_next;
      FrameLayout frameNewsPlaylistNext = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylistNext == null) {
        break missingId;
      }
      id = R.id.frame_news_playlist_pause;
      FrameLayout frameNewsPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylistPause == null) {
        break missingId;
      }
      id = R.id.frame_news_playlist_play;
      FrameLayout frameNewsPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylistPlay == null) {
        break missingId;
      }
      id = R.id.frame_news_playlist_previous;
      FrameLayout frameNewsPlaylistPrevious = ViewBindings.findChildViewById(rootView, id);
      if (frameNewsPlaylistPrevious == null) {
        break missingId;
      }
      id = R.id.img_view_news_playlist_next;
      ImageView imgViewNewsPlaylistNext = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNewsPlaylistNext == null) {
        break missingId;
      }
      id = R.id.img_view_news_playlist_pause;
      ImageView imgViewNewsPlaylistPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNewsPlaylistPause == null) {
        break missingId;
      }
      id = R.id.img_view_news_playlist_play;
      ImageView imgViewNewsPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNewsPlaylistPlay == null) {
        break missingId;
      }
      id = R.id.img_view_news_playlist_previous;
      ImageView imgViewNewsPlaylistPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNewsPlaylistPrevious == null) {
        break missingId;
      }
      id = R.id.linear_msg_no_news_playlist;
      LinearLayout linearMsgNoNewsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoNewsPlaylist == null) {
        break missingId;
      }
      id = R.id.recycler_news_playlist;
      RecyclerView recyclerNewsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewsPlaylist == null) {
        break missingId;
      }
      id = R.id.text_news_playlist_count;
      TextView textNewsPlaylistCount = ViewBindings.findChildViewById(rootView, id);
      if (textNewsPlaylistCount == null) {
        break missingId;
      }
      return new FragmentNewsPlaylistBinding((ConstraintLayout) rootView, frameNewsPlaylist, frameNewsPlaylistControl, frameNewsPlaylistNext, frameNewsPlaylistPause, frameNewsPlaylistPlay, frameNewsPlaylistPrevious, imgViewNewsPlaylistNext, imgViewNewsPlaylistPause, imgViewNewsPlaylistPlay, imgViewNewsPlaylistPrevious, linearMsgNoNewsPlaylist, recyclerNewsPlaylist, textNewsPlaylistCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
