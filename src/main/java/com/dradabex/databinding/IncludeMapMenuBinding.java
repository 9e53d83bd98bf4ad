/*
 * Binds the include_map_menu layout, whose root is a CardView, to typed fields for its buttons,
 * containers, divider, image and text views. inflate creates the view tree and passes its root to
 * bind; bind can also be called alone on an existing tree. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. The first absent id stops
 * the search, and its resource name goes into a NullPointerException, so callers never get a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

public final class IncludeMapMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CardView so callers can add it
   * to a hierarchy or set it as content.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, because bind refuses to
   * construct a binding while any child is missing.
   */
  @NonNull
  public final MaterialButton buttonRouteCancel;

  @NonNull
  public final AutoExecuteButton buttonRouteStart;

  @NonNull
  public final MaterialButton buttonRouteStartedCancel;

  @NonNull
  public final MaterialButton buttonRouteStartedShow;

  @NonNull
  public final MaterialButton buttonRouteSteps;

  @NonNull
  public final ConstraintLayout containerStats;

  /**
   * Typed as a plain View, so whatever view carries this id is accepted without a narrower type
   * check.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final FrameLayout frameRouteSummary;

  @NonNull
  public final FrameLayout frameSpeedLimit;

  @NonNull
  public final ImageView imageViewRouteLoop;

  @NonNull
  public final LinearLayout linearRouteMenuHeader;

  @NonNull
  public final LinearLayout linearRouteMenuStart;

  @NonNull
  public final ConstraintLayout linearRouteMenuStarted;

  @NonNull
  public final TextView textRouteDistance;

  @NonNull
  public final TextView textRouteDuration;

  @NonNull
  public final TextView textRouteEstDistance;

  @NonNull
  public final TextView textRouteEstDuration;

  @NonNull
  public final TextView textRouteSummary;

  @NonNull
  public final TextView textSpeedLimit;

  @NonNull
  public final TextView textSpeedUnit;

  @NonNull
  public final TextView textSpeedValue;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked.
   */
  private IncludeMapMenuBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonRouteCancel, @NonNull AutoExecuteButton buttonRouteStart,
      @NonNull MaterialButton buttonRouteStartedCancel,
      @NonNull MaterialButton buttonRouteStartedShow, @NonNull MaterialButton buttonRouteSteps,
      @NonNull ConstraintLayout containerStats, @NonNull View dividerVertical,
      @NonNull FrameLayout frameRouteSummary, @NonNull FrameLayout frameSpeedLimit,
      @NonNull ImageView imageViewRouteLoop, @NonNull LinearLayout linearRouteMenuHeader,
      @NonNull LinearLayout linearRouteMenuStart,
      @NonNull ConstraintLayout linearRouteMenuStarted, @NonNull TextView textRouteDistance,
      @NonNull TextView textRouteDuration, @NonNull TextView textRouteEstDistance,
      @NonNull TextView textRouteEstDuration, @NonNull TextView textRouteSummary,
      @NonNull TextView textSpeedLimit, @NonNull TextView textSpeedUnit,
      @NonNull TextView textSpeedValue) {
    this.rootView = rootView;
    this.buttonRouteCancel = buttonRouteCancel;
    this.buttonRouteStart = buttonRouteStart;
    this.buttonRouteStartedCancel = buttonRouteStartedCancel;
    this.buttonRouteStartedShow = buttonRouteStartedShow;
    this.buttonRouteSteps = buttonRouteSteps;
    this.containerStats = containerStats;
    this.dividerVertical = dividerVertical;
    this.frameRouteSummary = frameRouteSummary;
    this.frameSpeedLimit = frameSpeedLimit;
    this.imageViewRouteLoop = imageViewRouteLoop;
    this.linearRouteMenuHeader = linearRouteMenuHeader;
    this.linearRouteMenuStart = linearRouteMenuStart;
    this.linearRouteMenuStarted = linearRouteMenuStarted;
    this.textRouteDistance = textRouteDistance;
    this.textRouteDuration = textRouteDuration;
    this.textRouteEstDistance = textRouteEstDistance;
    this.textRouteEstDuration = textRouteEstDuration;
    this.textRouteSummary = textRouteSummary;
    this.textSpeedLimit = textSpeedLimit;
    this.textSpeedUnit = textSpeedUnit;
    this.textSpeedValue = textSpeedValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the root gets layout params from parent but is not added to it; the next
    // lines attach it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_map_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapMenuBinding bind(@NonNull View rootView) {
    // The labeled block works as a single exit for failure: every lookup stores its id first, so
    // after a break the id still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this listed order, so when several views are absent the error reports the
      // first one in this sequence, not all of them.
      id = R.id.button_route_cancel;
      MaterialButton buttonRouteCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteCancel == null) {
        break missingId;
      }

      id = R.id.button_route_start;
      // findChildViewById returns a generic type, so the assignment casts to AutoExecuteButton; a
      // view of another type under this id throws ClassCastException here rather than the
      // missing-view error.
      AutoExecuteButton buttonRouteStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteStart == null) {
        break missingId;
      }

      id = R.id.button_route_started_cancel;
      MaterialButton buttonRouteStartedCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteStartedCancel == null) {
        break missingId;
      }

      id = R.id.button_route_started_show;
      MaterialButton buttonRouteStartedShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteStartedShow == null) {
        break missingId;
      }

      id = R.id.button_route_steps;
      MaterialButton buttonRouteSteps = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteSteps == null) {
        break missingId;
      }

      id = R.id.container_stats;
      ConstraintLayout containerStats = ViewBindings.findChildViewById(rootView, id);
      if (containerStats == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.frame_route_summary;
      FrameLayout frameRouteSummary = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteSummary == null) {
        break missingId;
      }

      id = R.id.frame_speed_limit;
      FrameLayout frameSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (frameSpeedLimit == null) {
        break missingId;
      }

      id = R.id.image_view_route_loop;
      ImageView imageViewRouteLoop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRouteLoop == null) {
        break missingId;
      }

      id = R.id.linear_route_menu_header;
      LinearLayout linearRouteMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteMenuHeader == null) {
        break missingId;
      }

      id = R.id.linear_route_menu_start;
      LinearLayout linearRouteMenuStart = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteMenuStart == null) {
        break missingId;
      }

      id = R.id.linear_route_menu_started;
      // The lookup must yield a ConstraintLayout for the cast in this assignment to pass, just as
      // the other lookups must match their declared types.
      ConstraintLayout linearRouteMenuStarted = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteMenuStarted == null) {
        break missingId;
      }

      id = R.id.text_route_distance;
      TextView textRouteDistance = ViewBindings.findChildViewById(rootView, id);
      if (textRouteDistance == null) {
        break missingId;
      }

      id = R.id.text_route_duration;
      TextView textRouteDuration = ViewBindings.findChildViewById(rootView, id);
      if (textRouteDuration == null) {
        break missingId;
      }

      id = R.id.text_route_est_distance;
      TextView textRouteEstDistance = ViewBindings.findChildViewById(rootView, id);
      if (textRouteEstDistance == null) {
        break missingId;
      }

      id = R.id.text_route_est_duration;
      TextView textRouteEstDuration = ViewBindings.findChildViewById(rootView, id);
      if (textRouteEstDuration == null) {
        break missingId;
      }

      id = R.id.text_route_summary;
      TextView textRouteSummary = ViewBindings.findChildViewById(rootView, id);
      if (textRouteSummary == null) {
        break missingId;
      }

      id = R.id.text_speed_limit;
      TextView textSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedLimit == null) {
        break missingId;
      }

      id = R.id.text_speed_unit;
      TextView textSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_speed_value;
      TextView textSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedValue == null) {
        break missingId;
      }

      // The root is cast to CardView only after all children are found, so a tree with every child
      // but a different root type fails here with ClassCastException.
      return new IncludeMapMenuBinding((CardView) rootView, buttonRouteCancel, buttonRouteStart,
          buttonRouteStartedCancel, buttonRouteStartedShow, buttonRouteSteps, containerStats,
          dividerVertical, frameRouteSummary, frameSpeedLimit, imageViewRouteLoop,
          linearRouteMenuHeader, linearRouteMenuStart, linearRouteMenuStarted, textRouteDistance,
          textRouteDuration, textRouteEstDistance, textRouteEstDuration, textRouteSummary,
          textSpeedLimit, textSpeedUnit, textSpeedValue);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so a missing
    // text_speed_value yields a message ending in package:id/text_speed_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
