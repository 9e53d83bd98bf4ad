/*
 * Binds the views of R.layout.fixture_speedometer: a CardView holding three ConstraintLayouts,
 * four LinearLayouts and twelve TextViews. Callers inflate the layout or pass an existing root to
 * bind. bind looks up nineteen ids one after another and constructs the binding only when every
 * one is found. A single missing id aborts the whole bind with a NullPointerException, so no
 * partly filled instance can exist.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureSpeedometerBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; callers reach it through getRoot, which narrows the
   * ViewBinding return type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three ConstraintLayout fields are looked up first in bind, so a missing one is reported
   * before any LinearLayout or TextView is searched.
   */
  @NonNull
  public final ConstraintLayout constraintSpeedometerDistance;

  @NonNull
  public final ConstraintLayout constraintSpeedometerSpeed;

  @NonNull
  public final ConstraintLayout constraintSpeedometerTime;

  /**
   * The four LinearLayouts, linearFixtureSpeedometer among them, are checked after the
   * ConstraintLayouts and before every TextView.
   */
  @NonNull
  public final LinearLayout linearCompactDistance;

  @NonNull
  public final LinearLayout linearCompactDuration;

  @NonNull
  public final LinearLayout linearCompactSpeed;

  @NonNull
  public final LinearLayout linearFixtureSpeedometer;

  /**
   * The twelve TextView fields are filled from the last twelve lookups in bind, in the same order
   * as they are declared here.
   */
  @NonNull
  public final TextView textCompactDistanceMetric;

  @NonNull
  public final TextView textCompactDistanceValue;

  @NonNull
  public final TextView textCompactDurationMetric;

  @NonNull
  public final TextView textCompactDurationValue;

  @NonNull
  public final TextView textCompactSpeedMetric;

  @NonNull
  public final TextView textCompactSpeedValue;

  @NonNull
  public final TextView textDistanceCount;

  @NonNull
  public final TextView textDistanceMetric;

  @NonNull
  public final TextView textDurationMetric;

  @NonNull
  public final TextView textSpeedometerCount;

  @NonNull
  public final TextView textSpeedometerMetric;

  @NonNull
  public final TextView textTimeCount;

  /**
   * Twenty arguments, nineteen of them child views; only bind calls this, after every lookup has
   * returned non-null.
   */
  private FixtureSpeedometerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintSpeedometerDistance,
      @NonNull ConstraintLayout constraintSpeedometerSpeed,
      @NonNull ConstraintLayout constraintSpeedometerTime, @NonNull LinearLayout linearCompactDistance,
      @NonNull LinearLayout linearCompactDuration, @NonNull LinearLayout linearCompactSpeed,
      @NonNull LinearLayout linearFixtureSpeedometer, @NonNull TextView textCompactDistanceMetric,
      @NonNull TextView textCompactDistanceValue, @NonNull TextView textCompactDurationMetric,
      @NonNull TextView textCompactDurationValue, @NonNull TextView textCompactSpeedMetric,
      @NonNull TextView textCompactSpeedValue, @NonNull TextView textDistanceCount,
      @NonNull TextView textDistanceMetric, @NonNull TextView textDurationMetric,
      @NonNull TextView textSpeedometerCount, @NonNull TextView textSpeedometerMetric,
      @NonNull TextView textTimeCount) {
    // Fields are final and set once, so the binding always points at the views found by the bind
    // call that created it.
    this.rootView = rootView;
    this.constraintSpeedometerDistance = constraintSpeedometerDistance;
    this.constraintSpeedometerSpeed = constraintSpeedometerSpeed;
    this.constraintSpeedometerTime = constraintSpeedometerTime;
    this.linearCompactDistance = linearCompactDistance;
    this.linearCompactDuration = linearCompactDuration;
    this.linearCompactSpeed = linearCompactSpeed;
    this.linearFixtureSpeedometer = linearFixtureSpeedometer;
    this.textCompactDistanceMetric = textCompactDistanceMetric;
    this.textCompactDistanceValue = textCompactDistanceValue;
    this.textCompactDurationMetric = textCompactDurationMetric;
    this.textCompactDurationValue = textCompactDurationValue;
    this.textCompactSpeedMetric = textCompactSpeedMetric;
    this.textCompactSpeedValue = textCompactSpeedValue;
    this.textDistanceCount = textDistanceCount;
    this.textDistanceMetric = textDistanceMetric;
    this.textDurationMetric = textDurationMetric;
    this.textSpeedometerCount = textSpeedometerCount;
    this.textSpeedometerMetric = textSpeedometerMetric;
    this.textTimeCount = textTimeCount;
  }

  /**
   * Always returns the CardView passed to bind, never a child view; callers add this to a
   * hierarchy when the binding was inflated unattached.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached tree: no parent and no attaching.
   */
  @NonNull
  public static FixtureSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater builds layout parameters for the root from parent but
    // still returns the root itself. addView then attaches only on request, and attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.fixture_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureSpeedometerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before every lookup so that, on any break, it holds exactly the id that
      // failed. For example, if the seven layouts resolve but text_compact_distance_metric is
      // absent, the eighth check breaks with that id and the remaining eleven lookups are skipped.
      id = R.id.constraint_speedometer_distance;
      ConstraintLayout constraintSpeedometerDistance = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpeedometerDistance == null) {
        break missingId;
      }

      id = R.id.constraint_speedometer_speed;
      ConstraintLayout constraintSpeedometerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpeedometerSpeed == null) {
        break missingId;
      }

      id = R.id.constraint_speedometer_time;
      ConstraintLayout constraintSpeedometerTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpeedometerTime == null) {
        break missingId;
      }

      // The LinearLayout lookups begin here; a missing linear_compact_distance means only the
      // three ConstraintLayouts had been found.
      id = R.id.linear_compact_distance;
      LinearLayout linearCompactDistance = ViewBindings.findChildViewById(rootView, id);
      if (linearCompactDistance == null) {
        break missingId;
      }

      id = R.id.linear_compact_duration;
      LinearLayout linearCompactDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearCompactDuration == null) {
        break missingId;
      }

      id = R.id.linear_compact_speed;
      LinearLayout linearCompactSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearCompactSpeed == null) {
        break missingId;
      }

      id = R.id.linear_fixture_speedometer;
      LinearLayout linearFixtureSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureSpeedometer == null) {
        break missingId;
      }

      id = R.id.text_compact_distance_metric;
      TextView textCompactDistanceMetric = ViewBindings.findChildViewById(rootView, id);
      if (textCompactDistanceMetric == null) {
        break missingId;
      }

      id = R.id.text_compact_distance_value;
      TextView textCompactDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompactDistanceValue == null) {
        break missingId;
      }

      id = R.id.text_compact_duration_metric;
      TextView textCompactDurationMetric = ViewBindings.findChildViewById(rootView, id);
      if (textCompactDurationMetric == null) {
        break missingId;
      }

      id = R.id.text_compact_duration_value;
      TextView textCompactDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompactDurationValue == null) {
        break missingId;
      }

      id = R.id.text_compact_speed_metric;
      TextView textCompactSpeedMetric = ViewBindings.findChildViewById(rootView, id);
      if (textCompactSpeedMetric == null) {
        break missingId;
      }

      id = R.id.text_compact_speed_value;
      TextView textCompactSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompactSpeedValue == null) {
        break missingId;
      }

      // If text_distance_count is missing, twelve lookups have already succeeded, and their
      // results are discarded along with the block's local variables.
      id = R.id.text_distance_count;
      TextView textDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceCount == null) {
        break missingId;
      }

      id = R.id.text_distance_metric;
      TextView textDistanceMetric = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceMetric == null) {
        break missingId;
      }

      id = R.id.text_duration_metric;
      TextView textDurationMetric = ViewBindings.findChildViewById(rootView, id);
      if (textDurationMetric == null) {
        break missingId;
      }

      id = R.id.text_speedometer_count;
      TextView textSpeedometerCount = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedometerCount == null) {
        break missingId;
      }

      id = R.id.text_speedometer_metric;
      TextView textSpeedometerMetric = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedometerMetric == null) {
        break missingId;
      }

      // Last of the nineteen checks; only after it succeeds does control reach the return.
      id = R.id.text_time_count;
      TextView textTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCount == null) {
        break missingId;
      }

      // The cast to CardView is deferred to this point. A root of another type that contains all
      // nineteen ids fails here with ClassCastException, while one missing an id fails earlier
      // with the NullPointerException.
      return new FixtureSpeedometerBinding((CardView) rootView, constraintSpeedometerDistance,
          constraintSpeedometerSpeed, constraintSpeedometerTime, linearCompactDistance,
          linearCompactDuration, linearCompactSpeed, linearFixtureSpeedometer,
          textCompactDistanceMetric, textCompactDistanceValue, textCompactDurationMetric,
          textCompactDurationValue, textCompactSpeedMetric, textCompactSpeedValue,
          textDistanceCount, textDistanceMetric, textDurationMetric, textSpeedometerCount,
          textSpeedometerMetric, textTimeCount);
    }
    // Reached only by a break from the block; getResourceName converts the saved int back to its
    // package:id/name form, so the message shows which of the nineteen ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
