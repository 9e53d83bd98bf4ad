/*
 * Holds typed references to 15 child views of the include_media_player layout, so callers reach
 * them as fields instead of id lookups. inflate builds the layout from
 * R.layout.include_media_player and passes its root to bind, and bind can also be called on a root
 * that already holds this layout. bind looks the views up in a fixed order and throws on the first
 * one missing, so any returned instance has every field set. Nothing changes after construction.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * All fields are final and set once in the private constructor, which bind calls only after all 15
 * lookups have succeeded.
 */
public final class IncludeMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameFabMediaPause;

  @NonNull
  public final FrameLayout frameFabMediaPlay;

  @NonNull
  public final FrameLayout frameFabMediaResume;

  @NonNull
  public final FrameLayout frameMediaContent;

  @NonNull
  public final FrameLayout frameMediaGuideBottom;

  @NonNull
  public final FrameLayout frameMediaGuideTop;

  @NonNull
  public final FrameLayout frameMediaPlaylist;

  @NonNull
  public final FrameLayout frameNext;

  @NonNull
  public final FrameLayout framePrevious;

  @NonNull
  public final ImageView imgViewMediaNext;

  @NonNull
  public final ImageView imgViewMediaPause;

  @NonNull
  public final ImageView imgViewMediaPlay;

  @NonNull
  public final ImageView imgViewMediaPrevious;

  @NonNull
  public final ImageView imgViewMediaResume;

  @NonNull
  public final LinearLayout linearMediaControls;

  /**
   * Called only from bind. Nine FrameLayout arguments come in a row and are followed by five
   * ImageViews, so reordering parameters here or in the call would compile and would silently swap
   * views between fields.
   */
  private IncludeMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameFabMediaPause, @NonNull FrameLayout frameFabMediaPlay,
      @NonNull FrameLayout frameFabMediaResume, @NonNull FrameLayout frameMediaContent,
      @NonNull FrameLayout frameMediaGuideBottom, @NonNull FrameLayout frameMediaGuideTop,
      @NonNull FrameLayout frameMediaPlaylist, @NonNull FrameLayout frameNext,
      @NonNull FrameLayout framePrevious, @NonNull ImageView imgViewMediaNext,
      @NonNull ImageView imgViewMediaPause, @NonNull ImageView imgViewMediaPlay,
      @NonNull ImageView imgViewMediaPrevious, @NonNull ImageView imgViewMediaResume,
      @NonNull LinearLayout linearMediaControls) {
    this.rootView = rootView;
    this.frameFabMediaPause = frameFabMediaPause;
    this.frameFabMediaPlay = frameFabMediaPlay;
    this.frameFabMediaResume = frameFabMediaResume;
    this.frameMediaContent = frameMediaContent;
    this.frameMediaGuideBottom = frameMediaGuideBottom;
    this.frameMediaGuideTop = frameMediaGuideTop;
    this.frameMediaPlaylist = frameMediaPlaylist;
    this.frameNext = frameNext;
    this.framePrevious = framePrevious;
    this.imgViewMediaNext = imgViewMediaNext;
    this.imgViewMediaPause = imgViewMediaPause;
    this.imgViewMediaPlay = imgViewMediaPlay;
    this.imgViewMediaPrevious = imgViewMediaPrevious;
    this.imgViewMediaResume = imgViewMediaResume;
    this.linearMediaControls = linearMediaControls;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as ConstraintLayout instead of
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent type to build parameters
    // from. The view is also left unattached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the type of layout parameters while attachToRoot stays false. Attaching, if
    // requested, happens on the next lines and requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.include_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMediaPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the id just tried, skipping the
    // return and reaching the throw. For example, if frame_next is missing, the eighth lookup
    // breaks out and the later image views are never searched.
    missingId: {
      id = R.id.frame_fab_media_pause;
      // The generic result is cast on assignment, so a view of another class at this id raises
      // ClassCastException here, not the missing-view error.
      FrameLayout frameFabMediaPause = ViewBindings.findChildViewById(rootView, id);
      if (frameFabMediaPause == null) {
        break missingId;
      }

      id = R.id.frame_fab_media_play;
      FrameLayout frameFabMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameFabMediaPlay == null) {
        break missingId;
      }

      id = R.id.frame_fab_media_resume;
      FrameLayout frameFabMediaResume = ViewBindings.findChildViewById(rootView, id);
      if (frameFabMediaResume == null) {
        break missingId;
      }

      id = R.id.frame_media_content;
      FrameLayout frameMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaContent == null) {
        break missingId;
      }

      id = R.id.frame_media_guide_bottom;
      FrameLayout frameMediaGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaGuideBottom == null) {
        break missingId;
      }

      id = R.id.frame_media_guide_top;
      FrameLayout frameMediaGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaGuideTop == null) {
        break missingId;
      }

      id = R.id.frame_media_playlist;
      FrameLayout frameMediaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlaylist == null) {
        break missingId;
      }

      id = R.id.frame_next;
      FrameLayout frameNext = ViewBindings.findChildViewById(rootView, id);
      if (frameNext == null) {
        break missingId;
      }

      id = R.id.frame_previous;
      FrameLayout framePrevious = ViewBindings.findChildViewById(rootView, id);
      if (framePrevious == null) {
        break missingId;
      }

      id = R.id.img_view_media_next;
      ImageView imgViewMediaNext = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaNext == null) {
        break missingId;
      }

      id = R.id.img_view_media_pause;
      ImageView imgViewMediaPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPause == null) {
        break missingId;
      }

      id = R.id.img_view_media_play;
      ImageView imgViewMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlay == null) {
        break missingId;
      }

      id = R.id.img_view_media_previous;
      ImageView imgViewMediaPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPrevious == null) {
        break missingId;
      }

      id = R.id.img_view_media_resume;
      ImageView imgViewMediaResume = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaResume == null) {
        break missingId;
      }

      id = R.id.linear_media_controls;
      LinearLayout linearMediaControls = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaControls == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView must itself be a ConstraintLayout
      // for this cast to succeed.
      return new IncludeMediaPlayerBinding((ConstraintLayout) rootView, frameFabMediaPause,
          frameFabMediaPlay, frameFabMediaResume, frameMediaContent, frameMediaGuideBottom,
          frameMediaGuideTop, frameMediaPlaylist, frameNext, framePrevious, imgViewMediaNext,
          imgViewMediaPause, imgViewMediaPlay, imgViewMediaPrevious, imgViewMediaResume,
          linearMediaControls);
    }
    // getResourceName yields the full package:type/entry name of the first missing id. The
    // exception stops the caller from getting a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
