/*
 * Binds include_dialog_fixture_weather, a layout with a LinearLayout root and one required child
 * row, optionWeatherInfo. inflate creates the views and ends in bind, which checks the child and
 * returns the holder or throws a NullPointerException with the missing id's name.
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

public final class IncludeDialogFixtureWeatherBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionWeatherInfo;

  private IncludeDialogFixtureWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionWeatherInfo) {
    this.rootView = rootView;
    this.optionWeatherInfo = optionWeatherInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and with attachToParent true a null parent throws
    // there.
    View root = inflater.inflate(R.layout.include_dialog_fixture_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionWeatherInfo = ViewBindings.findChildViewById(rootView, R.id.option_weather_info);
      if (optionWeatherInfo == null) {
        id = R.id.option_weather_info;
        break missingId;
      }
      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new IncludeDialogFixtureWeatherBinding((LinearLayout) rootView, optionWeatherInfo);
    }
    // Only option_weather_info can reach here, so the message always ends in
    // id/option_weather_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
