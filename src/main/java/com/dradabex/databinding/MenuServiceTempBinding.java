/*
 * Wraps the menu_service_temp layout, whose root must be a ScrollView, and exposes two
 * LinearLayouts and a Spinner found beneath it. The inflate overloads parse the layout and hand
 * the root to bind. bind checks each required ID in turn and throws on the first one missing;
 * otherwise it builds the object through the private constructor.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuServiceTempBinding implements ViewBinding {
  /**
   * Same object as scrollSettingWeather; kept so getRoot can return it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingWeather;

  @NonNull
  public final LinearLayout linearSettingWeatherProvider;

  @NonNull
  public final ScrollView scrollSettingWeather;

  @NonNull
  public final Spinner spinnerSettingWeatherProvider;

  private MenuServiceTempBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingWeather,
      @NonNull LinearLayout linearSettingWeatherProvider,
      @NonNull ScrollView scrollSettingWeather, @NonNull Spinner spinnerSettingWeatherProvider) {
    this.rootView = rootView;
    this.linearSettingWeather = linearSettingWeather;
    this.linearSettingWeatherProvider = linearSettingWeatherProvider;
    this.scrollSettingWeather = scrollSettingWeather;
    this.spinnerSettingWeatherProvider = spinnerSettingWeatherProvider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuServiceTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuServiceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the add below is the sole attach step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_service_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuServiceTempBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If
    // linear_setting_weather is found but linear_setting_weather_provider is not, the message
    // names the provider ID and the spinner is never searched.
    missingId: {
      id = R.id.linear_setting_weather;
      LinearLayout linearSettingWeather = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWeather == null) {
        break missingId;
      }

      id = R.id.linear_setting_weather_provider;
      LinearLayout linearSettingWeatherProvider = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWeatherProvider == null) {
        break missingId;
      }

      // The root itself fills this field; a non-ScrollView root throws ClassCastException here.
      ScrollView scrollSettingWeather = (ScrollView) rootView;

      id = R.id.spinner_setting_weather_provider;
      Spinner spinnerSettingWeatherProvider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettingWeatherProvider == null) {
        break missingId;
      }

      return new MenuServiceTempBinding((ScrollView) rootView, linearSettingWeather,
          linearSettingWeatherProvider, scrollSettingWeather, spinnerSettingWeatherProvider);
    }
    // Only reached through a break; the numeric ID is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
