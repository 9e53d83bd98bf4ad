/*
 * Binds the include_dialog_fixture_speedometer layout to its three required LinearLayout rows
 * optionResetAll, optionResetDistance and optionResetTime. inflate creates the views and passes
 * the root to bind; bind resolves the rows in that order and either builds the holder through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureSpeedometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionResetAll;

  @NonNull
  public final LinearLayout optionResetDistance;

  @NonNull
  public final LinearLayout optionResetTime;

  private IncludeDialogFixtureSpeedometerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionResetAll, @NonNull LinearLayout optionResetDistance,
      @NonNull LinearLayout optionResetTime) {
    this.rootView = rootView;
    this.optionResetAll = optionResetAll;
    this.optionResetDistance = optionResetDistance;
    this.optionResetTime = optionResetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is the addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_fixture_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureSpeedometerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups are ordered: with optionResetAll present and both others absent, the error names
      // option_reset_distance and option_reset_time is never checked.
      LinearLayout optionResetAll = ViewBindings.findChildViewById(rootView, R.id.option_reset_all);
      if (optionResetAll == null) {
        id = R.id.option_reset_all;
        break missingId;
      }
      LinearLayout optionResetDistance = ViewBindings.findChildViewById(rootView, R.id.option_reset_distance);
      if (optionResetDistance == null) {
        id = R.id.option_reset_distance;
        break missingId;
      }
      LinearLayout optionResetTime = ViewBindings.findChildViewById(rootView, R.id.option_reset_time);
      if (optionResetTime == null) {
        id = R.id.option_reset_time;
        break missingId;
      }
      // All three rows were found non-null by now; the cast of rootView to LinearLayout is the one
      // check left.
      return new IncludeDialogFixtureSpeedometerBinding((LinearLayout) rootView, optionResetAll,
          optionResetDistance, optionResetTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
