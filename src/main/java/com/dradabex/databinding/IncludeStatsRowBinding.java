/*
 * Inflates or wraps the stats-row layout and exposes each of its views with a typed, final field,
 * so other code can reach them without repeated id searches. Either inflate overload produces a
 * root view and passes it to bind, which looks up all 42 child views by resource id in one fixed
 * order. bind only calls the private constructor once every lookup has returned a non-null view.
 * If any lookup fails, it throws a NullPointerException naming that view's id. Once built, a
 * binding holds the same view references for its whole life, and getRoot returns the LinearLayout
 * that contains them.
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
 * Implements ViewBinding, so getRoot returns the concrete LinearLayout type. Callers can get an
 * instance only through inflate or bind, because the constructor is private.
 */
public final class IncludeStatsRowBinding implements ViewBinding {
  /**
   * The LinearLayout that was passed to bind. It is kept private and exposed only through getRoot,
   * while the child views below are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 16 FrameLayout fields are assigned once in the constructor and are never null. bind checks
   * each one before construction, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout frameDataStatsAverage;

  @NonNull
  public final FrameLayout frameDataStatsAverageAll;

  @NonNull
  public final FrameLayout frameDataStatsDistance;

  @NonNull
  public final FrameLayout frameDataStatsDistanceAll;

  @NonNull
  public final FrameLayout frameDataStatsDuration;

  @NonNull
  public final FrameLayout frameDataStatsDurationAll;

  @NonNull
  public final FrameLayout frameDataStatsSpeed;

  @NonNull
  public final FrameLayout frameDataStatsTopSpeed;

  @NonNull
  public final FrameLayout frameStatsRowAverageSpeed;

  @NonNull
  public final FrameLayout frameStatsRowDistance;

  @NonNull
  public final FrameLayout frameStatsRowDuration;

  @NonNull
  public final FrameLayout frameStatsRowLastAverageSpeed;

  @NonNull
  public final FrameLayout frameStatsRowLastDistance;

  @NonNull
  public final FrameLayout frameStatsRowLastDuration;

  @NonNull
  public final FrameLayout frameStatsRowLastTopSpeed;

  @NonNull
  public final FrameLayout frameStatsRowTopSpeed;

  /**
   * The ten ImageView fields follow the same rule as the frames: each one is found by its own id
   * in bind and stored unchanged.
   */
  @NonNull
  public final ImageView iconDataStatsAverage;

  @NonNull
  public final ImageView iconDataStatsAverageAll;

  @NonNull
  public final ImageView iconDataStatsDistance;

  @NonNull
  public final ImageView iconDataStatsDistanceAll;

  @NonNull
  public final ImageView iconDataStatsDuration;

  @NonNull
  public final ImageView iconDataStatsDurationAll;

  @NonNull
  public final ImageView iconDataStatsSpeed;

  @NonNull
  public final ImageView iconDataStatsTopSpeed;

  /**
   * These two image views are looked up after the eight icon views and before every text view.
   * That order decides which id is reported when several views are missing.
   */
  @NonNull
  public final ImageView imageViewRowSpeedAllAccent;

  @NonNull
  public final ImageView imageViewRowSpeedLastAccent;

  /**
   * The 16 TextView fields come in pairs: a value view followed by a matching view whose name ends
   * in Unit. bind looks them up in that pair order.
   */
  @NonNull
  public final TextView textStatsRowAverageSpeed;

  @NonNull
  public final TextView textStatsRowAverageSpeedUnit;

  @NonNull
  public final TextView textStatsRowDistance;

  @NonNull
  public final TextView textStatsRowDistanceUnit;

  @NonNull
  public final TextView textStatsRowDuration;

  @NonNull
  public final TextView textStatsRowDurationUnit;

  @NonNull
  public final TextView textStatsRowLastAverageSpeed;

  @NonNull
  public final TextView textStatsRowLastAverageSpeedUnit;

  @NonNull
  public final TextView textStatsRowLastDistance;

  @NonNull
  public final TextView textStatsRowLastDistanceUnit;

  @NonNull
  public final TextView textStatsRowLastDuration;

  @NonNull
  public final TextView textStatsRowLastDurationUnit;

  @NonNull
  public final TextView textStatsRowLastTopSpeed;

  @NonNull
  public final TextView textStatsRowLastTopSpeedUnit;

  @NonNull
  public final TextView textStatsRowTopSpeed;

  @NonNull
  public final TextView textStatsRowTopSpeedUnit;

  /**
   * Each argument is expected to be a view that bind has already found and checked for null. The
   * argument order must match the call in bind exactly, because many neighbouring parameters share
   * a type. Swapping two FrameLayout arguments would still compile but would bind the wrong views.
   */
  private IncludeStatsRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDataStatsAverage, @NonNull FrameLayout frameDataStatsAverageAll,
      @NonNull FrameLayout frameDataStatsDistance, @NonNull FrameLayout frameDataStatsDistanceAll,
      @NonNull FrameLayout frameDataStatsDuration, @NonNull FrameLayout frameDataStatsDurationAll,
      @NonNull FrameLayout frameDataStatsSpeed, @NonNull FrameLayout frameDataStatsTopSpeed,
      @NonNull FrameLayout frameStatsRowAverageSpeed, @NonNull FrameLayout frameStatsRowDistance,
      @NonNull FrameLayout frameStatsRowDuration, @NonNull FrameLayout frameStatsRowLastAverageSpeed,
      @NonNull FrameLayout frameStatsRowLastDistance, @NonNull FrameLayout frameStatsRowLastDuration,
      @NonNull FrameLayout frameStatsRowLastTopSpeed, @NonNull FrameLayout frameStatsRowTopSpeed,
      @NonNull ImageView iconDataStatsAverage, @NonNull ImageView iconDataStatsAverageAll,
      @NonNull ImageView iconDataStatsDistance, @NonNull ImageView iconDataStatsDistanceAll,
      @NonNull ImageView iconDataStatsDuration, @NonNull ImageView iconDataStatsDurationAll,
      @NonNull ImageView iconDataStatsSpeed, @NonNull ImageView iconDataStatsTopSpeed,
      @NonNull ImageView imageViewRowSpeedAllAccent, @NonNull ImageView imageViewRowSpeedLastAccent,
      @NonNull TextView textStatsRowAverageSpeed, @NonNull TextView textStatsRowAverageSpeedUnit,
      @NonNull TextView textStatsRowDistance, @NonNull TextView textStatsRowDistanceUnit,
      @NonNull TextView textStatsRowDuration, @NonNull TextView textStatsRowDurationUnit,
      @NonNull TextView textStatsRowLastAverageSpeed,
      @NonNull TextView textStatsRowLastAverageSpeedUnit, @NonNull TextView textStatsRowLastDistance,
      @NonNull TextView textStatsRowLastDistanceUnit, @NonNull TextView textStatsRowLastDuration,
      @NonNull TextView textStatsRowLastDurationUnit, @NonNull TextView textStatsRowLastTopSpeed,
      @NonNull TextView textStatsRowLastTopSpeedUnit, @NonNull TextView textStatsRowTopSpeed,
      @NonNull TextView textStatsRowTopSpeedUnit) {
    // Plain field assignments with no checks or copies. The null checks have already been done in
    // bind before this constructor runs.
    this.rootView = rootView;
    this.frameDataStatsAverage = frameDataStatsAverage;
    this.frameDataStatsAverageAll = frameDataStatsAverageAll;
    this.frameDataStatsDistance = frameDataStatsDistance;
    this.frameDataStatsDistanceAll = frameDataStatsDistanceAll;
    this.frameDataStatsDuration = frameDataStatsDuration;
    this.frameDataStatsDurationAll = frameDataStatsDurationAll;
    this.frameDataStatsSpeed = frameDataStatsSpeed;
    this.frameDataStatsTopSpeed = frameDataStatsTopSpeed;
    this.frameStatsRowAverageSpeed = frameStatsRowAverageSpeed;
    this.frameStatsRowDistance = frameStatsRowDistance;
    this.frameStatsRowDuration = frameStatsRowDuration;
    this.frameStatsRowLastAverageSpeed = frameStatsRowLastAverageSpeed;
    this.frameStatsRowLastDistance = frameStatsRowLastDistance;
    this.frameStatsRowLastDuration = frameStatsRowLastDuration;
    this.frameStatsRowLastTopSpeed = frameStatsRowLastTopSpeed;
    this.frameStatsRowTopSpeed = frameStatsRowTopSpeed;
    this.iconDataStatsAverage = iconDataStatsAverage;
    this.iconDataStatsAverageAll = iconDataStatsAverageAll;
    this.iconDataStatsDistance = iconDataStatsDistance;
    this.iconDataStatsDistanceAll = iconDataStatsDistanceAll;
    this.iconDataStatsDuration = iconDataStatsDuration;
    this.iconDataStatsDurationAll = iconDataStatsDurationAll;
    this.iconDataStatsSpeed = iconDataStatsSpeed;
    this.iconDataStatsTopSpeed = iconDataStatsTopSpeed;
    this.imageViewRowSpeedAllAccent = imageViewRowSpeedAllAccent;
    this.imageViewRowSpeedLastAccent = imageViewRowSpeedLastAccent;
    this.textStatsRowAverageSpeed = textStatsRowAverageSpeed;
    this.textStatsRowAverageSpeedUnit = textStatsRowAverageSpeedUnit;
    this.textStatsRowDistance = textStatsRowDistance;
    this.textStatsRowDistanceUnit = textStatsRowDistanceUnit;
    this.textStatsRowDuration = textStatsRowDuration;
    this.textStatsRowDurationUnit = textStatsRowDurationUnit;
    this.textStatsRowLastAverageSpeed = textStatsRowLastAverageSpeed;
    this.textStatsRowLastAverageSpeedUnit = textStatsRowLastAverageSpeedUnit;
    this.textStatsRowLastDistance = textStatsRowLastDistance;
    this.textStatsRowLastDistanceUnit = textStatsRowLastDistanceUnit;
    this.textStatsRowLastDuration = textStatsRowLastDuration;
    this.textStatsRowLastDurationUnit = textStatsRowLastDurationUnit;
    this.textStatsRowLastTopSpeed = textStatsRowLastTopSpeed;
    this.textStatsRowLastTopSpeedUnit = textStatsRowLastTopSpeedUnit;
    this.textStatsRowTopSpeed = textStatsRowTopSpeed;
    this.textStatsRowTopSpeedUnit = textStatsRowTopSpeedUnit;
  }

  /**
   * Returns the same LinearLayout that bind received. This is the view a caller adds to a
   * hierarchy or returns from a fragment or activity.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating with no parent. The new layout gets no parent layout
   * parameters and is not attached to anything.
   */
  @NonNull
  public static IncludeStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root. When parent is null, attachToParent must be false.
   */
  @NonNull
  public static IncludeStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. With false, inflate returns
    // the layout's own root, which bind needs. With true, it would return the parent, and bind
    // would search the wrong view. The parent is still passed so the root gets layout parameters
    // suited to that container.
    View root = inflater.inflate(R.layout.include_stats_row, parent, false);
    // The view is attached after inflation succeeds, but before bind runs. If bind then throws
    // because a view is missing, the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflation and binding share the same lookups and the
    // same failure behaviour.
    return bind(root);
  }

  /**
   * Works on a view that already exists, whether freshly inflated or taken from an existing
   * hierarchy. rootView must be a LinearLayout that contains every one of the 42 ids. It returns a
   * fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static IncludeStatsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block acts like a goto. Any break leaves the block at once and skips the
    // constructor call, so control lands on the code after the block with id still holding the
    // lookup that failed. If all lookups pass, the return inside the block is reached and the code
    // after it never runs.
    missingId: {
      // Lookups run strictly in this order and stop at the first null. If two views are missing,
      // only the earlier one in this sequence is named in the exception.
      id = R.id.frame_data_stats_average;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. It also returns null when rootView is not a ViewGroup, so a wrong root type fails
      // here with this view's name.
      FrameLayout frameDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_average_all;
      FrameLayout frameDataStatsAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsAverageAll == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_distance;
      FrameLayout frameDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_distance_all;
      FrameLayout frameDataStatsDistanceAll = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDistanceAll == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_duration;
      FrameLayout frameDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_duration_all;
      FrameLayout frameDataStatsDurationAll = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsDurationAll == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_speed;
      FrameLayout frameDataStatsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsSpeed == null) {
        break missingId;
      }

      id = R.id.frame_data_stats_top_speed;
      FrameLayout frameDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameDataStatsTopSpeed == null) {
        break missingId;
      }

      // The eight data-stats frames above are followed by the eight stats-row frames. For example,
      // if only frame_stats_row_distance were absent, the first nine lookups would succeed. The
      // tenth would return null, set id to R.id.frame_stats_row_distance and break, and none of
      // the 32 later lookups would run.
      id = R.id.frame_stats_row_average_speed;
      FrameLayout frameStatsRowAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowAverageSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_distance;
      FrameLayout frameStatsRowDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowDistance == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_duration;
      FrameLayout frameStatsRowDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowDuration == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_last_average_speed;
      FrameLayout frameStatsRowLastAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowLastAverageSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_last_distance;
      FrameLayout frameStatsRowLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowLastDistance == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_last_duration;
      FrameLayout frameStatsRowLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowLastDuration == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_last_top_speed;
      FrameLayout frameStatsRowLastTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowLastTopSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_row_top_speed;
      FrameLayout frameStatsRowTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsRowTopSpeed == null) {
        break missingId;
      }

      // Image view lookups start here. Each local variable is declared inside the block, so it
      // exists only for the constructor call at the end.
      id = R.id.icon_data_stats_average;
      ImageView iconDataStatsAverage = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsAverage == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_average_all;
      ImageView iconDataStatsAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsAverageAll == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_distance;
      ImageView iconDataStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDistance == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_distance_all;
      ImageView iconDataStatsDistanceAll = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDistanceAll == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_duration;
      ImageView iconDataStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDuration == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_duration_all;
      ImageView iconDataStatsDurationAll = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsDurationAll == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_speed;
      ImageView iconDataStatsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsSpeed == null) {
        break missingId;
      }

      id = R.id.icon_data_stats_top_speed;
      ImageView iconDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconDataStatsTopSpeed == null) {
        break missingId;
      }

      // Same null check as above; a failure here is reported under this view's id.
      id = R.id.image_view_row_speed_all_accent;
      ImageView imageViewRowSpeedAllAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRowSpeedAllAccent == null) {
        break missingId;
      }

      id = R.id.image_view_row_speed_last_accent;
      ImageView imageViewRowSpeedLastAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRowSpeedLastAccent == null) {
        break missingId;
      }

      // Text view lookups run in value-then-unit order. A missing unit view is reported even when
      // its value view was found.
      id = R.id.text_stats_row_average_speed;
      TextView textStatsRowAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_row_average_speed_unit;
      TextView textStatsRowAverageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowAverageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_distance;
      TextView textStatsRowDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowDistance == null) {
        break missingId;
      }

      id = R.id.text_stats_row_distance_unit;
      TextView textStatsRowDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowDistanceUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_duration;
      TextView textStatsRowDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowDuration == null) {
        break missingId;
      }

      id = R.id.text_stats_row_duration_unit;
      TextView textStatsRowDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowDurationUnit == null) {
        break missingId;
      }

      // Same pattern for the remaining text views; each sets id just before its search so the
      // error message stays accurate.
      id = R.id.text_stats_row_last_average_speed;
      TextView textStatsRowLastAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_average_speed_unit;
      TextView textStatsRowLastAverageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastAverageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_distance;
      TextView textStatsRowLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastDistance == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_distance_unit;
      TextView textStatsRowLastDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastDistanceUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_duration;
      TextView textStatsRowLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastDuration == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_duration_unit;
      TextView textStatsRowLastDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastDurationUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_top_speed;
      TextView textStatsRowLastTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastTopSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_row_last_top_speed_unit;
      TextView textStatsRowLastTopSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowLastTopSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_row_top_speed;
      TextView textStatsRowTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowTopSpeed == null) {
        break missingId;
      }

      // Last of the 42 checks; getting past this one means every field will be non-null.
      id = R.id.text_stats_row_top_speed_unit;
      TextView textStatsRowTopSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsRowTopSpeedUnit == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout. Any other ViewGroup that held all the ids
      // would pass every lookup and then fail here with a ClassCastException instead of the
      // missing-view message. The argument list must match the constructor order exactly.
      return new IncludeStatsRowBinding((LinearLayout) rootView, frameDataStatsAverage,
          frameDataStatsAverageAll, frameDataStatsDistance, frameDataStatsDistanceAll,
          frameDataStatsDuration, frameDataStatsDurationAll, frameDataStatsSpeed,
          frameDataStatsTopSpeed, frameStatsRowAverageSpeed, frameStatsRowDistance,
          frameStatsRowDuration, frameStatsRowLastAverageSpeed, frameStatsRowLastDistance,
          frameStatsRowLastDuration, frameStatsRowLastTopSpeed, frameStatsRowTopSpeed,
          iconDataStatsAverage, iconDataStatsAverageAll, iconDataStatsDistance,
          iconDataStatsDistanceAll, iconDataStatsDuration, iconDataStatsDurationAll,
          iconDataStatsSpeed, iconDataStatsTopSpeed, imageViewRowSpeedAllAccent,
          imageViewRowSpeedLastAccent, textStatsRowAverageSpeed, textStatsRowAverageSpeedUnit,
          textStatsRowDistance, textStatsRowDistanceUnit, textStatsRowDuration,
          textStatsRowDurationUnit, textStatsRowLastAverageSpeed, textStatsRowLastAverageSpeedUnit,
          textStatsRowLastDistance, textStatsRowLastDistanceUnit, textStatsRowLastDuration,
          textStatsRowLastDurationUnit, textStatsRowLastTopSpeed, textStatsRowLastTopSpeedUnit,
          textStatsRowTopSpeed, textStatsRowTopSpeedUnit);
    }
    // This line is reached only through a break, so id is the id of the lookup that returned null.
    // getResourceName turns it into the package:type/entry form, such as a name ending in
    // id/frame_stats_row_distance. If the id were not a known resource, this call would throw
    // Resources.NotFoundException before the intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a checked exception, so callers of bind and
    // inflate need no throws clause. The message carries the readable resource name rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
