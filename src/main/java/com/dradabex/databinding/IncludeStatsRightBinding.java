/*
 * Binds the views of the include_stats_right layout to typed final fields, so callers can reach
 * them without repeated id lookups. A binding is made in one of two ways: by one of the two
 * inflate methods, which both end in bind, or by calling bind directly on a view already inflated
 * from that layout. bind looks up twenty child views by id in a fixed order and builds the binding
 * only when every one is found. The first absent view stops the lookup and raises an exception
 * naming its id. The layout root must be a LinearLayout; it is held privately and exposed through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances are created only through bind, so every field holds a view that was actually found,
 * and none is null after construction.
 */
public final class IncludeStatsRightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The cast in bind is what guarantees its
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four content frames match the four image views below by their suffix: Average, Distance,
   * Duration and Speed.
   */
  @NonNull
  public final FrameLayout contentDataStatsAverage;

  @NonNull
  public final FrameLayout contentDataStatsDistance;

  @NonNull
  public final FrameLayout contentDataStatsDuration;

  @NonNull
  public final FrameLayout contentDataStatsSpeed;

  /**
   * The four frames here pair with the text fields further down by their suffix: AverageSpeed,
   * Distance, Duration and TopSpeed.
   */
  @NonNull
  public final FrameLayout frameStatsLastAverageSpeed;

  @NonNull
  public final FrameLayout frameStatsLastDistance;

  @NonNull
  public final FrameLayout frameStatsLastDuration;

  @NonNull
  public final FrameLayout frameStatsLastTopSpeed;

  @NonNull
  public final ImageView imageDataStatsAverage;

  @NonNull
  public final ImageView imageDataStatsDistance;

  @NonNull
  public final ImageView imageDataStatsDuration;

  @NonNull
  public final ImageView imageDataStatsSpeed;

  /**
   * Text views come in pairs: each value field is followed by a field of the same name ending in
   * Unit, giving one pair per statistic.
   */
  @NonNull
  public final TextView textStatsLastAverageSpeed;

  @NonNull
  public final TextView textStatsLastAverageSpeedUnit;

  @NonNull
  public final TextView textStatsLastDistance;

  @NonNull
  public final TextView textStatsLastDistanceUnit;

  @NonNull
  public final TextView textStatsLastDuration;

  @NonNull
  public final TextView textStatsLastDurationUnit;

  @NonNull
  public final TextView textStatsLastTopSpeed;

  @NonNull
  public final TextView textStatsLastTopSpeedUnit;

  /**
   * Only stores the references. Every check happens in bind before this is called, so no argument
   * reaching here is null.
   */
  private IncludeStatsRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataStatsAverage, @NonNull FrameLayout contentDataStatsDistance,
      @NonNull FrameLayout contentDataStatsDuration, @NonNull FrameLayout contentDataStatsSpeed,
      @NonNull FrameLayout frameStatsLastAverageSpeed, @NonNull FrameLayout frameStatsLastDistance,
      @NonNull FrameLayout frameStatsLastDuration, @NonNull FrameLayout frameStatsLastTopSpeed,
      @NonNull ImageView imageDataStatsAverage, @NonNull ImageView imageDataStatsDistance,
      @NonNull ImageView imageDataStatsDuration, @NonNull ImageView imageDataStatsSpeed,
      @NonNull TextView textStatsLastAverageSpeed,
      @NonNull TextView textStatsLastAverageSpeedUnit, @NonNull TextView textStatsLastDistance,
      @NonNull TextView textStatsLastDistanceUnit, @NonNull TextView textStatsLastDuration,
      @NonNull TextView textStatsLastDurationUnit, @NonNull TextView textStatsLastTopSpeed,
      @NonNull TextView textStatsLastTopSpeedUnit) {
    this.rootView = rootView;
    this.contentDataStatsAverage = contentDataStatsAverage;
    this.contentDataStatsDistance = contentDataStatsDistance;
    this.contentDataStatsDuration = contentDataStatsDuration;
    this.contentDataStatsSpeed = contentDataStatsSpeed;
    this.frameStatsLastAverageSpeed = frameStatsLastAverageSpeed;
    this.frameStatsLastDistance = frameStatsLastDistance;
    this.frameStatsLastDuration = frameStatsLastDuration;
    this.frameStatsLastTopSpeed = frameStatsLastTopSpeed;
    this.imageDataStatsAverage = imageDataStatsAverage;
    this.imageDataStatsDistance = imageDataStatsDistance;
    this.imageDataStatsDuration = imageDataStatsDuration;
    this.imageDataStatsSpeed = imageDataStatsSpeed;
    this.textStatsLastAverageSpeed = textStatsLastAverageSpeed;
    this.textStatsLastAverageSpeedUnit = textStatsLastAverageSpeedUnit;
    this.textStatsLastDistance = textStatsLastDistance;
    this.textStatsLastDistanceUnit = textStatsLastDistanceUnit;
    this.textStatsLastDuration = textStatsLastDuration;
    this.textStatsLastDurationUnit = textStatsLastDurationUnit;
    this.textStatsLastTopSpeed = textStatsLastTopSpeed;
    this.textStatsLastTopSpeedUnit = textStatsLastTopSpeedUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatsRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // layout params. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching makes inflate return the parent instead of the new layout, and bind needs the
    // layout's own root. Passing parent still lets the root's layout params be built from the XML
    // for that container type.
    View root = inflater.inflate(R.layout.include_stats_right, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the binding's root is the same view that was just added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeStatsRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return. Control then falls
    // through to the throw, with id still holding the id that was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so each call reports only one
      // missing view. For example, if both text_stats_last_distance and text_stats_last_duration
      // are absent, the message names the distance id because it is checked first.
      id = R.id.content_data_stats_average;
      FrameLayout contentDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.content_data_stats_distance;
      FrameLayout contentDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.content_data_stats_duration;
      FrameLayout contentDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.content_data_stats_speed;
      FrameLayout contentDataStatsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_last_average_speed;
      FrameLayout frameStatsLastAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsLastAverageSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_last_distance;
      FrameLayout frameStatsLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsLastDistance == null) {
        break missingId;
      }

      id = R.id.frame_stats_last_duration;
      FrameLayout frameStatsLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsLastDuration == null) {
        break missingId;
      }

      id = R.id.frame_stats_last_top_speed;
      FrameLayout frameStatsLastTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsLastTopSpeed == null) {
        break missingId;
      }

      id = R.id.image_data_stats_average;
      ImageView imageDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.image_data_stats_distance;
      ImageView imageDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.image_data_stats_duration;
      ImageView imageDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.image_data_stats_speed;
      ImageView imageDataStatsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_last_average_speed;
      TextView textStatsLastAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_last_average_speed_unit;
      TextView textStatsLastAverageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastAverageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_last_distance;
      TextView textStatsLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastDistance == null) {
        break missingId;
      }

      id = R.id.text_stats_last_distance_unit;
      TextView textStatsLastDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastDistanceUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_last_duration;
      TextView textStatsLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastDuration == null) {
        break missingId;
      }

      id = R.id.text_stats_last_duration_unit;
      TextView textStatsLastDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastDurationUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_last_top_speed;
      TextView textStatsLastTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastTopSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_last_top_speed_unit;
      TextView textStatsLastTopSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsLastTopSpeedUnit == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the given view to be a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new IncludeStatsRightBinding((LinearLayout) rootView, contentDataStatsAverage,
          contentDataStatsDistance, contentDataStatsDuration, contentDataStatsSpeed,
          frameStatsLastAverageSpeed, frameStatsLastDistance, frameStatsLastDuration,
          frameStatsLastTopSpeed, imageDataStatsAverage, imageDataStatsDistance,
          imageDataStatsDuration, imageDataStatsSpeed, textStatsLastAverageSpeed,
          textStatsLastAverageSpeedUnit, textStatsLastDistance, textStatsLastDistanceUnit,
          textStatsLastDuration, textStatsLastDurationUnit, textStatsLastTopSpeed,
          textStatsLastTopSpeedUnit);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal that a required non-null view was absent from the
    // layout passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
