/*
 * Gives typed access to the views of R.layout.include_map_preview, whose root is a LinearLayout
 * with 26 required children: seven FrameLayout, seven ImageView and twelve TextView. inflate
 * builds the tree and passes its root to bind, or a caller that already has the tree calls bind
 * directly. bind resolves every child by ID in a fixed order and throws on the first one that is
 * absent, so a binding that is returned has every field set. The root has no named field of its
 * own, so getRoot is the only way to reach it.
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

public final class IncludeMapPreviewBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is cast to LinearLayout only when the constructor is
   * called, after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameDataStatsAverage;

  @NonNull
  public final FrameLayout frameDataStatsDate;

  @NonNull
  public final FrameLayout frameDataStatsDistance;

  @NonNull
  public final FrameLayout frameDataStatsDuration;

  @NonNull
  public final FrameLayout frameDataStatsTime;

  @NonNull
  public final FrameLayout frameDataStatsTopSpeed;

  /**
   * frameLogDate is the seventh and last FrameLayout lookup; the ImageView lookups begin right
   * after it.
   */
  @NonNull
  public final FrameLayout frameLogDate;

  /**
   * The ImageView fields are resolved next, as lookups eight to fourteen.
   */
  @NonNull
  public final ImageView iconDataStatsAverage;

  @NonNull
  public final ImageView iconDataStatsDate;

  @NonNull
  public final ImageView iconDataStatsDistance;

  @NonNull
  public final ImageView iconDataStatsDuration;

  @NonNull
  public final ImageView iconDataStatsTime;

  @NonNull
  public final ImageView iconDataStatsTopSpeed;

  @NonNull
  public final ImageView imageViewLogDateAccent;

  /**
   * The twelve TextView fields are resolved last, as lookups fifteen to twenty-six. Each
   * textStatsSummary field has a separate field with the same name plus Unit, so setting a value
   * and its unit means writing to two views.
   */
  @NonNull
  public final TextView textLogMapDate;

  @NonNull
  public final TextView textLogMapDateDay;

  @NonNull
  public final TextView textLogMapTime;

  @NonNull
  public final TextView textLogMapTimeHour;

  @NonNull
  public final TextView textStatsSummaryAverageSpeed;

  @NonNull
  public final TextView textStatsSummaryAverageSpeedUnit;

  @NonNull
  public final TextView textStatsSummaryDistance;

  @NonNull
  public final TextView textStatsSummaryDistanceUnit;

  @NonNull
  public final TextView textStatsSummaryDuration;

  @NonNull
  public final TextView textStatsSummaryDurationUnit;

  @NonNull
  public final TextView textStatsSummaryTopSpeed;

  @NonNull
  public final TextView textStatsSummaryTopSpeedUnit;

  /**
   * Only bind calls this constructor, and it stores the 27 references exactly as passed. Because
   * many parameters share a type, reordering arguments at the call site would still compile but
   * would attach views to the wrong fields.
   */
  private IncludeMapPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDataStatsAverage, @NonNull FrameLayout frameDataStatsDate,
      @NonNull FrameLayout frameDataStatsDistance, @NonNull FrameLayout frameDataStatsDuration,
      @NonNull FrameLayout frameDataStatsTime, @NonNull FrameLayout frameDataStatsTopSpeed,
      @NonNull FrameLayout frameLogDate, @NonNull ImageView iconDataStatsAverage,
      @NonNull ImageView iconDataStatsDate, @NonNull ImageView iconDataStatsDistance,
      @NonNull ImageView iconDataStatsDuration, @NonNull ImageView iconDataStatsTime,
      @NonNull ImageView iconDataStatsTopSpeed, @NonNull ImageView imageViewLogDateAccent,
      @NonNull TextView textLogMapDate, @NonNull TextView textLogMapDateDay,
      @NonNull TextView textLogMapTime, @NonNull TextView textLogMapTimeHour,
      @NonNull TextView textStatsSummaryAverageSpeed,
      @NonNull TextView textStatsSummaryAverageSpeedUnit, @NonNull TextView textStatsSummaryDistance,
      @NonNull TextView textStatsSummaryDistanceUnit, @NonNull TextView textStatsSummaryDuration,
      @NonNull TextView textStatsSummaryDurationUnit, @NonNull TextView textStatsSummaryTopSpeed,
      @NonNull TextView textStatsSummaryTopSpeedUnit) {
    this.rootView = rootView;
    this.frameDataStatsAverage = frameDataStatsAverage;
    this.frameDataStatsDate = frameDataStatsDate;
    this.frameDataStatsDistance = frameDataStatsDistance;
    this.frameDataStatsDuration = frameDataStatsDuration;
    this.frameDataStatsTime = frameDataStatsTime;
    this.frameDataStatsTopSpeed = frameDataStatsTopSpeed;
    this.frameLogDate = frameLogDate;
    this.iconDataStatsAverage = iconDataStatsAverage;
    this.iconDataStatsDate = iconDataStatsDate;
    this.iconDataStatsDistance = iconDataStatsDistance;
    this.iconDataStatsDuration = iconDataStatsDuration;
    this.iconDataStatsTime = iconDataStatsTime;
    this.iconDataStatsTopSpeed = iconDataStatsTopSpeed;
    this.imageViewLogDateAccent = imageViewLogDateAccent;
    this.textLogMapDate = textLogMapDate;
    this.textLogMapDateDay = textLogMapDateDay;
    this.textLogMapTime = textLogMapTime;
    this.textLogMapTimeHour = textLogMapTimeHour;
    this.textStatsSummaryAverageSpeed = textStatsSummaryAverageSpeed;
    this.textStatsSummaryAverageSpeedUnit = textStatsSummaryAverageSpeedUnit;
    this.textStatsSummaryDistance = textStatsSummaryDistance;
    this.textStatsSummaryDistanceUnit = textStatsSummaryDistanceUnit;
    this.textStatsSummaryDuration = textStatsSummaryDuration;
    this.textStatsSummaryDurationUnit = textStatsSummaryDurationUnit;
    this.textStatsSummaryTopSpeed = textStatsSummaryTopSpeed;
    this.textStatsSummaryTopSpeedUnit = textStatsSummaryTopSpeedUnit;
  }

  /**
   * Exposes the root as a LinearLayout, so callers can use layout methods on it without casting
   * the View that ViewBinding would otherwise give them.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout parameters
   * until a caller adds it somewhere.
   */
  @NonNull
  public static IncludeMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. With true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.include_map_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the given tree and returns a binding, or throws NullPointerException naming the first
   * required ID it cannot find. The root must also be a LinearLayout, or the constructor call
   * fails with ClassCastException.
   */
  @NonNull
  public static IncludeMapPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block to the single throw after it, and id
    // still holds the ID whose lookup failed.
    missingId: {
      // The check order is fixed, so when several views are missing, the first one in this
      // sequence is the one reported.
      id = R.id.frame_data_stats_average;
      FrameLayout frameDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_date;
      FrameLayout frameDataStatsDate = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDate == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_distance;
      FrameLayout frameDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_duration;
      FrameLayout frameDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_time;
      FrameLayout frameDataStatsTime = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsTime == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_top_speed;
      FrameLayout frameDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsTopSpeed == null) {
        break missingId;
      }

      id = R.id.frame_log_date;
      FrameLayout frameLogDate = ViewBindings.findChildViewById(rootView, id);
      if (frameLogDate == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_average;
      ImageView iconDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_date;
      ImageView iconDataStatsDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDate == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_distance;
      ImageView iconDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_duration;
      ImageView iconDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_time;
      ImageView iconDataStatsTime = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsTime == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_top_speed;
      ImageView iconDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsTopSpeed == null) {
        break missingId;
      }

      id = R.id.image_view_log_date_accent;
      ImageView imageViewLogDateAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogDateAccent == null) {
        break missingId;
      }

      // For example, if text_log_map_date is absent, the fourteen frame and image lookups before
      // it have already succeeded, id is left at R.id.text_log_map_date, and the error names that
      // view even if later TextViews are also missing.
      id = R.id.text_log_map_date;
      TextView textLogMapDate = ViewBindings.findChildViewById(rootView, id);
      if (textLogMapDate == null) {
        break missingId;
      }

      id = R.id.text_log_map_date_day;
      TextView textLogMapDateDay = ViewBindings.findChildViewById(rootView, id);
      if (textLogMapDateDay == null) {
        break missingId;
      }

      id = R.id.text_log_map_time;
      TextView textLogMapTime = ViewBindings.findChildViewById(rootView, id);
      if (textLogMapTime == null) {
        break missingId;
      }

      id = R.id.text_log_map_time_hour;
      TextView textLogMapTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (textLogMapTimeHour == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_average_speed;
      TextView textStatsSummaryAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_average_speed_unit;
      TextView textStatsSummaryAverageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryAverageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_distance;
      TextView textStatsSummaryDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryDistance == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_distance_unit;
      TextView textStatsSummaryDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryDistanceUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_duration;
      TextView textStatsSummaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryDuration == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_duration_unit;
      TextView textStatsSummaryDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryDurationUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_top_speed;
      TextView textStatsSummaryTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryTopSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_summary_top_speed_unit;
      TextView textStatsSummaryTopSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsSummaryTopSpeedUnit == null) {
        break missingId;
      }

      // The only cast of the root happens here, after all 26 lookups. A root of another type
      // therefore fails with ClassCastException, not with the missing-ID error.
      return new IncludeMapPreviewBinding((LinearLayout) rootView, frameDataStatsAverage,
          frameDataStatsDate, frameDataStatsDistance, frameDataStatsDuration, frameDataStatsTime,
          frameDataStatsTopSpeed, frameLogDate, iconDataStatsAverage, iconDataStatsDate,
          iconDataStatsDistance, iconDataStatsDuration, iconDataStatsTime, iconDataStatsTopSpeed,
          imageViewLogDateAccent, textLogMapDate, textLogMapDateDay, textLogMapTime,
          textLogMapTimeHour, textStatsSummaryAverageSpeed, textStatsSummaryAverageSpeedUnit,
          textStatsSummaryDistance, textStatsSummaryDistanceUnit, textStatsSummaryDuration,
          textStatsSummaryDurationUnit, textStatsSummaryTopSpeed, textStatsSummaryTopSpeedUnit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
