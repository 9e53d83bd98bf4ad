/*
 * Holds typed references to 29 child views of the include_media_content layout, so callers reach
 * them as fields instead of repeated id lookups. A caller gets an instance from inflate, which
 * builds the layout from R.layout.include_media_content and passes the new root to bind, or by
 * calling bind directly on a root that already holds this layout. bind looks the views up in a
 * fixed order and throws on the first one it cannot find, so every returned instance has all its
 * fields set. An instance holds no other state and does not change after it is constructed.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.media.TimelineView;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and are set once by the private constructor, which only bind calls, and
 * only after every lookup has returned a view.
 */
public final class IncludeMediaContentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonVideoBypass;

  @NonNull
  public final CardView cardMediaPlayerThumbnail;

  @NonNull
  public final Chronometer chronometerStopwatch;

  @NonNull
  public final ConstraintLayout constraintVideoPlayer;

  @NonNull
  public final ConstraintLayout constraintVideoPlayerScreen;

  @NonNull
  public final FrameLayout frameMediaDuration;

  @NonNull
  public final FrameLayout frameMediaGuide;

  @NonNull
  public final FrameLayout frameMediaInfo;

  @NonNull
  public final FrameLayout frameMediaMargin;

  @NonNull
  public final FrameLayout frameMediaPlayerPlaceholder;

  @NonNull
  public final FrameLayout frameMediaPlayerScreen;

  @NonNull
  public final FrameLayout frameMediaPlayerThumbnail;

  @NonNull
  public final FrameLayout frameMediaTimeline;

  @NonNull
  public final FrameLayout frameMediaTimer;

  @NonNull
  public final FrameLayout frameMediaTrack;

  @NonNull
  public final FrameLayout frameVideoPlayerHolder;

  @NonNull
  public final ImageView imgViewMediaPlayerBackground;

  @NonNull
  public final ImageView imgViewMediaPlayerThumbnail;

  @NonNull
  public final ImageView imgViewSpotifyIcon;

  @NonNull
  public final ImageView imgViewVideoPlayerBackground;

  @NonNull
  public final LinearLayout linearMediaTrack;

  @NonNull
  public final LinearLayout linearVideoStationary;

  @NonNull
  public final TextView textMediaArtist;

  @NonNull
  public final TextView textMediaDuration;

  @NonNull
  public final TextView textMediaInfo;

  @NonNull
  public final TextView textMediaMetadata;

  @NonNull
  public final TextView textMediaPlayerType;

  @NonNull
  public final TextView textMediaTitle;

  @NonNull
  public final TimelineView timelineMediaPlayer;

  /**
   * Private, so instances come only from bind, which has already checked every view against null.
   * Many arguments share a type, such as eleven FrameLayouts in a row, so reordering parameters
   * here or in the call in bind would still compile and would silently swap views between fields.
   */
  private IncludeMediaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonVideoBypass, @NonNull CardView cardMediaPlayerThumbnail,
      @NonNull Chronometer chronometerStopwatch, @NonNull ConstraintLayout constraintVideoPlayer,
      @NonNull ConstraintLayout constraintVideoPlayerScreen,
      @NonNull FrameLayout frameMediaDuration, @NonNull FrameLayout frameMediaGuide,
      @NonNull FrameLayout frameMediaInfo, @NonNull FrameLayout frameMediaMargin,
      @NonNull FrameLayout frameMediaPlayerPlaceholder,
      @NonNull FrameLayout frameMediaPlayerScreen,
      @NonNull FrameLayout frameMediaPlayerThumbnail, @NonNull FrameLayout frameMediaTimeline,
      @NonNull FrameLayout frameMediaTimer, @NonNull FrameLayout frameMediaTrack,
      @NonNull FrameLayout frameVideoPlayerHolder,
      @NonNull ImageView imgViewMediaPlayerBackground,
      @NonNull ImageView imgViewMediaPlayerThumbnail, @NonNull ImageView imgViewSpotifyIcon,
      @NonNull ImageView imgViewVideoPlayerBackground,
      @NonNull LinearLayout linearMediaTrack, @NonNull LinearLayout linearVideoStationary,
      @NonNull TextView textMediaArtist, @NonNull TextView textMediaDuration,
      @NonNull TextView textMediaInfo, @NonNull TextView textMediaMetadata,
      @NonNull TextView textMediaPlayerType, @NonNull TextView textMediaTitle,
      @NonNull TimelineView timelineMediaPlayer) {
    this.rootView = rootView;
    this.buttonVideoBypass = buttonVideoBypass;
    this.cardMediaPlayerThumbnail = cardMediaPlayerThumbnail;
    this.chronometerStopwatch = chronometerStopwatch;
    this.constraintVideoPlayer = constraintVideoPlayer;
    this.constraintVideoPlayerScreen = constraintVideoPlayerScreen;
    this.frameMediaDuration = frameMediaDuration;
    this.frameMediaGuide = frameMediaGuide;
    this.frameMediaInfo = frameMediaInfo;
    this.frameMediaMargin = frameMediaMargin;
    this.frameMediaPlayerPlaceholder = frameMediaPlayerPlaceholder;
    this.frameMediaPlayerScreen = frameMediaPlayerScreen;
    this.frameMediaPlayerThumbnail = frameMediaPlayerThumbnail;
    this.frameMediaTimeline = frameMediaTimeline;
    this.frameMediaTimer = frameMediaTimer;
    this.frameMediaTrack = frameMediaTrack;
    this.frameVideoPlayerHolder = frameVideoPlayerHolder;
    this.imgViewMediaPlayerBackground = imgViewMediaPlayerBackground;
    this.imgViewMediaPlayerThumbnail = imgViewMediaPlayerThumbnail;
    this.imgViewSpotifyIcon = imgViewSpotifyIcon;
    this.imgViewVideoPlayerBackground = imgViewVideoPlayerBackground;
    this.linearMediaTrack = linearMediaTrack;
    this.linearVideoStationary = linearVideoStationary;
    this.textMediaArtist = textMediaArtist;
    this.textMediaDuration = textMediaDuration;
    this.textMediaInfo = textMediaInfo;
    this.textMediaMetadata = textMediaMetadata;
    this.textMediaPlayerType = textMediaPlayerType;
    this.textMediaTitle = textMediaTitle;
    this.timelineMediaPlayer = timelineMediaPlayer;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. This is the view a caller adds to
   * the screen, and it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater ignores the root's layout
   * attributes because it has no parent type to build parameters for. The returned root is not
   * attached anywhere, so the caller must add it.
   */
  @NonNull
  public static IncludeMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout parameters of
    // parent's type from the root's layout attributes without adding the view yet. Attachment, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.include_media_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, but bind searches only below root, so the result is the same
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind. inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, as long as that root is the ConstraintLayout at the top of
   * this layout and its tree contains every id looked up below.
   */
  @NonNull
  public static IncludeMediaContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return, and lands on the throw
    // below with id still holding the id that was not found. Lookups stop at the first miss, so
    // only that one view is reported even if several are absent.
    missingId: {
      id = R.id.button_video_bypass;
      // findChildViewById searches below rootView. Its generic result is cast to the variable's
      // type when assigned, so a view of the wrong class at this id throws ClassCastException here
      // instead of producing the missing-view message.
      MaterialButton buttonVideoBypass = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoBypass == null) {
        break missingId;
      }

      id = R.id.card_media_player_thumbnail;
      CardView cardMediaPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.chronometer_stopwatch;
      Chronometer chronometerStopwatch = ViewBindings.findChildViewById(rootView, id);
      if (chronometerStopwatch == null) {
        break missingId;
      }

      id = R.id.constraint_video_player;
      ConstraintLayout constraintVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideoPlayer == null) {
        break missingId;
      }

      id = R.id.constraint_video_player_screen;
      ConstraintLayout constraintVideoPlayerScreen = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideoPlayerScreen == null) {
        break missingId;
      }

      id = R.id.frame_media_duration;
      FrameLayout frameMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaDuration == null) {
        break missingId;
      }

      id = R.id.frame_media_guide;
      FrameLayout frameMediaGuide = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaGuide == null) {
        break missingId;
      }

      id = R.id.frame_media_info;
      FrameLayout frameMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaInfo == null) {
        break missingId;
      }

      id = R.id.frame_media_margin;
      FrameLayout frameMediaMargin = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaMargin == null) {
        break missingId;
      }

      id = R.id.frame_media_player_placeholder;
      FrameLayout frameMediaPlayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerPlaceholder == null) {
        break missingId;
      }

      id = R.id.frame_media_player_screen;
      FrameLayout frameMediaPlayerScreen = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerScreen == null) {
        break missingId;
      }

      id = R.id.frame_media_player_thumbnail;
      FrameLayout frameMediaPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.frame_media_timeline;
      FrameLayout frameMediaTimeline = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaTimeline == null) {
        break missingId;
      }

      id = R.id.frame_media_timer;
      FrameLayout frameMediaTimer = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaTimer == null) {
        break missingId;
      }

      id = R.id.frame_media_track;
      FrameLayout frameMediaTrack = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaTrack == null) {
        break missingId;
      }

      id = R.id.frame_video_player_holder;
      FrameLayout frameVideoPlayerHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameVideoPlayerHolder == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_background;
      ImageView imgViewMediaPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerBackground == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_thumbnail;
      ImageView imgViewMediaPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.img_view_spotify_icon;
      ImageView imgViewSpotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSpotifyIcon == null) {
        break missingId;
      }

      id = R.id.img_view_video_player_background;
      ImageView imgViewVideoPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVideoPlayerBackground == null) {
        break missingId;
      }

      id = R.id.linear_media_track;
      LinearLayout linearMediaTrack = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaTrack == null) {
        break missingId;
      }

      id = R.id.linear_video_stationary;
      LinearLayout linearVideoStationary = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoStationary == null) {
        break missingId;
      }

      id = R.id.text_media_artist;
      TextView textMediaArtist = ViewBindings.findChildViewById(rootView, id);
      if (textMediaArtist == null) {
        break missingId;
      }

      id = R.id.text_media_duration;
      TextView textMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (textMediaDuration == null) {
        break missingId;
      }

      id = R.id.text_media_info;
      TextView textMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaInfo == null) {
        break missingId;
      }

      id = R.id.text_media_metadata;
      TextView textMediaMetadata = ViewBindings.findChildViewById(rootView, id);
      if (textMediaMetadata == null) {
        break missingId;
      }

      id = R.id.text_media_player_type;
      TextView textMediaPlayerType = ViewBindings.findChildViewById(rootView, id);
      if (textMediaPlayerType == null) {
        break missingId;
      }

      id = R.id.text_media_title;
      TextView textMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMediaTitle == null) {
        break missingId;
      }

      id = R.id.timeline_media_player;
      TimelineView timelineMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (timelineMediaPlayer == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null views. The cast requires rootView
      // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown after all the
      // lookups have passed.
      return new IncludeMediaContentBinding((ConstraintLayout) rootView, buttonVideoBypass,
          cardMediaPlayerThumbnail, chronometerStopwatch, constraintVideoPlayer,
          constraintVideoPlayerScreen, frameMediaDuration, frameMediaGuide, frameMediaInfo,
          frameMediaMargin, frameMediaPlayerPlaceholder, frameMediaPlayerScreen,
          frameMediaPlayerThumbnail, frameMediaTimeline, frameMediaTimer, frameMediaTrack,
          frameVideoPlayerHolder, imgViewMediaPlayerBackground, imgViewMediaPlayerThumbnail,
          imgViewSpotifyIcon, imgViewVideoPlayerBackground, linearMediaTrack, linearVideoStationary,
          textMediaArtist, textMediaDuration, textMediaInfo, textMediaMetadata, textMediaPlayerType,
          textMediaTitle, timelineMediaPlayer);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // frame_media_guide is absent, the seventh lookup breaks out, and the message ends with
    // id/frame_media_guide after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field. Views after the missing one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
