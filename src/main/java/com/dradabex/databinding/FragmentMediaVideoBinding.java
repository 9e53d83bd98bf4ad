/*
 * Wraps the media video screen layout in an object whose final fields hold its eighteen child and
 * root views, resolved once and typed. Both inflate overloads build the view tree from the layout
 * and then call bind. bind can also be called directly on an existing root. bind looks up each
 * view by ID in a fixed order, leaves the labelled block at the first null, and otherwise passes
 * every view to the private constructor. The root ConstraintLayout is exposed both through getRoot
 * and as constraintMediaApps' counterpart field constraintMediaVideo.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "fragment_media_video.xml".
 */
public final class FragmentMediaVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with constraintMediaVideo, since bind passes the same root for
   * both parameters.
   */
  private final ConstraintLayout rootView;

  public final CardView cardOptionMediaVideoSort;

  public final CardView cardOptionMediaVideoView;

  public final ConstraintLayout constraintMediaVideo;

  public final FrameLayout frameOptionMediaVideoSort;

  public final FrameLayout frameOptionMediaVideoView;

  public final FrameLayout frameProgressMediaVideo;

  public final ImageView imageViewMsgNoVideo;

  /**
   * Declared as a HorizontalScrollView whatever its name suggests. The assignment in bind casts
   * the found view to this type and fails with ClassCastException if the layout gives this ID
   * another type.
   */
  public final HorizontalScrollView linearMediaVideoOption;

  public final LinearLayout linearMsgNoVideo;

  public final ListView listMediaVideoToc;

  public final ProgressBar progressBarMediaVideo;

  public final RecyclerView recyclerMediaVideo;

  public final TextView textMsgNoVideo;

  public final TextView textMsgNoVideoDesc;

  public final ImageView viewMediaVideoScrollDown;

  public final ImageView viewMediaVideoScrollSort;

  public final ImageView viewMediaVideoScrollUp;

  public final ImageView viewMediaVideoSwitchView;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private FragmentMediaVideoBinding(ConstraintLayout rootView,
      CardView cardOptionMediaVideoSort, CardView cardOptionMediaVideoView,
      ConstraintLayout constraintMediaVideo, FrameLayout frameOptionMediaVideoSort,
      FrameLayout frameOptionMediaVideoView, FrameLayout frameProgressMediaVideo,
      ImageView imageViewMsgNoVideo, HorizontalScrollView linearMediaVideoOption,
      LinearLayout linearMsgNoVideo, ListView listMediaVideoToc, ProgressBar progressBarMediaVideo,
      RecyclerView recyclerMediaVideo, TextView textMsgNoVideo, TextView textMsgNoVideoDesc,
      ImageView viewMediaVideoScrollDown, ImageView viewMediaVideoScrollSort,
      ImageView viewMediaVideoScrollUp, ImageView viewMediaVideoSwitchView) {
    this.rootView = rootView;
    this.cardOptionMediaVideoSort = cardOptionMediaVideoSort;
    this.cardOptionMediaVideoView = cardOptionMediaVideoView;
    this.constraintMediaVideo = constraintMediaVideo;
    this.frameOptionMediaVideoSort = frameOptionMediaVideoSort;
    this.frameOptionMediaVideoView = frameOptionMediaVideoView;
    this.frameProgressMediaVideo = frameProgressMediaVideo;
    this.imageViewMsgNoVideo = imageViewMsgNoVideo;
    this.linearMediaVideoOption = linearMediaVideoOption;
    this.linearMsgNoVideo = linearMsgNoVideo;
    this.listMediaVideoToc = listMediaVideoToc;
    this.progressBarMediaVideo = progressBarMediaVideo;
    this.recyclerMediaVideo = recyclerMediaVideo;
    this.textMsgNoVideo = textMsgNoVideo;
    this.textMsgNoVideoDesc = textMsgNoVideoDesc;
    this.viewMediaVideoScrollDown = viewMediaVideoScrollDown;
    this.viewMediaVideoScrollSort = viewMediaVideoScrollSort;
    this.viewMediaVideoScrollUp = viewMediaVideoScrollUp;
    this.viewMediaVideoSwitchView = viewMediaVideoSwitchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaVideoBinding inflate(LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentMediaVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand if asked, so the parent can still
    // supply layout params while bind works on the new root. A true flag with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaVideoBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The two card lookups run before the root cast below. So if a card is missing, its ID is
      // reported even when the root is also not a ConstraintLayout.
      id = R.id.card_option_media_video_sort;
      CardView cardOptionMediaVideoSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaVideoSort == null) {
        break missingId;
      }

      id = R.id.card_option_media_video_view;
      CardView cardOptionMediaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaVideoView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container. The cast throws ClassCastException if
      // the root is some other view type.
      ConstraintLayout constraintMediaVideo = (ConstraintLayout) rootView;

      id = R.id.frame_option_media_video_sort;
      FrameLayout frameOptionMediaVideoSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaVideoSort == null) {
        break missingId;
      }

      id = R.id.frame_option_media_video_view;
      FrameLayout frameOptionMediaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaVideoView == null) {
        break missingId;
      }

      id = R.id.frame_progress_media_video;
      FrameLayout frameProgressMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressMediaVideo == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_video;
      ImageView imageViewMsgNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoVideo == null) {
        break missingId;
      }

      id = R.id.linear_media_video_option;
      // findChildViewById is generic, so the type check happens at this assignment, not inside the
      // library call.
      HorizontalScrollView linearMediaVideoOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaVideoOption == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_video;
      LinearLayout linearMsgNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoVideo == null) {
        break missingId;
      }

      id = R.id.list_media_video_toc;
      ListView listMediaVideoToc = ViewBindings.findChildViewById(rootView, id);
      if (listMediaVideoToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_media_video;
      ProgressBar progressBarMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaVideo == null) {
        break missingId;
      }

      id = R.id.recycler_media_video;
      RecyclerView recyclerMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaVideo == null) {
        break missingId;
      }

      id = R.id.text_msg_no_video;
      TextView textMsgNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoVideo == null) {
        break missingId;
      }

      id = R.id.text_msg_no_video_desc;
      TextView textMsgNoVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoVideoDesc == null) {
        break missingId;
      }

      // Four ImageView lookups follow in a fixed order. If several are missing, only the first of
      // down, sort, up, switch-view is named in the exception.
      id = R.id.view_media_video_scroll_down;
      ImageView viewMediaVideoScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaVideoScrollDown == null) {
        break missingId;
      }

      id = R.id.view_media_video_scroll_sort;
      ImageView viewMediaVideoScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaVideoScrollSort == null) {
        break missingId;
      }

      id = R.id.view_media_video_scroll_up;
      ImageView viewMediaVideoScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaVideoScrollUp == null) {
        break missingId;
      }

      id = R.id.view_media_video_switch_view;
      ImageView viewMediaVideoSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaVideoSwitchView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintMediaVideo, so both
      // fields refer to one view.
      return new FragmentMediaVideoBinding((ConstraintLayout) rootView, cardOptionMediaVideoSort,
          cardOptionMediaVideoView, constraintMediaVideo, frameOptionMediaVideoSort,
          frameOptionMediaVideoView, frameProgressMediaVideo, imageViewMsgNoVideo,
          linearMediaVideoOption, linearMsgNoVideo, listMediaVideoToc, progressBarMediaVideo,
          recyclerMediaVideo, textMsgNoVideo, textMsgNoVideoDesc, viewMediaVideoScrollDown,
          viewMediaVideoScrollSort, viewMediaVideoScrollUp, viewMediaVideoSwitchView);
    }
    // Reached only through a break, with id still naming the failed lookup. getResourceName turns
    // that integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
