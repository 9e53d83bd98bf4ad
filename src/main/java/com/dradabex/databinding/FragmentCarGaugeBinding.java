/*
 * Gives typed, checked references to the views of the car gauge fragment layout, so callers reach
 * its button, gauges, indicator views, frames, images and labels without doing their own lookups.
 * Both inflate overloads build the layout from R.layout.fragment_car_gauge without attaching it
 * during inflation, add the root to the given parent only when asked, and then pass the root to
 * bind. bind looks up each required id in a fixed order. It stops at the first id that is absent
 * and throws a NullPointerException naming it; only when every id is found does it call the
 * private constructor. The result is immutable, with every field final and set once. The root must
 * be a ConstraintLayout, and that same object is also exposed as constraintCarGauge.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.gauge.CircularView;
import com.dradabex.ui.custom.gauge.DistanceTotalView;
import com.dradabex.ui.custom.gauge.DistanceView;
import com.dradabex.ui.custom.gauge.IndicatorView;
import com.dradabex.ui.custom.gauge.SpeedTopView;
import com.dradabex.ui.custom.gauge.SpeedView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per required view of the layout, plus the root. Because the
 * constructor is private, an instance can only come from bind or the inflate overloads, so every
 * stored reference has already passed the null check in bind.
 */
public final class FragmentCarGaugeBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It stays private while constraintCarGauge exposes the same
   * ConstraintLayout publicly, because bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCheckStats;

  @NonNull
  public final CircularView circularViewDistance;

  @NonNull
  public final CircularView circularViewMinute;

  @NonNull
  public final CircularView circularViewSecond;

  @NonNull
  public final CircularView circularViewSpeed;

  /**
   * Not filled by a child lookup: bind assigns the root itself here, so anything done through this
   * field and through getRoot affects one and the same view.
   */
  @NonNull
  public final ConstraintLayout constraintCarGauge;

  @NonNull
  public final FrameLayout contentDataStatsDuration;

  @NonNull
  public final FrameLayout contentDataStatsTopSpeed;

  @NonNull
  public final DistanceTotalView distanceTotalViewGauge;

  @NonNull
  public final DistanceView distanceViewGauge;

  @NonNull
  public final FrameLayout frameAccuracyAverage;

  @NonNull
  public final FrameLayout frameAccuracyCurrent;

  @NonNull
  public final FrameLayout frameCircularDistance;

  @NonNull
  public final FrameLayout frameCircularMinute;

  @NonNull
  public final FrameLayout frameCircularSecond;

  @NonNull
  public final FrameLayout frameCircularSpeed;

  @NonNull
  public final FrameLayout frameDistanceView;

  @NonNull
  public final FrameLayout frameGaugeCounters;

  @NonNull
  public final FrameLayout frameGaugeFilterInit;

  @NonNull
  public final FrameLayout frameGaugeIndicator;

  @NonNull
  public final FrameLayout frameGaugeOverall;

  @NonNull
  public final FrameLayout frameGaugeSectionCounters;

  @NonNull
  public final FrameLayout frameGaugeSectionIndicator;

  @NonNull
  public final FrameLayout frameGaugeSectionOverall;

  @NonNull
  public final FrameLayout frameGaugeSectionVelocity;

  @NonNull
  public final FrameLayout frameGaugeVelocity;

  @NonNull
  public final FrameLayout frameSpeedView;

  @NonNull
  public final FrameLayout frameTopSpeed;

  @NonNull
  public final FrameLayout frameTopSpeedAvg;

  @NonNull
  public final FrameLayout frameTotalDistance;

  @NonNull
  public final FrameLayout frameTotalDuration;

  @NonNull
  public final ImageView imageDataStatsDuration;

  @NonNull
  public final ImageView imageDataStatsTopSpeed;

  @NonNull
  public final IndicatorView indicatorAccuracyAverage;

  @NonNull
  public final IndicatorView indicatorAccuracyCurrent;

  @NonNull
  public final HorizontalScrollView scrollGaugeFilter;

  @NonNull
  public final SpeedTopView speedTopViewGauge;

  @NonNull
  public final SpeedView speedViewGauge;

  @NonNull
  public final TextView textCarGaugeAverageSpeed;

  @NonNull
  public final TextView textCarGaugeDistanceCounter;

  @NonNull
  public final TextView textCarGaugeTopSpeed;

  @NonNull
  public final TextView textCarGaugeTotalDuration;

  @NonNull
  public final TextView textGaugeCounters;

  @NonNull
  public final TextView textGaugeIndicator;

  @NonNull
  public final TextView textGaugeOverall;

  @NonNull
  public final TextView textGaugeVelocity;

  private FragmentCarGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCheckStats, @NonNull CircularView circularViewDistance,
      @NonNull CircularView circularViewMinute, @NonNull CircularView circularViewSecond,
      @NonNull CircularView circularViewSpeed, @NonNull ConstraintLayout constraintCarGauge,
      @NonNull FrameLayout contentDataStatsDuration,
      @NonNull FrameLayout contentDataStatsTopSpeed, @NonNull DistanceTotalView distanceTotalViewGauge,
      @NonNull DistanceView distanceViewGauge, @NonNull FrameLayout frameAccuracyAverage,
      @NonNull FrameLayout frameAccuracyCurrent, @NonNull FrameLayout frameCircularDistance,
      @NonNull FrameLayout frameCircularMinute, @NonNull FrameLayout frameCircularSecond,
      @NonNull FrameLayout frameCircularSpeed, @NonNull FrameLayout frameDistanceView,
      @NonNull FrameLayout frameGaugeCounters, @NonNull FrameLayout frameGaugeFilterInit,
      @NonNull FrameLayout frameGaugeIndicator, @NonNull FrameLayout frameGaugeOverall,
      @NonNull FrameLayout frameGaugeSectionCounters,
      @NonNull FrameLayout frameGaugeSectionIndicator,
      @NonNull FrameLayout frameGaugeSectionOverall,
      @NonNull FrameLayout frameGaugeSectionVelocity, @NonNull FrameLayout frameGaugeVelocity,
      @NonNull FrameLayout frameSpeedView, @NonNull FrameLayout frameTopSpeed,
      @NonNull FrameLayout frameTopSpeedAvg, @NonNull FrameLayout frameTotalDistance,
      @NonNull FrameLayout frameTotalDuration, @NonNull ImageView imageDataStatsDuration,
      @NonNull ImageView imageDataStatsTopSpeed,
      @NonNull IndicatorView indicatorAccuracyAverage,
      @NonNull IndicatorView indicatorAccuracyCurrent,
      @NonNull HorizontalScrollView scrollGaugeFilter, @NonNull SpeedTopView speedTopViewGauge,
      @NonNull SpeedView speedViewGauge, @NonNull TextView textCarGaugeAverageSpeed,
      @NonNull TextView textCarGaugeDistanceCounter, @NonNull TextView textCarGaugeTopSpeed,
      @NonNull TextView textCarGaugeTotalDuration, @NonNull TextView textGaugeCounters,
      @NonNull TextView textGaugeIndicator, @NonNull TextView textGaugeOverall,
      @NonNull TextView textGaugeVelocity) {
    // rootView and constraintCarGauge receive the same object from bind.
    this.rootView = rootView;
    this.buttonCheckStats = buttonCheckStats;
    this.circularViewDistance = circularViewDistance;
    this.circularViewMinute = circularViewMinute;
    this.circularViewSecond = circularViewSecond;
    this.circularViewSpeed = circularViewSpeed;
    this.constraintCarGauge = constraintCarGauge;
    this.contentDataStatsDuration = contentDataStatsDuration;
    this.contentDataStatsTopSpeed = contentDataStatsTopSpeed;
    this.distanceTotalViewGauge = distanceTotalViewGauge;
    this.distanceViewGauge = distanceViewGauge;
    this.frameAccuracyAverage = frameAccuracyAverage;
    this.frameAccuracyCurrent = frameAccuracyCurrent;
    this.frameCircularDistance = frameCircularDistance;
    this.frameCircularMinute = frameCircularMinute;
    this.frameCircularSecond = frameCircularSecond;
    this.frameCircularSpeed = frameCircularSpeed;
    this.frameDistanceView = frameDistanceView;
    this.frameGaugeCounters = frameGaugeCounters;
    this.frameGaugeFilterInit = frameGaugeFilterInit;
    this.frameGaugeIndicator = frameGaugeIndicator;
    this.frameGaugeOverall = frameGaugeOverall;
    this.frameGaugeSectionCounters = frameGaugeSectionCounters;
    this.frameGaugeSectionIndicator = frameGaugeSectionIndicator;
    this.frameGaugeSectionOverall = frameGaugeSectionOverall;
    this.frameGaugeSectionVelocity = frameGaugeSectionVelocity;
    this.frameGaugeVelocity = frameGaugeVelocity;
    this.frameSpeedView = frameSpeedView;
    this.frameTopSpeed = frameTopSpeed;
    this.frameTopSpeedAvg = frameTopSpeedAvg;
    this.frameTotalDistance = frameTotalDistance;
    this.frameTotalDuration = frameTotalDuration;
    this.imageDataStatsDuration = imageDataStatsDuration;
    this.imageDataStatsTopSpeed = imageDataStatsTopSpeed;
    this.indicatorAccuracyAverage = indicatorAccuracyAverage;
    this.indicatorAccuracyCurrent = indicatorAccuracyCurrent;
    this.scrollGaugeFilter = scrollGaugeFilter;
    this.speedTopViewGauge = speedTopViewGauge;
    this.speedViewGauge = speedViewGauge;
    this.textCarGaugeAverageSpeed = textCarGaugeAverageSpeed;
    this.textCarGaugeDistanceCounter = textCarGaugeDistanceCounter;
    this.textCarGaugeTopSpeed = textCarGaugeTopSpeed;
    this.textCarGaugeTotalDuration = textCarGaugeTotalDuration;
    this.textGaugeCounters = textGaugeCounters;
    this.textGaugeIndicator = textGaugeIndicator;
    this.textGaugeOverall = textGaugeOverall;
    this.textGaugeVelocity = textGaugeVelocity;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View return type of ViewBinding, so
   * callers can use layout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known yet; the root is inflated standalone and added nowhere.
   */
  @NonNull
  public static FragmentCarGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflater has no parent to read layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. When attachToParent is true, parent must be
   * non-null because it is dereferenced for addView.
   */
  @NonNull
  public static FragmentCarGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater give the root layout params that fit that
    // parent.
    View root = inflater.inflate(R.layout.fragment_car_gauge, parent, false);
    // Attaching happens by hand after inflation, so the returned root is the layout's root in both
    // cases. With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree. A missing id throws here, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Checks that every required id exists under rootView and builds the binding. rootView must be a
   * ConstraintLayout or the casts below throw ClassCastException. It also works on a tree that
   * other code has inflated, as long as that tree holds all the ids.
   */
  @NonNull
  public static FragmentCarGaugeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out of the block with its id still in `id`.
    int id;
    // The labeled block gives every failed lookup one shared throw site. The block is left
    // normally only through the return at its end, so running past the block always means a lookup
    // failed.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that failed. The checks
      // run in this fixed order and stop at the first miss: if both frame_top_speed and
      // text_gauge_velocity were absent, the error would name only frame_top_speed.
      id = R.id.button_check_stats;
      // findChildViewById is generic in its return type. A view that exists with this id but has
      // another class is therefore not reported as missing; the implicit cast on assignment throws
      // ClassCastException instead.
      MaterialButton buttonCheckStats = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckStats == null) {
        break missingId;
      }

      id = R.id.circular_view_distance;
      CircularView circularViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (circularViewDistance == null) {
        break missingId;
      }

      id = R.id.circular_view_minute;
      CircularView circularViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (circularViewMinute == null) {
        break missingId;
      }

      id = R.id.circular_view_second;
      CircularView circularViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (circularViewSecond == null) {
        break missingId;
      }

      id = R.id.circular_view_speed;
      CircularView circularViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (circularViewSpeed == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast directly and needs no null check because
      // rootView is a @NonNull parameter. If the root is another layout type, the cast fails
      // before any of the later lookups run.
      ConstraintLayout constraintCarGauge = (ConstraintLayout) rootView;

      id = R.id.content_data_stats_duration;
      FrameLayout contentDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.content_data_stats_top_speed;
      FrameLayout contentDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsTopSpeed == null) {
        break missingId;
      }

      id = R.id.distance_total_view_gauge;
      DistanceTotalView distanceTotalViewGauge = ViewBindings.findChildViewById(rootView, id);
      if (distanceTotalViewGauge == null) {
        break missingId;
      }

      id = R.id.distance_view_gauge;
      DistanceView distanceViewGauge = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewGauge == null) {
        break missingId;
      }

      id = R.id.frame_accuracy_average;
      FrameLayout frameAccuracyAverage = ViewBindings.findChildViewById(rootView, id);
      if (frameAccuracyAverage == null) {
        break missingId;
      }

      id = R.id.frame_accuracy_current;
      FrameLayout frameAccuracyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (frameAccuracyCurrent == null) {
        break missingId;
      }

      id = R.id.frame_circular_distance;
      FrameLayout frameCircularDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameCircularDistance == null) {
        break missingId;
      }

      id = R.id.frame_circular_minute;
      FrameLayout frameCircularMinute = ViewBindings.findChildViewById(rootView, id);
      if (frameCircularMinute == null) {
        break missingId;
      }

      id = R.id.frame_circular_second;
      FrameLayout frameCircularSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameCircularSecond == null) {
        break missingId;
      }

      id = R.id.frame_circular_speed;
      FrameLayout frameCircularSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameCircularSpeed == null) {
        break missingId;
      }

      id = R.id.frame_distance_view;
      FrameLayout frameDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (frameDistanceView == null) {
        break missingId;
      }

      id = R.id.frame_gauge_counters;
      FrameLayout frameGaugeCounters = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeCounters == null) {
        break missingId;
      }

      id = R.id.frame_gauge_filter_init;
      FrameLayout frameGaugeFilterInit = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeFilterInit == null) {
        break missingId;
      }

      id = R.id.frame_gauge_indicator;
      FrameLayout frameGaugeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeIndicator == null) {
        break missingId;
      }

      id = R.id.frame_gauge_overall;
      FrameLayout frameGaugeOverall = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeOverall == null) {
        break missingId;
      }

      id = R.id.frame_gauge_section_counters;
      FrameLayout frameGaugeSectionCounters = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeSectionCounters == null) {
        break missingId;
      }

      id = R.id.frame_gauge_section_indicator;
      FrameLayout frameGaugeSectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeSectionIndicator == null) {
        break missingId;
      }

      id = R.id.frame_gauge_section_overall;
      FrameLayout frameGaugeSectionOverall = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeSectionOverall == null) {
        break missingId;
      }

      id = R.id.frame_gauge_section_velocity;
      FrameLayout frameGaugeSectionVelocity = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeSectionVelocity == null) {
        break missingId;
      }

      id = R.id.frame_gauge_velocity;
      FrameLayout frameGaugeVelocity = ViewBindings.findChildViewById(rootView, id);
      if (frameGaugeVelocity == null) {
        break missingId;
      }

      id = R.id.frame_speed_view;
      FrameLayout frameSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (frameSpeedView == null) {
        break missingId;
      }

      id = R.id.frame_top_speed;
      FrameLayout frameTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameTopSpeed == null) {
        break missingId;
      }

      id = R.id.frame_top_speed_avg;
      FrameLayout frameTopSpeedAvg = ViewBindings.findChildViewById(rootView, id);
      if (frameTopSpeedAvg == null) {
        break missingId;
      }

      id = R.id.frame_total_distance;
      FrameLayout frameTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameTotalDistance == null) {
        break missingId;
      }

      id = R.id.frame_total_duration;
      FrameLayout frameTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameTotalDuration == null) {
        break missingId;
      }

      id = R.id.image_data_stats_duration;
      ImageView imageDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.image_data_stats_top_speed;
      ImageView imageDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsTopSpeed == null) {
        break missingId;
      }

      id = R.id.indicator_accuracy_average;
      IndicatorView indicatorAccuracyAverage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAccuracyAverage == null) {
        break missingId;
      }

      id = R.id.indicator_accuracy_current;
      IndicatorView indicatorAccuracyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAccuracyCurrent == null) {
        break missingId;
      }

      // The filter scroll view is required like every other entry. A layout variant that drops it
      // makes bind fail as a whole rather than leave this field null.
      id = R.id.scroll_gauge_filter;
      HorizontalScrollView scrollGaugeFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollGaugeFilter == null) {
        break missingId;
      }

      id = R.id.speed_top_view_gauge;
      SpeedTopView speedTopViewGauge = ViewBindings.findChildViewById(rootView, id);
      if (speedTopViewGauge == null) {
        break missingId;
      }

      id = R.id.speed_view_gauge;
      SpeedView speedViewGauge = ViewBindings.findChildViewById(rootView, id);
      if (speedViewGauge == null) {
        break missingId;
      }

      id = R.id.text_car_gauge_average_speed;
      TextView textCarGaugeAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textCarGaugeAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_car_gauge_distance_counter;
      TextView textCarGaugeDistanceCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCarGaugeDistanceCounter == null) {
        break missingId;
      }

      id = R.id.text_car_gauge_top_speed;
      TextView textCarGaugeTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textCarGaugeTopSpeed == null) {
        break missingId;
      }

      id = R.id.text_car_gauge_total_duration;
      TextView textCarGaugeTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (textCarGaugeTotalDuration == null) {
        break missingId;
      }

      id = R.id.text_gauge_counters;
      TextView textGaugeCounters = ViewBindings.findChildViewById(rootView, id);
      if (textGaugeCounters == null) {
        break missingId;
      }

      id = R.id.text_gauge_indicator;
      TextView textGaugeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textGaugeIndicator == null) {
        break missingId;
      }

      id = R.id.text_gauge_overall;
      TextView textGaugeOverall = ViewBindings.findChildViewById(rootView, id);
      if (textGaugeOverall == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every checked id was found, so the binding is
      // built only from non-null views.
      id = R.id.text_gauge_velocity;
      TextView textGaugeVelocity = ViewBindings.findChildViewById(rootView, id);
      if (textGaugeVelocity == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. This cast repeats the one done for
      // constraintCarGauge, so the new binding's root and its constraintCarGauge field are the
      // same view.
      return new FragmentCarGaugeBinding((ConstraintLayout) rootView, buttonCheckStats,
          circularViewDistance, circularViewMinute, circularViewSecond, circularViewSpeed,
          constraintCarGauge, contentDataStatsDuration, contentDataStatsTopSpeed,
          distanceTotalViewGauge, distanceViewGauge, frameAccuracyAverage, frameAccuracyCurrent,
          frameCircularDistance, frameCircularMinute, frameCircularSecond, frameCircularSpeed,
          frameDistanceView, frameGaugeCounters, frameGaugeFilterInit, frameGaugeIndicator,
          frameGaugeOverall, frameGaugeSectionCounters, frameGaugeSectionIndicator,
          frameGaugeSectionOverall, frameGaugeSectionVelocity, frameGaugeVelocity, frameSpeedView,
          frameTopSpeed, frameTopSpeedAvg, frameTotalDistance, frameTotalDuration,
          imageDataStatsDuration, imageDataStatsTopSpeed, indicatorAccuracyAverage,
          indicatorAccuracyCurrent, scrollGaugeFilter, speedTopViewGauge, speedViewGauge,
          textCarGaugeAverageSpeed, textCarGaugeDistanceCounter, textCarGaugeTopSpeed,
          textCarGaugeTotalDuration, textGaugeCounters, textGaugeIndicator, textGaugeOverall,
          textGaugeVelocity);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name so the message is readable, and it would itself throw
    // Resources.NotFoundException if these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers need no try block.
    // The failure happens when binding rather than later, at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
