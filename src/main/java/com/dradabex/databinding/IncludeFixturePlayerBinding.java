/*
 * Gives typed, non-null access to the 34 named views of the include_fixture_player layout, whose
 * root is a ConstraintLayout. The inflate overloads build the tree from
 * R.layout.include_fixture_player and pass its root to bind. bind may also be given a tree that
 * was inflated elsewhere, such as this layout included inside a larger screen. bind finds every
 * required child by id in a fixed order and only then calls the private constructor, so a binding
 * either has all 34 fields set or is never created. The fields point into the inflated tree, so
 * changes made through them act on the views in that tree.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding always describes a single tree.
 */
public final class IncludeFixturePlayerBinding implements ViewBinding {
  /**
   * getRoot returns this as the narrower ConstraintLayout type, which the ViewBinding interface
   * allows through a covariant return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPlayerThumbnail;

  @NonNull
  public final ConstraintLayout constraintPlayerCompact;

  @NonNull
  public final ConstraintLayout constraintVideoMiniScreen;

  /**
   * The compact and full control sets are separate views with their own ids. So play, pause and
   * resume each appear twice among these fields, once with Compact in the name.
   */
  @NonNull
  public final FrameLayout frameMediaPlayerCompactPause;

  @NonNull
  public final FrameLayout frameMediaPlayerCompactPlay;

  @NonNull
  public final FrameLayout frameMediaPlayerCompactResume;

  @NonNull
  public final FrameLayout frameMediaPlayerInfo;

  @NonNull
  public final FrameLayout frameMediaPlayerNext;

  @NonNull
  public final FrameLayout frameMediaPlayerPause;

  @NonNull
  public final FrameLayout frameMediaPlayerPlay;

  @NonNull
  public final FrameLayout frameMediaPlayerPrevious;

  @NonNull
  public final FrameLayout frameMediaPlayerResume;

  @NonNull
  public final FrameLayout framePlayerMediaType;

  @NonNull
  public final FrameLayout framePlayerPlaceholder;

  @NonNull
  public final FrameLayout framePlayerThumbnail;

  @NonNull
  public final FrameLayout frameVideoMiniPlayer;

  @NonNull
  public final ImageView imgViewMediaPlayerCompactPause;

  @NonNull
  public final ImageView imgViewMediaPlayerCompactPlay;

  @NonNull
  public final ImageView imgViewMediaPlayerCompactResume;

  @NonNull
  public final ImageView imgViewMediaPlayerNext;

  @NonNull
  public final ImageView imgViewMediaPlayerPause;

  @NonNull
  public final ImageView imgViewMediaPlayerPlay;

  @NonNull
  public final ImageView imgViewMediaPlayerPrevious;

  @NonNull
  public final ImageView imgViewMediaPlayerResume;

  @NonNull
  public final ImageView imgViewPlayerThumbnail;

  @NonNull
  public final LinearLayout linearMediaPlayerTrack;

  @NonNull
  public final LinearLayout linearPlayerMedia;

  @NonNull
  public final LinearLayout linearPlayerMediaControl;

  @NonNull
  public final LinearLayout linearPlayerMediaHeader;

  @NonNull
  public final ScrollView scrollPlayerFull;

  @NonNull
  public final TextView textMediaPlayerArtist;

  @NonNull
  public final TextView textMediaPlayerInfo;

  @NonNull
  public final TextView textMediaPlayerTrack;

  @NonNull
  public final TextView textMediaType;

  /**
   * Takes the root plus 34 children in the order bind finds them. Many parameters share a type, so
   * swapping two of them would still compile; the arguments must match this parameter list
   * exactly.
   */
  private IncludeFixturePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPlayerThumbnail, @NonNull ConstraintLayout constraintPlayerCompact,
      @NonNull ConstraintLayout constraintVideoMiniScreen,
      @NonNull FrameLayout frameMediaPlayerCompactPause,
      @NonNull FrameLayout frameMediaPlayerCompactPlay,
      @NonNull FrameLayout frameMediaPlayerCompactResume,
      @NonNull FrameLayout frameMediaPlayerInfo, @NonNull FrameLayout frameMediaPlayerNext,
      @NonNull FrameLayout frameMediaPlayerPause, @NonNull FrameLayout frameMediaPlayerPlay,
      @NonNull FrameLayout frameMediaPlayerPrevious, @NonNull FrameLayout frameMediaPlayerResume,
      @NonNull FrameLayout framePlayerMediaType, @NonNull FrameLayout framePlayerPlaceholder,
      @NonNull FrameLayout framePlayerThumbnail, @NonNull FrameLayout frameVideoMiniPlayer,
      @NonNull ImageView imgViewMediaPlayerCompactPause,
      @NonNull ImageView imgViewMediaPlayerCompactPlay,
      @NonNull ImageView imgViewMediaPlayerCompactResume,
      @NonNull ImageView imgViewMediaPlayerNext, @NonNull ImageView imgViewMediaPlayerPause,
      @NonNull ImageView imgViewMediaPlayerPlay, @NonNull ImageView imgViewMediaPlayerPrevious,
      @NonNull ImageView imgViewMediaPlayerResume, @NonNull ImageView imgViewPlayerThumbnail,
      @NonNull LinearLayout linearMediaPlayerTrack, @NonNull LinearLayout linearPlayerMedia,
      @NonNull LinearLayout linearPlayerMediaControl, @NonNull LinearLayout linearPlayerMediaHeader,
      @NonNull ScrollView scrollPlayerFull, @NonNull TextView textMediaPlayerArtist,
      @NonNull TextView textMediaPlayerInfo, @NonNull TextView textMediaPlayerTrack,
      @NonNull TextView textMediaType) {
    this.rootView = rootView;
    this.cardPlayerThumbnail = cardPlayerThumbnail;
    this.constraintPlayerCompact = constraintPlayerCompact;
    this.constraintVideoMiniScreen = constraintVideoMiniScreen;
    this.frameMediaPlayerCompactPause = frameMediaPlayerCompactPause;
    this.frameMediaPlayerCompactPlay = frameMediaPlayerCompactPlay;
    this.frameMediaPlayerCompactResume = frameMediaPlayerCompactResume;
    this.frameMediaPlayerInfo = frameMediaPlayerInfo;
    this.frameMediaPlayerNext = frameMediaPlayerNext;
    this.frameMediaPlayerPause = frameMediaPlayerPause;
    this.frameMediaPlayerPlay = frameMediaPlayerPlay;
    this.frameMediaPlayerPrevious = frameMediaPlayerPrevious;
    this.frameMediaPlayerResume = frameMediaPlayerResume;
    this.framePlayerMediaType = framePlayerMediaType;
    this.framePlayerPlaceholder = framePlayerPlaceholder;
    this.framePlayerThumbnail = framePlayerThumbnail;
    this.frameVideoMiniPlayer = frameVideoMiniPlayer;
    this.imgViewMediaPlayerCompactPause = imgViewMediaPlayerCompactPause;
    this.imgViewMediaPlayerCompactPlay = imgViewMediaPlayerCompactPlay;
    this.imgViewMediaPlayerCompactResume = imgViewMediaPlayerCompactResume;
    this.imgViewMediaPlayerNext = imgViewMediaPlayerNext;
    this.imgViewMediaPlayerPause = imgViewMediaPlayerPause;
    this.imgViewMediaPlayerPlay = imgViewMediaPlayerPlay;
    this.imgViewMediaPlayerPrevious = imgViewMediaPlayerPrevious;
    this.imgViewMediaPlayerResume = imgViewMediaPlayerResume;
    this.imgViewPlayerThumbnail = imgViewPlayerThumbnail;
    this.linearMediaPlayerTrack = linearMediaPlayerTrack;
    this.linearPlayerMedia = linearPlayerMedia;
    this.linearPlayerMediaControl = linearPlayerMediaControl;
    this.linearPlayerMediaHeader = linearPlayerMediaHeader;
    this.scrollPlayerFull = scrollPlayerFull;
    this.textMediaPlayerArtist = textMediaPlayerArtist;
    this.textMediaPlayerInfo = textMediaPlayerInfo;
    this.textMediaPlayerTrack = textMediaPlayerTrack;
    this.textMediaType = textMediaType;
  }

  /**
   * Returns the view handed to bind, which is the node a caller attaches or removes as a whole.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFixturePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFixturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent, while attaching is left to the explicit addView below. That way the value returned
    // here is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.include_fixture_player, parent, false);
    // When this is true, parent must be non-null, since addView is called on it. The view is added
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout inflated from this layout or an equal tree. Each
   * lookup searches only the root's descendants, so the root's own id is never matched.
   */
  @NonNull
  public static IncludeFixturePlayerBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each step stores the id before searching, and a null result breaks out of this labeled block
    // so the code after it can report that id. Checks run top to bottom, so only the first absent
    // view is named. For example, if both frame_media_player_next and text_media_type are absent,
    // the message names frame_media_player_next.
    missingId: {
      // findChildViewById is generic, so the assigned variable fixes the type. If a view with this
      // id exists but is not a CardView, the implicit cast throws ClassCastException here instead
      // of reaching the missing-id path.
      id = R.id.card_player_thumbnail;
      CardView cardPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerThumbnail == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout, separate from the root even though both share the type,
      // because the search covers descendants only.
      id = R.id.constraint_player_compact;
      ConstraintLayout constraintPlayerCompact = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlayerCompact == null) {
        break missingId;
      }

      id = R.id.constraint_video_mini_screen;
      ConstraintLayout constraintVideoMiniScreen = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideoMiniScreen == null) {
        break missingId;
      }

      // If an id occurs more than once in the tree, the search returns the match under the
      // earliest child of the root, and any later duplicate is ignored.
      id = R.id.frame_media_player_compact_pause;
      FrameLayout frameMediaPlayerCompactPause = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerCompactPause == null) {
        break missingId;
      }

      id = R.id.frame_media_player_compact_play;
      FrameLayout frameMediaPlayerCompactPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerCompactPlay == null) {
        break missingId;
      }

      id = R.id.frame_media_player_compact_resume;
      FrameLayout frameMediaPlayerCompactResume = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerCompactResume == null) {
        break missingId;
      }

      id = R.id.frame_media_player_info;
      FrameLayout frameMediaPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerInfo == null) {
        break missingId;
      }

      id = R.id.frame_media_player_next;
      FrameLayout frameMediaPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerNext == null) {
        break missingId;
      }

      id = R.id.frame_media_player_pause;
      FrameLayout frameMediaPlayerPause = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerPause == null) {
        break missingId;
      }

      id = R.id.frame_media_player_play;
      FrameLayout frameMediaPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerPlay == null) {
        break missingId;
      }

      id = R.id.frame_media_player_previous;
      FrameLayout frameMediaPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.frame_media_player_resume;
      FrameLayout frameMediaPlayerResume = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaPlayerResume == null) {
        break missingId;
      }

      id = R.id.frame_player_media_type;
      FrameLayout framePlayerMediaType = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerMediaType == null) {
        break missingId;
      }

      id = R.id.frame_player_placeholder;
      FrameLayout framePlayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerPlaceholder == null) {
        break missingId;
      }

      id = R.id.frame_player_thumbnail;
      FrameLayout framePlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.frame_video_mini_player;
      FrameLayout frameVideoMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (frameVideoMiniPlayer == null) {
        break missingId;
      }

      // Each lookup walks the subtree again, so binding 34 ids costs 34 searches; keeping the
      // returned binding avoids repeating them.
      id = R.id.img_view_media_player_compact_pause;
      ImageView imgViewMediaPlayerCompactPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerCompactPause == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_compact_play;
      ImageView imgViewMediaPlayerCompactPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerCompactPlay == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_compact_resume;
      ImageView imgViewMediaPlayerCompactResume = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerCompactResume == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_next;
      ImageView imgViewMediaPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerNext == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_pause;
      ImageView imgViewMediaPlayerPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerPause == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_play;
      ImageView imgViewMediaPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerPlay == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_previous;
      ImageView imgViewMediaPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.img_view_media_player_resume;
      ImageView imgViewMediaPlayerResume = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlayerResume == null) {
        break missingId;
      }

      id = R.id.img_view_player_thumbnail;
      ImageView imgViewPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.linear_media_player_track;
      LinearLayout linearMediaPlayerTrack = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayerTrack == null) {
        break missingId;
      }

      id = R.id.linear_player_media;
      LinearLayout linearPlayerMedia = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayerMedia == null) {
        break missingId;
      }

      id = R.id.linear_player_media_control;
      LinearLayout linearPlayerMediaControl = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayerMediaControl == null) {
        break missingId;
      }

      id = R.id.linear_player_media_header;
      LinearLayout linearPlayerMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayerMediaHeader == null) {
        break missingId;
      }

      // Views inside this ScrollView are still found by the other lookups, because each search
      // goes down through every nested ViewGroup, not just the root's direct children.
      id = R.id.scroll_player_full;
      ScrollView scrollPlayerFull = ViewBindings.findChildViewById(rootView, id);
      if (scrollPlayerFull == null) {
        break missingId;
      }

      id = R.id.text_media_player_artist;
      TextView textMediaPlayerArtist = ViewBindings.findChildViewById(rootView, id);
      if (textMediaPlayerArtist == null) {
        break missingId;
      }

      id = R.id.text_media_player_info;
      TextView textMediaPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaPlayerInfo == null) {
        break missingId;
      }

      id = R.id.text_media_player_track;
      TextView textMediaPlayerTrack = ViewBindings.findChildViewById(rootView, id);
      if (textMediaPlayerTrack == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the 34 lookups came back null.
      id = R.id.text_media_type;
      TextView textMediaType = ViewBindings.findChildViewById(rootView, id);
      if (textMediaType == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      // It runs only after all lookups succeed, so a wrong root that also lacks children reports
      // the missing id first.
      return new IncludeFixturePlayerBinding((ConstraintLayout) rootView, cardPlayerThumbnail,
          constraintPlayerCompact, constraintVideoMiniScreen, frameMediaPlayerCompactPause,
          frameMediaPlayerCompactPlay, frameMediaPlayerCompactResume, frameMediaPlayerInfo,
          frameMediaPlayerNext, frameMediaPlayerPause, frameMediaPlayerPlay,
          frameMediaPlayerPrevious, frameMediaPlayerResume, framePlayerMediaType,
          framePlayerPlaceholder, framePlayerThumbnail, frameVideoMiniPlayer,
          imgViewMediaPlayerCompactPause, imgViewMediaPlayerCompactPlay,
          imgViewMediaPlayerCompactResume, imgViewMediaPlayerNext, imgViewMediaPlayerPause,
          imgViewMediaPlayerPlay, imgViewMediaPlayerPrevious, imgViewMediaPlayerResume,
          imgViewPlayerThumbnail, linearMediaPlayerTrack, linearPlayerMedia,
          linearPlayerMediaControl, linearPlayerMediaHeader, scrollPlayerFull, textMediaPlayerArtist,
          textMediaPlayerInfo, textMediaPlayerTrack, textMediaType);
    }
    // This local may share the block label's name because Java keeps labels in their own
    // namespace. getResourceName turns the numeric id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, and its message
    // carries the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
