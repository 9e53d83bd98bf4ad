/*
 * Holds typed references to the views of the weather service settings menu. inflate builds
 * R.layout.menu_service_weather and passes the root to bind. bind resolves five required children
 * by id, in a fixed order, and throws on the first one missing. The ScrollView root is shared by
 * getRoot and scrollSettingWeather. Callers use the returned fields directly.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuServiceWeatherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbSettingWeatherBar;

  @NonNull
  public final LinearLayout linearSettingWeather;

  @NonNull
  public final LinearLayout linearSettingWeatherBar;

  @NonNull
  public final LinearLayout linearSettingWeatherProvider;

  @NonNull
  public final ScrollView scrollSettingWeather;

  @NonNull
  public final Spinner spinnerSettingWeatherProvider;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private MenuServiceWeatherBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbSettingWeatherBar, @NonNull LinearLayout linearSettingWeather,
      @NonNull LinearLayout linearSettingWeatherBar,
      @NonNull LinearLayout linearSettingWeatherProvider,
      @NonNull ScrollView scrollSettingWeather,
      @NonNull Spinner spinnerSettingWeatherProvider) {
    this.rootView = rootView;
    this.cbSettingWeatherBar = cbSettingWeatherBar;
    this.linearSettingWeather = linearSettingWeather;
    this.linearSettingWeatherBar = linearSettingWeatherBar;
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
  public static MenuServiceWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuServiceWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_service_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuServiceWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break from this block bypasses the return and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.cb_setting_weather_bar;
      SwitchCompat cbSettingWeatherBar = ViewBindings.findChildViewById(rootView, id);
      if (cbSettingWeatherBar == null) {
        break missingId;
      }

      id = R.id.linear_setting_weather;
      LinearLayout linearSettingWeather = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWeather == null) {
        break missingId;
      }

      id = R.id.linear_setting_weather_bar;
      LinearLayout linearSettingWeatherBar = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWeatherBar == null) {
        break missingId;
      }

      id = R.id.linear_setting_weather_provider;
      LinearLayout linearSettingWeatherProvider = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWeatherProvider == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because the child search does not match the root
      // itself; this cast does not change id.
      ScrollView scrollSettingWeather = (ScrollView) rootView;

      // The spinner is searched for last, after the cast, so its id is reported only when every
      // earlier view was found.
      id = R.id.spinner_setting_weather_provider;
      Spinner spinnerSettingWeatherProvider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettingWeatherProvider == null) {
        break missingId;
      }

      return new MenuServiceWeatherBinding((ScrollView) rootView, cbSettingWeatherBar,
          linearSettingWeather, linearSettingWeatherBar, linearSettingWeatherProvider,
          scrollSettingWeather, spinnerSettingWeatherProvider);
    }
    // Converts the failing id into a resource name so the NullPointerException message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
