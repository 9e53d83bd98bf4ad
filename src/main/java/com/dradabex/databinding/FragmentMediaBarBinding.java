/*
 * Gives typed, final access to the views of the fragment_media_bar layout. The layout holds five
 * parallel entries named apps, audio, player, record and video, and each entry has a frame, an
 * icon, an accent image and a text label. Both inflate overloads create the view tree and hand its
 * root to bind. bind resolves the twenty child views by ID one after another and stops at the
 * first miss with an exception naming that ID. Only a full set of lookups produces an instance,
 * and the root is kept both as rootView and as constraintMediaBar.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentMediaBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMediaBar;

  /**
   * The five FrameLayout fields hold one container per entry, in the order apps, audio, player,
   * record, video that all four view groups share.
   */
  @NonNull
  public final FrameLayout frameMediaApps;

  @NonNull
  public final FrameLayout frameMediaAudio;

  @NonNull
  public final FrameLayout frameMediaPlayer;

  @NonNull
  public final FrameLayout frameMediaRecord;

  @NonNull
  public final FrameLayout frameMediaVideo;

  /**
   * One icon per entry, resolved from the icon_media_* IDs.
   */
  @NonNull
  public final ImageView iconMediaApps;

  @NonNull
  public final ImageView iconMediaAudio;

  @NonNull
  public final ImageView iconMediaPlayer;

  @NonNull
  public final ImageView iconMediaRecord;

  @NonNull
  public final ImageView iconMediaVideo;

  /**
   * Accent images, one per entry, held separately from the icons.
   */
  @NonNull
  public final ImageView imgViewMediaAppsAccent;

  @NonNull
  public final ImageView imgViewMediaAudioAccent;

  /**
   * Its layout ID is img_view_media_bar_record_accent, with a bar segment the other accent IDs
   * lack; bind looks it up under exactly that name.
   */
  @NonNull
  public final ImageView imgViewMediaBarRecordAccent;

  @NonNull
  public final ImageView imgViewMediaPlayerAccent;

  @NonNull
  public final ImageView imgViewMediaVideoAccent;

  /**
   * One label per entry; together with the frames, icons and accents this gives four views for
   * each of the five entries.
   */
  @NonNull
  public final TextView textMediaApps;

  @NonNull
  public final TextView textMediaAudio;

  @NonNull
  public final TextView textMediaPlayer;

  @NonNull
  public final TextView textMediaRecord;

  @NonNull
  public final TextView textMediaVideo;

  /**
   * Private: bind is the only caller and reaches this only after all twenty lookups return views.
   * Ten parameters are ImageViews, five are FrameLayouts and five are TextViews, so two swapped
   * arguments in bind still compile and silently bind the wrong view.
   */
  private FragmentMediaBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaBar, @NonNull FrameLayout frameMediaApps,
      @NonNull FrameLayout frameMediaAudio, @NonNull FrameLayout frameMediaPlayer,
      @NonNull FrameLayout frameMediaRecord, @NonNull FrameLayout frameMediaVideo,
      @NonNull ImageView iconMediaApps, @NonNull ImageView iconMediaAudio,
      @NonNull ImageView iconMediaPlayer, @NonNull ImageView iconMediaRecord,
      @NonNull ImageView iconMediaVideo, @NonNull ImageView imgViewMediaAppsAccent,
      @NonNull ImageView imgViewMediaAudioAccent, @NonNull ImageView imgViewMediaBarRecordAccent,
      @NonNull ImageView imgViewMediaPlayerAccent, @NonNull ImageView imgViewMediaVideoAccent,
      @NonNull TextView textMediaApps, @NonNull TextView textMediaAudio,
      @NonNull TextView textMediaPlayer, @NonNull TextView textMediaRecord,
      @NonNull TextView textMediaVideo) {
    this.rootView = rootView;
    this.constraintMediaBar = constraintMediaBar;
    this.frameMediaApps = frameMediaApps;
    this.frameMediaAudio = frameMediaAudio;
    this.frameMediaPlayer = frameMediaPlayer;
    this.frameMediaRecord = frameMediaRecord;
    this.frameMediaVideo = frameMediaVideo;
    this.iconMediaApps = iconMediaApps;
    this.iconMediaAudio = iconMediaAudio;
    this.iconMediaPlayer = iconMediaPlayer;
    this.iconMediaRecord = iconMediaRecord;
    this.iconMediaVideo = iconMediaVideo;
    this.imgViewMediaAppsAccent = imgViewMediaAppsAccent;
    this.imgViewMediaAudioAccent = imgViewMediaAudioAccent;
    this.imgViewMediaBarRecordAccent = imgViewMediaBarRecordAccent;
    this.imgViewMediaPlayerAccent = imgViewMediaPlayerAccent;
    this.imgViewMediaVideoAccent = imgViewMediaVideoAccent;
    this.textMediaApps = textMediaApps;
    this.textMediaAudio = textMediaAudio;
    this.textMediaPlayer = textMediaPlayer;
    this.textMediaRecord = textMediaRecord;
    this.textMediaVideo = textMediaVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that constraintMediaBar holds.
    return rootView;
  }

  @NonNull
  public static FragmentMediaBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout parameters apply and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout parameters from parent
    // while keeping the returned view the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_media_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any lookup runs.
      ConstraintLayout constraintMediaBar = (ConstraintLayout) rootView;

      // Each assignment to id precedes its lookup so a break leaves id on the failing view; with
      // frame_media_apps present and frame_media_audio absent, the second lookup breaks and the
      // message names frame_media_audio.
      id = R.id.frame_media_apps;
      FrameLayout frameMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaApps == null) {
        break missingId;
      }

      id = R.id.frame_media_audio;
      FrameLayout frameMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaAudio == null) {
        break missingId;
      }

      id = R.id.frame_media_player;
      FrameLayout frameMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayer == null) {
        break missingId;
      }

      id = R.id.frame_media_record;
      FrameLayout frameMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaRecord == null) {
        break missingId;
      }

      id = R.id.frame_media_video;
      FrameLayout frameMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaVideo == null) {
        break missingId;
      }

      // Ten ImageView lookups start here. The generic lookup result is cast to the declared type
      // on assignment, so a view of another class under one of these IDs throws ClassCastException
      // rather than the missing-view error.
      id = R.id.icon_media_apps;
      ImageView iconMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (iconMediaApps == null) {
        break missingId;
      }

      id = R.id.icon_media_audio;
      ImageView iconMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconMediaAudio == null) {
        break missingId;
      }

      id = R.id.icon_media_player;
      ImageView iconMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (iconMediaPlayer == null) {
        break missingId;
      }

      id = R.id.icon_media_record;
      ImageView iconMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (iconMediaRecord == null) {
        break missingId;
      }

      id = R.id.icon_media_video;
      ImageView iconMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconMediaVideo == null) {
        break missingId;
      }

      id = R.id.img_view_media_apps_accent;
      ImageView imgViewMediaAppsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaAppsAccent == null) {
        break missingId;
      }

      id = R.id.img_view_media_audio_accent;
      ImageView imgViewMediaAudioAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaAudioAccent == null) {
        break missingId;
      }

      id = R.id.img_view_media_bar_record_accent;
      ImageView imgViewMediaBarRecordAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaBarRecordAccent == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_accent;
      ImageView imgViewMediaPlayerAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerAccent == null) {
        break missingId;
      }

      id = R.id.img_view_media_video_accent;
      ImageView imgViewMediaVideoAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaVideoAccent == null) {
        break missingId;
      }

      // The five label lookups come last; a miss here discards the fifteen views already found,
      // since nothing is stored until the constructor runs.
      id = R.id.text_media_apps;
      TextView textMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (textMediaApps == null) {
        break missingId;
      }

      id = R.id.text_media_audio;
      TextView textMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (textMediaAudio == null) {
        break missingId;
      }

      id = R.id.text_media_player;
      TextView textMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textMediaPlayer == null) {
        break missingId;
      }

      id = R.id.text_media_record;
      TextView textMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (textMediaRecord == null) {
        break missingId;
      }

      id = R.id.text_media_video;
      TextView textMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaVideo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the private
      // root and also passed as constraintMediaBar.
      return new FragmentMediaBarBinding((ConstraintLayout) rootView, constraintMediaBar,
          frameMediaApps, frameMediaAudio, frameMediaPlayer, frameMediaRecord, frameMediaVideo,
          iconMediaApps, iconMediaAudio, iconMediaPlayer, iconMediaRecord, iconMediaVideo,
          imgViewMediaAppsAccent, imgViewMediaAudioAccent, imgViewMediaBarRecordAccent,
          imgViewMediaPlayerAccent, imgViewMediaVideoAccent, textMediaApps, textMediaAudio,
          textMediaPlayer, textMediaRecord, textMediaVideo);
    }
    // Reached only through a break, so id is always assigned; getResourceName expands it into the
    // full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException carrying that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
