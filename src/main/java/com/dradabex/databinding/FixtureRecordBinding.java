/*
 * Binds the views of R.layout.fixture_record: a CardView holding two FrameLayouts, a
 * ConstraintLayout Group, four ImageViews, a LinearLayout and a TextView. bind looks up each id in
 * a fixed order and builds the binding only when all nine are found. The inflate methods create
 * the tree and delegate to bind. Because the constructor is private, every instance has all nine
 * fields set, matching their NonNull marks.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameRecordCaption;

  @NonNull
  public final FrameLayout frameRecordIconFull;

  /**
   * A Group is itself a View, so it is found by id like the others; the field holds the helper
   * object, not the views it refers to.
   */
  @NonNull
  public final Group groupRecordFull;

  @NonNull
  public final ImageView imgViewRecordCompactIdle;

  @NonNull
  public final ImageView imgViewRecordCompactRecording;

  @NonNull
  public final ImageView imgViewRecordPause;

  @NonNull
  public final ImageView imgViewRecordPlay;

  @NonNull
  public final LinearLayout linearFixtureRecord;

  @NonNull
  public final TextView textRecordNoPermission;

  /**
   * Private, so bind is the only caller, and bind never passes a null view.
   */
  private FixtureRecordBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameRecordCaption, @NonNull FrameLayout frameRecordIconFull,
      @NonNull Group groupRecordFull, @NonNull ImageView imgViewRecordCompactIdle,
      @NonNull ImageView imgViewRecordCompactRecording, @NonNull ImageView imgViewRecordPause,
      @NonNull ImageView imgViewRecordPlay, @NonNull LinearLayout linearFixtureRecord,
      @NonNull TextView textRecordNoPermission) {
    this.rootView = rootView;
    this.frameRecordCaption = frameRecordCaption;
    this.frameRecordIconFull = frameRecordIconFull;
    this.groupRecordFull = groupRecordFull;
    this.imgViewRecordCompactIdle = imgViewRecordCompactIdle;
    this.imgViewRecordCompactRecording = imgViewRecordCompactRecording;
    this.imgViewRecordPause = imgViewRecordPause;
    this.imgViewRecordPlay = imgViewRecordPlay;
    this.linearFixtureRecord = linearFixtureRecord;
    this.textRecordNoPermission = textRecordNoPermission;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes from the XML are not turned into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static FixtureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixture_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both frames exist
      // but group_record_full does not, the third check breaks out with id set to
      // R.id.group_record_full, the later six are never searched, and the message names that id.
      id = R.id.frame_record_caption;
      FrameLayout frameRecordCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameRecordCaption == null) {
        break missingId;
      }

      id = R.id.frame_record_icon_full;
      FrameLayout frameRecordIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameRecordIconFull == null) {
        break missingId;
      }

      id = R.id.group_record_full;
      Group groupRecordFull = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordFull == null) {
        break missingId;
      }

      id = R.id.img_view_record_compact_idle;
      ImageView imgViewRecordCompactIdle = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecordCompactIdle == null) {
        break missingId;
      }

      id = R.id.img_view_record_compact_recording;
      ImageView imgViewRecordCompactRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecordCompactRecording == null) {
        break missingId;
      }

      id = R.id.img_view_record_pause;
      ImageView imgViewRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecordPause == null) {
        break missingId;
      }

      id = R.id.img_view_record_play;
      ImageView imgViewRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecordPlay == null) {
        break missingId;
      }

      id = R.id.linear_fixture_record;
      LinearLayout linearFixtureRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureRecord == null) {
        break missingId;
      }

      id = R.id.text_record_no_permission;
      TextView textRecordNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (textRecordNoPermission == null) {
        break missingId;
      }

      // The cast to CardView happens only here, after all nine lookups, so a wrong root type
      // surfaces as ClassCastException only when no id is missing.
      return new FixtureRecordBinding((CardView) rootView, frameRecordCaption, frameRecordIconFull,
          groupRecordFull, imgViewRecordCompactIdle, imgViewRecordCompactRecording,
          imgViewRecordPause, imgViewRecordPlay, linearFixtureRecord, textRecordNoPermission);
    }
    // getResourceName turns the int id back into its package:id/name form, so the thrown message
    // is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
