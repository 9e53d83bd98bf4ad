/*
 * Wraps the views of the `R.layout.include_temp_row` layout so callers get typed references
 * instead of calling `findViewById` themselves. Both `inflate` overloads inflate that layout and
 * hand its root to `bind`. `bind` looks up all 43 required child views by id, one after another in
 * a fixed order. If any lookup returns null, it throws a `NullPointerException` naming that id.
 * Otherwise it casts the root to `LinearLayout` and passes every view to the private constructor,
 * which only stores them in final fields, so a binding's references never change after creation.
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
 * A binding is immutable once built, and it can be created only through `inflate` or `bind`,
 * because the constructor is private. The fields are public final, so callers read views directly,
 * for example `binding.textWeatherTempRow`.
 */
public final class IncludeTempRowBinding implements ViewBinding {
  /**
   * Holds the root handed to `bind`, already cast to `LinearLayout`. `getRoot` returns it. A root
   * that is not a `LinearLayout` fails in `bind` with a `ClassCastException`, so no instance ever
   * holds a wrong type here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the eight `frame_data_weather_*` containers followed by the nine `frame_weather_*_row`
   * containers. Each is non-null because `bind` refuses to build a binding when any of them is
   * missing.
   */
  @NonNull
  public final FrameLayout frameDataWeatherHumidity;

  @NonNull
  public final FrameLayout frameDataWeatherMax;

  @NonNull
  public final FrameLayout frameDataWeatherMin;

  @NonNull
  public final FrameLayout frameDataWeatherSunrise;

  @NonNull
  public final FrameLayout frameDataWeatherSunset;

  @NonNull
  public final FrameLayout frameDataWeatherUpdated;

  @NonNull
  public final FrameLayout frameDataWeatherWindFrom;

  @NonNull
  public final FrameLayout frameDataWeatherWindSpeed;

  @NonNull
  public final FrameLayout frameWeatherHumidityRow;

  @NonNull
  public final FrameLayout frameWeatherMaxRow;

  @NonNull
  public final FrameLayout frameWeatherMinRow;

  @NonNull
  public final FrameLayout frameWeatherSunriseRow;

  @NonNull
  public final FrameLayout frameWeatherSunsetRow;

  @NonNull
  public final FrameLayout frameWeatherTempRow;

  @NonNull
  public final FrameLayout frameWeatherUpdatedRow;

  @NonNull
  public final FrameLayout frameWeatherWindFromRow;

  @NonNull
  public final FrameLayout frameWeatherWindSpeedRow;

  /**
   * Holds the ten image views: the eight `icon_data_weather_*` icons, the accent image and the row
   * icon image. Each was resolved by id and null-checked in `bind` before construction.
   */
  @NonNull
  public final ImageView iconDataWeatherHumidity;

  @NonNull
  public final ImageView iconDataWeatherMax;

  @NonNull
  public final ImageView iconDataWeatherMin;

  @NonNull
  public final ImageView iconDataWeatherSunrise;

  @NonNull
  public final ImageView iconDataWeatherSunset;

  @NonNull
  public final ImageView iconDataWeatherUpdated;

  @NonNull
  public final ImageView iconDataWeatherWindFrom;

  @NonNull
  public final ImageView iconDataWeatherWindSpeed;

  @NonNull
  public final ImageView imageViewRowWeatherAccent;

  @NonNull
  public final ImageView imgViewWeatherIconRow;

  /**
   * Holds the sixteen text views of the layout, including the `*_unit_row` and `*_row_format`
   * companions of some value fields. `bind` guarantees each is non-null.
   */
  @NonNull
  public final TextView textDataTitleRow;

  @NonNull
  public final TextView textWeatherDescRow;

  @NonNull
  public final TextView textWeatherHumidityRow;

  @NonNull
  public final TextView textWeatherMaxRow;

  @NonNull
  public final TextView textWeatherMaxUnitRow;

  @NonNull
  public final TextView textWeatherMinRow;

  @NonNull
  public final TextView textWeatherMinUnitRow;

  @NonNull
  public final TextView textWeatherSunriseRow;

  @NonNull
  public final TextView textWeatherSunriseRowFormat;

  @NonNull
  public final TextView textWeatherSunsetRow;

  @NonNull
  public final TextView textWeatherSunsetRowFormat;

  @NonNull
  public final TextView textWeatherTempRow;

  @NonNull
  public final TextView textWeatherUpdatedRow;

  @NonNull
  public final TextView textWeatherUpdatedRowFormat;

  @NonNull
  public final TextView textWeatherWindFromRow;

  @NonNull
  public final TextView textWeatherWindSpeedRow;

  /**
   * Only `bind` calls this, with arguments in exactly this parameter order. Many parameters share
   * a type (17 `FrameLayout`, 10 `ImageView`, 16 `TextView`), so swapping two neighbours of the
   * same type in either place would still compile but wire the wrong views. Any change to a
   * parameter must be matched in the call inside `bind`.
   */
  private IncludeTempRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDataWeatherHumidity, @NonNull FrameLayout frameDataWeatherMax,
      @NonNull FrameLayout frameDataWeatherMin, @NonNull FrameLayout frameDataWeatherSunrise,
      @NonNull FrameLayout frameDataWeatherSunset, @NonNull FrameLayout frameDataWeatherUpdated,
      @NonNull FrameLayout frameDataWeatherWindFrom,
      @NonNull FrameLayout frameDataWeatherWindSpeed,
      @NonNull FrameLayout frameWeatherHumidityRow, @NonNull FrameLayout frameWeatherMaxRow,
      @NonNull FrameLayout frameWeatherMinRow, @NonNull FrameLayout frameWeatherSunriseRow,
      @NonNull FrameLayout frameWeatherSunsetRow, @NonNull FrameLayout frameWeatherTempRow,
      @NonNull FrameLayout frameWeatherUpdatedRow, @NonNull FrameLayout frameWeatherWindFromRow,
      @NonNull FrameLayout frameWeatherWindSpeedRow, @NonNull ImageView iconDataWeatherHumidity,
      @NonNull ImageView iconDataWeatherMax, @NonNull ImageView iconDataWeatherMin,
      @NonNull ImageView iconDataWeatherSunrise, @NonNull ImageView iconDataWeatherSunset,
      @NonNull ImageView iconDataWeatherUpdated, @NonNull ImageView iconDataWeatherWindFrom,
      @NonNull ImageView iconDataWeatherWindSpeed, @NonNull ImageView imageViewRowWeatherAccent,
      @NonNull ImageView imgViewWeatherIconRow, @NonNull TextView textDataTitleRow,
      @NonNull TextView textWeatherDescRow, @NonNull TextView textWeatherHumidityRow,
      @NonNull TextView textWeatherMaxRow, @NonNull TextView textWeatherMaxUnitRow,
      @NonNull TextView textWeatherMinRow, @NonNull TextView textWeatherMinUnitRow,
      @NonNull TextView textWeatherSunriseRow, @NonNull TextView textWeatherSunriseRowFormat,
      @NonNull TextView textWeatherSunsetRow, @NonNull TextView textWeatherSunsetRowFormat,
      @NonNull TextView textWeatherTempRow, @NonNull TextView textWeatherUpdatedRow,
      @NonNull TextView textWeatherUpdatedRowFormat, @NonNull TextView textWeatherWindFromRow,
      @NonNull TextView textWeatherWindSpeedRow) {
    // Plain assignments with no checks. Non-null values are ensured by the caller, `bind`, which
    // breaks out before construction when any lookup fails.
    this.rootView = rootView;
    this.frameDataWeatherHumidity = frameDataWeatherHumidity;
    this.frameDataWeatherMax = frameDataWeatherMax;
    this.frameDataWeatherMin = frameDataWeatherMin;
    this.frameDataWeatherSunrise = frameDataWeatherSunrise;
    this.frameDataWeatherSunset = frameDataWeatherSunset;
    this.frameDataWeatherUpdated = frameDataWeatherUpdated;
    this.frameDataWeatherWindFrom = frameDataWeatherWindFrom;
    this.frameDataWeatherWindSpeed = frameDataWeatherWindSpeed;
    this.frameWeatherHumidityRow = frameWeatherHumidityRow;
    this.frameWeatherMaxRow = frameWeatherMaxRow;
    this.frameWeatherMinRow = frameWeatherMinRow;
    this.frameWeatherSunriseRow = frameWeatherSunriseRow;
    this.frameWeatherSunsetRow = frameWeatherSunsetRow;
    this.frameWeatherTempRow = frameWeatherTempRow;
    this.frameWeatherUpdatedRow = frameWeatherUpdatedRow;
    this.frameWeatherWindFromRow = frameWeatherWindFromRow;
    this.frameWeatherWindSpeedRow = frameWeatherWindSpeedRow;
    this.iconDataWeatherHumidity = iconDataWeatherHumidity;
    this.iconDataWeatherMax = iconDataWeatherMax;
    this.iconDataWeatherMin = iconDataWeatherMin;
    this.iconDataWeatherSunrise = iconDataWeatherSunrise;
    this.iconDataWeatherSunset = iconDataWeatherSunset;
    this.iconDataWeatherUpdated = iconDataWeatherUpdated;
    this.iconDataWeatherWindFrom = iconDataWeatherWindFrom;
    this.iconDataWeatherWindSpeed = iconDataWeatherWindSpeed;
    this.imageViewRowWeatherAccent = imageViewRowWeatherAccent;
    this.imgViewWeatherIconRow = imgViewWeatherIconRow;
    this.textDataTitleRow = textDataTitleRow;
    this.textWeatherDescRow = textWeatherDescRow;
    this.textWeatherHumidityRow = textWeatherHumidityRow;
    this.textWeatherMaxRow = textWeatherMaxRow;
    this.textWeatherMaxUnitRow = textWeatherMaxUnitRow;
    this.textWeatherMinRow = textWeatherMinRow;
    this.textWeatherMinUnitRow = textWeatherMinUnitRow;
    this.textWeatherSunriseRow = textWeatherSunriseRow;
    this.textWeatherSunriseRowFormat = textWeatherSunriseRowFormat;
    this.textWeatherSunsetRow = textWeatherSunsetRow;
    this.textWeatherSunsetRowFormat = textWeatherSunsetRowFormat;
    this.textWeatherTempRow = textWeatherTempRow;
    this.textWeatherUpdatedRow = textWeatherUpdatedRow;
    this.textWeatherUpdatedRowFormat = textWeatherUpdatedRowFormat;
    this.textWeatherWindFromRow = textWeatherWindFromRow;
    this.textWeatherWindSpeedRow = textWeatherWindSpeedRow;
  }

  /**
   * Narrows the `View` return type of `ViewBinding.getRoot` to `LinearLayout`, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call. It is the view that was inflated or passed to
    // `bind`, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because no parent is available to build
   * `LayoutParams`, `LayoutInflater` ignores the root element's `layout_*` attributes. Callers
   * that need those attributes honoured should use the three-argument overload with a parent.
   */
  @NonNull
  public static IncludeTempRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against `parent` so the root gets `LayoutParams` generated by that parent. Attaching
   * is handled separately below. When `attachToParent` is true, `parent` must be non-null;
   * otherwise `parent.addView` throws a `NullPointerException` after inflation.
   */
  @NonNull
  public static IncludeTempRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` is always passed to the inflater. With `true`, `LayoutInflater.inflate` returns the
    // parent rather than the inflated root, and `bind` would then search and cast the wrong view.
    // Attaching manually afterwards keeps `root` pointing at the layout's own `LinearLayout`.
    View root = inflater.inflate(R.layout.include_temp_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, `bind` runs after `addView`. The returned binding references
    // the same views whether or not they are attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose descendants carry the required ids, not only on views
   * produced by `inflate`. On success the binding holds references into that view tree rather than
   * copies. On failure nothing is constructed and an exception propagates.
   */
  @NonNull
  public static IncludeTempRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block makes each failed lookup jump past the `return` straight to the `throw`
    // after the block. The `throw` is therefore reached only when some lookup returned null.
    // Lookups run top to bottom and stop at the first missing view, so later ids go unchecked. For
    // example, if `frame_data_weather_humidity` is found but `frame_data_weather_max` is not, `id`
    // still holds `R.id.frame_data_weather_max` at the break, and the message names that view.
    missingId: {
      id = R.id.frame_data_weather_humidity;
      // `ViewBindings.findChildViewById` looks among `rootView`'s descendants and returns null
      // when no match is found. Its generic result is cast to `FrameLayout` at this assignment. A
      // view that exists with this id but has another type therefore raises a `ClassCastException`
      // here, not the missing-view error.
      FrameLayout frameDataWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_max;
      FrameLayout frameDataWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherMax == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_min;
      FrameLayout frameDataWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherMin == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_sunrise;
      FrameLayout frameDataWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_sunset;
      FrameLayout frameDataWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherSunset == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_updated;
      FrameLayout frameDataWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherUpdated == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_wind_from;
      FrameLayout frameDataWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.frame_data_weather_wind_speed;
      FrameLayout frameDataWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (frameDataWeatherWindSpeed == null) {
        break missingId;
      }

      // From here the lookups switch from the `frame_data_weather_*` containers to the
      // `frame_weather_*_row` containers. These include `frame_weather_temp_row`, which has no
      // `frame_data_weather_*` counterpart among the lookups above. The null checks work the same
      // way.
      id = R.id.frame_weather_humidity_row;
      FrameLayout frameWeatherHumidityRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherHumidityRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_max_row;
      FrameLayout frameWeatherMaxRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherMaxRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_min_row;
      FrameLayout frameWeatherMinRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherMinRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_sunrise_row;
      FrameLayout frameWeatherSunriseRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherSunriseRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_sunset_row;
      FrameLayout frameWeatherSunsetRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherSunsetRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_temp_row;
      FrameLayout frameWeatherTempRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherTempRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_updated_row;
      FrameLayout frameWeatherUpdatedRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherUpdatedRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_wind_from_row;
      FrameLayout frameWeatherWindFromRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherWindFromRow == null) {
        break missingId;
      }

      id = R.id.frame_weather_wind_speed_row;
      FrameLayout frameWeatherWindSpeedRow = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherWindSpeedRow == null) {
        break missingId;
      }

      // The icon lookups follow the same pattern but assign to `ImageView`. A match of a different
      // view type fails with a `ClassCastException` at the assignment.
      id = R.id.icon_data_weather_humidity;
      ImageView iconDataWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_max;
      ImageView iconDataWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherMax == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_min;
      ImageView iconDataWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherMin == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_sunrise;
      ImageView iconDataWeatherSunrise = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherSunrise == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_sunset;
      ImageView iconDataWeatherSunset = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherSunset == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_updated;
      ImageView iconDataWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherUpdated == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_wind_from;
      ImageView iconDataWeatherWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherWindFrom == null) {
        break missingId;
      }

      id = R.id.icon_data_weather_wind_speed;
      ImageView iconDataWeatherWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iconDataWeatherWindSpeed == null) {
        break missingId;
      }

      // These two image views follow the eight icons. Like every other lookup, each is required: a
      // null result aborts the whole bind.
      id = R.id.image_view_row_weather_accent;
      ImageView imageViewRowWeatherAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRowWeatherAccent == null) {
        break missingId;
      }

      id = R.id.img_view_weather_icon_row;
      ImageView imgViewWeatherIconRow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeatherIconRow == null) {
        break missingId;
      }

      // The remaining lookups resolve `TextView`s. A `TextView` subclass found under one of these
      // ids passes the cast, while any other view type does not.
      id = R.id.text_data_title_row;
      TextView textDataTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (textDataTitleRow == null) {
        break missingId;
      }

      id = R.id.text_weather_desc_row;
      TextView textWeatherDescRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherDescRow == null) {
        break missingId;
      }

      id = R.id.text_weather_humidity_row;
      TextView textWeatherHumidityRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherHumidityRow == null) {
        break missingId;
      }

      id = R.id.text_weather_max_row;
      TextView textWeatherMaxRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMaxRow == null) {
        break missingId;
      }

      id = R.id.text_weather_max_unit_row;
      TextView textWeatherMaxUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMaxUnitRow == null) {
        break missingId;
      }

      id = R.id.text_weather_min_row;
      TextView textWeatherMinRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMinRow == null) {
        break missingId;
      }

      id = R.id.text_weather_min_unit_row;
      TextView textWeatherMinUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMinUnitRow == null) {
        break missingId;
      }

      // Each sunrise, sunset and updated value text is looked up together with its `*_format`
      // companion. Either one missing stops the bind, so a binding never has one of a pair without
      // the other.
      id = R.id.text_weather_sunrise_row;
      TextView textWeatherSunriseRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunriseRow == null) {
        break missingId;
      }

      id = R.id.text_weather_sunrise_row_format;
      TextView textWeatherSunriseRowFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunriseRowFormat == null) {
        break missingId;
      }

      id = R.id.text_weather_sunset_row;
      TextView textWeatherSunsetRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunsetRow == null) {
        break missingId;
      }

      id = R.id.text_weather_sunset_row_format;
      TextView textWeatherSunsetRowFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherSunsetRowFormat == null) {
        break missingId;
      }

      id = R.id.text_weather_temp_row;
      TextView textWeatherTempRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTempRow == null) {
        break missingId;
      }

      id = R.id.text_weather_updated_row;
      TextView textWeatherUpdatedRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherUpdatedRow == null) {
        break missingId;
      }

      id = R.id.text_weather_updated_row_format;
      TextView textWeatherUpdatedRowFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherUpdatedRowFormat == null) {
        break missingId;
      }

      id = R.id.text_weather_wind_from_row;
      TextView textWeatherWindFromRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherWindFromRow == null) {
        break missingId;
      }

      id = R.id.text_weather_wind_speed_row;
      TextView textWeatherWindSpeedRow = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherWindSpeedRow == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The `LinearLayout` cast throws a
      // `ClassCastException` if the layout's root is some other view type. The arguments must stay
      // in the constructor's parameter order.
      return new IncludeTempRowBinding((LinearLayout) rootView, frameDataWeatherHumidity,
          frameDataWeatherMax, frameDataWeatherMin, frameDataWeatherSunrise, frameDataWeatherSunset,
          frameDataWeatherUpdated, frameDataWeatherWindFrom, frameDataWeatherWindSpeed,
          frameWeatherHumidityRow, frameWeatherMaxRow, frameWeatherMinRow, frameWeatherSunriseRow,
          frameWeatherSunsetRow, frameWeatherTempRow, frameWeatherUpdatedRow,
          frameWeatherWindFromRow, frameWeatherWindSpeedRow, iconDataWeatherHumidity,
          iconDataWeatherMax, iconDataWeatherMin, iconDataWeatherSunrise, iconDataWeatherSunset,
          iconDataWeatherUpdated, iconDataWeatherWindFrom, iconDataWeatherWindSpeed,
          imageViewRowWeatherAccent, imgViewWeatherIconRow, textDataTitleRow, textWeatherDescRow,
          textWeatherHumidityRow, textWeatherMaxRow, textWeatherMaxUnitRow, textWeatherMinRow,
          textWeatherMinUnitRow, textWeatherSunriseRow, textWeatherSunriseRowFormat,
          textWeatherSunsetRow, textWeatherSunsetRowFormat, textWeatherTempRow,
          textWeatherUpdatedRow, textWeatherUpdatedRowFormat, textWeatherWindFromRow,
          textWeatherWindSpeedRow);
    }
    // Runs only after a `break`, with `id` holding the first id whose lookup returned null.
    // `getResourceName` turns that integer into its full `package:type/entry` name for the
    // message. It throws `Resources.NotFoundException` if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a `NullPointerException` carrying the resource name, for example
    // ending in `id/frame_data_weather_max`. Callers therefore see which view the layout lacks,
    // rather than getting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
