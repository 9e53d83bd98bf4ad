/*
 * Gives typed access to the twenty-one views of the include_stats_left layout plus its root
 * LinearLayout. Inflation goes through inflate, which always ends in bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves the ids one by one in a fixed order and calls the
 * private constructor only after every lookup succeeds, so each public field is non-null for the
 * binding's whole life. The views fall into four content_data_stats frames, four frame_stats
 * frames, five ImageViews and four TextViews each paired with a _unit TextView.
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

public final class IncludeStatsLeftBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, kept so getRoot returns the same view the lookups searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * content_data_stats frames with the suffixes average_all, distance_all, duration_all and
   * top_speed; their ids are separate from the frame_stats frames below.
   */
  @NonNull
  public final FrameLayout contentDataStatsAverageAll;

  @NonNull
  public final FrameLayout contentDataStatsDistanceAll;

  @NonNull
  public final FrameLayout contentDataStatsDurationAll;

  @NonNull
  public final FrameLayout contentDataStatsTopSpeed;

  @NonNull
  public final FrameLayout frameStatsAverageSpeed;

  @NonNull
  public final FrameLayout frameStatsDistance;

  @NonNull
  public final FrameLayout frameStatsDuration;

  @NonNull
  public final FrameLayout frameStatsTopSpeed;

  /**
   * image_data_stats views, matching the four content_data_stats suffixes one for one.
   */
  @NonNull
  public final ImageView imageDataStatsAverageAll;

  @NonNull
  public final ImageView imageDataStatsDistanceAll;

  @NonNull
  public final ImageView imageDataStatsDurationAll;

  @NonNull
  public final ImageView imageDataStatsTopSpeed;

  /**
   * The one ImageView outside the image_data_stats naming, looked up right after them.
   */
  @NonNull
  public final ImageView imageViewColumnSpeedAllAccent;

  /**
   * Text fields come in pairs, each followed by its _unit counterpart, and bind looks them up in
   * that pairwise order.
   */
  @NonNull
  public final TextView textStatsAverageSpeed;

  @NonNull
  public final TextView textStatsAverageSpeedUnit;

  @NonNull
  public final TextView textStatsDistance;

  @NonNull
  public final TextView textStatsDistanceUnit;

  @NonNull
  public final TextView textStatsDuration;

  @NonNull
  public final TextView textStatsDurationUnit;

  @NonNull
  public final TextView textStatsTopSpeed;

  @NonNull
  public final TextView textStatsTopSpeedUnit;

  /**
   * Private, so the only way to obtain an instance is bind, which passes a found view for every
   * parameter; the parameter order mirrors the field order.
   */
  private IncludeStatsLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataStatsAverageAll,
      @NonNull FrameLayout contentDataStatsDistanceAll,
      @NonNull FrameLayout contentDataStatsDurationAll,
      @NonNull FrameLayout contentDataStatsTopSpeed, @NonNull FrameLayout frameStatsAverageSpeed,
      @NonNull FrameLayout frameStatsDistance, @NonNull FrameLayout frameStatsDuration,
      @NonNull FrameLayout frameStatsTopSpeed, @NonNull ImageView imageDataStatsAverageAll,
      @NonNull ImageView imageDataStatsDistanceAll, @NonNull ImageView imageDataStatsDurationAll,
      @NonNull ImageView imageDataStatsTopSpeed, @NonNull ImageView imageViewColumnSpeedAllAccent,
      @NonNull TextView textStatsAverageSpeed, @NonNull TextView textStatsAverageSpeedUnit,
      @NonNull TextView textStatsDistance, @NonNull TextView textStatsDistanceUnit,
      @NonNull TextView textStatsDuration, @NonNull TextView textStatsDurationUnit,
      @NonNull TextView textStatsTopSpeed, @NonNull TextView textStatsTopSpeedUnit) {
    this.rootView = rootView;
    this.contentDataStatsAverageAll = contentDataStatsAverageAll;
    this.contentDataStatsDistanceAll = contentDataStatsDistanceAll;
    this.contentDataStatsDurationAll = contentDataStatsDurationAll;
    this.contentDataStatsTopSpeed = contentDataStatsTopSpeed;
    this.frameStatsAverageSpeed = frameStatsAverageSpeed;
    this.frameStatsDistance = frameStatsDistance;
    this.frameStatsDuration = frameStatsDuration;
    this.frameStatsTopSpeed = frameStatsTopSpeed;
    this.imageDataStatsAverageAll = imageDataStatsAverageAll;
    this.imageDataStatsDistanceAll = imageDataStatsDistanceAll;
    this.imageDataStatsDurationAll = imageDataStatsDurationAll;
    this.imageDataStatsTopSpeed = imageDataStatsTopSpeed;
    this.imageViewColumnSpeedAllAccent = imageViewColumnSpeedAllAccent;
    this.textStatsAverageSpeed = textStatsAverageSpeed;
    this.textStatsAverageSpeedUnit = textStatsAverageSpeedUnit;
    this.textStatsDistance = textStatsDistance;
    this.textStatsDistanceUnit = textStatsDistanceUnit;
    this.textStatsDuration = textStatsDuration;
    this.textStatsDurationUnit = textStatsDurationUnit;
    this.textStatsTopSpeed = textStatsTopSpeed;
    this.textStatsTopSpeedUnit = textStatsTopSpeedUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params without
    // adding the view yet; the view is added on the next step only when asked, and that step then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_stats_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatsLeftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block is left by break on the first null lookup; control never falls off its
    // end, because its last statement returns.
    missingId: {
      id = R.id.content_data_stats_average_all;
      // findChildViewById has a generic return type, so assigning to FrameLayout is an implicit
      // cast; a view of another type with this id throws ClassCastException instead of reaching
      // the break.
      FrameLayout contentDataStatsAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsAverageAll == null) {
        break missingId;
      }

      id = R.id.content_data_stats_distance_all;
      FrameLayout contentDataStatsDistanceAll = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsDistanceAll == null) {
        break missingId;
      }

      id = R.id.content_data_stats_duration_all;
      FrameLayout contentDataStatsDurationAll = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsDurationAll == null) {
        break missingId;
      }

      id = R.id.content_data_stats_top_speed;
      FrameLayout contentDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (contentDataStatsTopSpeed == null) {
        break missingId;
      }

      // frame_stats ids are checked only after all four content_data_stats ids, so a layout
      // missing one of each reports the content_data_stats id.
      id = R.id.frame_stats_average_speed;
      FrameLayout frameStatsAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsAverageSpeed == null) {
        break missingId;
      }

      id = R.id.frame_stats_distance;
      FrameLayout frameStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsDistance == null) {
        break missingId;
      }

      id = R.id.frame_stats_duration;
      FrameLayout frameStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsDuration == null) {
        break missingId;
      }

      id = R.id.frame_stats_top_speed;
      FrameLayout frameStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameStatsTopSpeed == null) {
        break missingId;
      }

      // The next five lookups are typed ImageView; a layout that gives one of these ids to a
      // FrameLayout would surface as ClassCastException, not as the missing-view message.
      id = R.id.image_data_stats_average_all;
      ImageView imageDataStatsAverageAll = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsAverageAll == null) {
        break missingId;
      }

      id = R.id.image_data_stats_distance_all;
      ImageView imageDataStatsDistanceAll = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsDistanceAll == null) {
        break missingId;
      }

      id = R.id.image_data_stats_duration_all;
      ImageView imageDataStatsDurationAll = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsDurationAll == null) {
        break missingId;
      }

      id = R.id.image_data_stats_top_speed;
      ImageView imageDataStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageDataStatsTopSpeed == null) {
        break missingId;
      }

      id = R.id.image_view_column_speed_all_accent;
      ImageView imageViewColumnSpeedAllAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColumnSpeedAllAccent == null) {
        break missingId;
      }

      // Text lookups alternate value then unit; for example, a layout lacking only
      // text_stats_duration_unit passes eighteen lookups and fails at the nineteenth, naming that
      // id.
      id = R.id.text_stats_average_speed;
      TextView textStatsAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_stats_average_speed_unit;
      TextView textStatsAverageSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsAverageSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_distance;
      TextView textStatsDistance = ViewBindings.findChildViewById(rootView, id);
      if (textStatsDistance == null) {
        break missingId;
      }

      id = R.id.text_stats_distance_unit;
      TextView textStatsDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsDistanceUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_duration;
      TextView textStatsDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStatsDuration == null) {
        break missingId;
      }

      id = R.id.text_stats_duration_unit;
      TextView textStatsDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsDurationUnit == null) {
        break missingId;
      }

      id = R.id.text_stats_top_speed;
      TextView textStatsTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textStatsTopSpeed == null) {
        break missingId;
      }

      // Last of twenty-one lookups; reaching the return below means every required view was found.
      id = R.id.text_stats_top_speed_unit;
      TextView textStatsTopSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStatsTopSpeedUnit == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so their order must match the constructor
      // exactly; swapping two FrameLayouts or TextViews would still compile but bind fields to the
      // wrong views. The cast accepts only a LinearLayout root.
      return new IncludeStatsLeftBinding((LinearLayout) rootView, contentDataStatsAverageAll,
          contentDataStatsDistanceAll, contentDataStatsDurationAll, contentDataStatsTopSpeed,
          frameStatsAverageSpeed, frameStatsDistance, frameStatsDuration, frameStatsTopSpeed,
          imageDataStatsAverageAll, imageDataStatsDistanceAll, imageDataStatsDurationAll,
          imageDataStatsTopSpeed, imageViewColumnSpeedAllAccent, textStatsAverageSpeed,
          textStatsAverageSpeedUnit, textStatsDistance, textStatsDistanceUnit, textStatsDuration,
          textStatsDurationUnit, textStatsTopSpeed, textStatsTopSpeedUnit);
    }
    // Reached only through a break; getResourceName expands the failing numeric id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so callers see which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
