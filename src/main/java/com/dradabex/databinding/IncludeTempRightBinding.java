/*
 * Binds the views of the include_temp_right layout to typed, final fields, in the same way as the
 * left-hand binding. Callers either inflate R.layout.include_temp_right through inflate, which can
 * also attach it to a parent, or call bind on an existing tree. bind resolves twenty-two child ids
 * in a fixed order: five contentData, five frame, five image and seven text views. It constructs
 * the object only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id that was not found, and no binding object exists for that tree.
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
 * Instances come only from bind, through the private constructor, so a caller never holds an
 * object with unresolved views.
 */
public final class IncludeTempRightBinding implements ViewBinding {
  /**
   * The tree's top view. It is set by casting the view given to bind, which fails with a
   * ClassCastException if the layout's root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The contentData FrameLayouts are resolved first in bind, in the order humidity, sunrise,
   * sunset, wind from, wind speed. The frame, image and text groups repeat that order.
   */
  @NonNull
  public final FrameLayout contentDataWeatherHumidity;

  @NonNull
  public final FrameLayout contentDataWeatherSunrise;

  @NonNull
  public final FrameLayout contentDataWeatherSunset;

  @NonNull
  public final FrameLayout contentDataWeatherWindFrom;

  @NonNull
  public final FrameLayout contentDataWeatherWindSpeed;

  /**
   * The frame fields are final. Reassigning the views means binding again and getting a new
   * instance.
   */
  @NonNull
  public final FrameLayout frameWeatherHumidity;

  @NonNull
  public final FrameLayout frameWeatherSunrise;

  @NonNull
  public final FrameLayout frameWeatherSunset;

  @NonNull
  public final FrameLayout frameWeatherWindFrom;

  @NonNull
  public final FrameLayout frameWeatherWindSpeed;

  /**
   * Each ImageView field receives whatever view bind found under its id, cast to ImageView, so a
   * view of another class under that id fails with a ClassCastException during bind.
   */
  @NonNull
  public final ImageView imageDataWeatherHumidity;

  @NonNull
  public final ImageView imageDataWeatherSunrise;

  @NonNull
  public final ImageView imageDataWeatherSunset;

  @NonNull
  public final ImageView imageDataWeatherWindFrom;

  @NonNull
  public final ImageView imageDataWeatherWindSpeed;

  /**
   * Seven TextViews, one more pair than the other groups: sunrise and sunset each have a separate
   * Format view beside the value view.
   */
  @NonNull
  public final TextView textWeatherHumidity;

  @NonNull
  public final TextView textWeatherSunrise;

  @NonNull
  public final TextView textWeatherSunriseFormat;

  @NonNull
  public final TextView textWeatherSunset;

  @NonNull
  public final TextView textWeatherSunsetFormat;

  @NonNull
  public final TextView textWeatherWindFrom;

  @NonNull
  public final TextView textWeatherWindSpeed;

  /**
   * Copies the twenty-two views and the root into the fields without checking them. bind
   * guarantees they are present before calling it.
   */
  private IncludeTempRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataWeatherHumidity,
      @NonNull FrameLayout contentDataWeatherSunrise,
      @NonNull FrameLayout contentDataWeatherSunset,
      @NonNull FrameLayout contentDataWeatherWindFrom,
      @NonNull FrameLayout contentDataWeatherWindSpeed, @NonNull FrameLayout frameWeatherHumidity,
      @NonNull FrameLayout frameWeatherSunrise, @NonNull FrameLayout frameWeatherSunset,
      @NonNull FrameLayout frameWeatherWindFrom, @NonNull FrameLayout frameWeatherWindSpeed,
      @NonNull ImageView imageDataWeatherHumidity, @NonNull ImageView imageDataWeatherSunrise,
      @NonNull ImageView imageDataWeatherSunset, @NonNull ImageView imageDataWeatherWindFrom,
      @NonNull ImageView imageDataWeatherWindSpeed, @NonNull TextView textWeatherHumidity,
      @NonNull TextView textWeatherSunrise, @NonNull TextView textWeatherSunriseFormat,
      @NonNull TextView textWeatherSunset, @NonNull TextView textWeatherSunsetFormat,
      @NonNull TextView textWeatherWindFrom, @NonNull TextView textWeatherWindSpeed) {
    this.rootView = rootView;
    this.contentDataWeatherHumidity = contentDataWeatherHumidity;
    this.contentDataWeatherSunrise = contentDataWeatherSunrise;
    this.contentDataWeatherSunset = contentDataWeatherSunset;
    this.contentDataWeatherWindFrom = contentDataWeatherWindFrom;
    this.contentDataWeatherWindSpeed = contentDataWeatherWindSpeed;
    this.frameWeatherHumidity = frameWeatherHumidity;
    this.frameWeatherSunrise = frameWeatherSunrise;
    this.frameWeatherSunset = frameWeatherSunset;
    this.frameWeatherWindFrom = frameWeatherWindFrom;
    this.frameWeatherWindSpeed = frameWeatherWindSpeed;
    this.imageDataWeatherHumidity = imageDataWeatherHumidity;
    this.imageDataWeatherSunrise = imageDataWeatherSunrise;
    this.imageDataWeatherSunset = imageDataWeatherSunset;
    this.imageDataWeatherWindFrom = imageDataWeatherWindFrom;
    this.imageDataWeatherWindSpeed = imageDataWeatherWindSpeed;
    this.textWeatherHumidity = textWeatherHumidity;
    this.textWeatherSunrise = textWeatherSunrise;
    this.textWeatherSunriseFormat = textWeatherSunriseFormat;
    this.textWeatherSunset = textWeatherSunset;
    this.textWeatherSunsetFormat = textWeatherSunsetFormat;
    this.textWeatherWindFrom = textWeatherWindFrom;
    this.textWeatherWindSpeed = textWeatherWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTempRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTempRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true, so inflate returns the
    // layout's root rather than the parent. The parent is still used to generate the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.include_temp_right, parent, false);
    // addView runs before bind. If a required view is missing, the tree is already in the parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated tree checks all twenty-two ids against this layout.
    return bind(root);
  }

  @NonNull
  public static IncludeTempRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id first and then searches. A null result breaks out of the block with id
    // still naming the view just looked up. For example, if the humidity and sunrise views are
    // found but content_data_weather_sunset is not, id is R.id.content_data_weather_sunset and the
    // message names that resource.
    missingId: {
      id = R.id.content_data_weather_humidity;
      // The search looks inside rootView's hierarchy. Because the steps run in a fixed order, only
      // the first missing view is reported, even if several are absent.
      FrameLayout contentDataWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.content_data_weather_sunrise;
      FrameLayout contentDataWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.content_data_weather_sunset;
      FrameLayout contentDataWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherSunset == null) {
        break missingId;
      }

      id = R.id.content_data_weather_wind_from;
      FrameLayout contentDataWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.content_data_weather_wind_speed;
      FrameLayout contentDataWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherWindSpeed == null) {
        break missingId;
      }

      id = R.id.frame_weather_humidity;
      FrameLayout frameWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.frame_weather_sunrise;
      FrameLayout frameWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.frame_weather_sunset;
      FrameLayout frameWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherSunset == null) {
        break missingId;
      }

      id = R.id.frame_weather_wind_from;
      FrameLayout frameWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.frame_weather_wind_speed;
      FrameLayout frameWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherWindSpeed == null) {
        break missingId;
      }

      id = R.id.image_data_weather_humidity;
      ImageView imageDataWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.image_data_weather_sunrise;
      ImageView imageDataWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.image_data_weather_sunset;
      ImageView imageDataWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherSunset == null) {
        break missingId;
      }

      id = R.id.image_data_weather_wind_from;
      ImageView imageDataWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.image_data_weather_wind_speed;
      ImageView imageDataWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherWindSpeed == null) {
        break missingId;
      }

      id = R.id.text_weather_humidity;
      TextView textWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.text_weather_sunrise;
      TextView textWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.text_weather_sunrise_format;
      TextView textWeatherSunriseFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunriseFormat == null) {
        break missingId;
      }

      id = R.id.text_weather_sunset;
      TextView textWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunset == null) {
        break missingId;
      }

      id = R.id.text_weather_sunset_format;
      TextView textWeatherSunsetFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunsetFormat == null) {
        break missingId;
      }

      id = R.id.text_weather_wind_from;
      TextView textWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.text_weather_wind_speed;
      TextView textWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherWindSpeed == null) {
        break missingId;
      }

      // Reached only when none of the twenty-two lookups broke out of the block. At this point
      // every local is non-null.
      return new IncludeTempRightBinding((LinearLayout) rootView, contentDataWeatherHumidity,
          contentDataWeatherSunrise, contentDataWeatherSunset, contentDataWeatherWindFrom,
          contentDataWeatherWindSpeed, frameWeatherHumidity, frameWeatherSunrise,
          frameWeatherSunset, frameWeatherWindFrom, frameWeatherWindSpeed, imageDataWeatherHumidity,
          imageDataWeatherSunrise, imageDataWeatherSunset, imageDataWeatherWindFrom,
          imageDataWeatherWindSpeed, textWeatherHumidity, textWeatherSunrise,
          textWeatherSunriseFormat, textWeatherSunset, textWeatherSunsetFormat, textWeatherWindFrom,
          textWeatherWindSpeed);
    }
    // The numeric id is turned into the resource's name so the message is readable. An id without
    // a name makes getResourceName throw Resources.NotFoundException instead of reaching the throw
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends bind for an incomplete layout, and the message ends with the
    // missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
