/*
 * Binds the include_weather_left layout, exposing its LinearLayout root and twenty named children:
 * seven FrameLayouts, five ImageViews and eight TextViews, all as final fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by id in a
 * fixed order, and only after all twenty are found does it call the private constructor, so any
 * instance a caller holds has every field filled. A layout lacking any of these views makes bind
 * throw a NullPointerException naming the first id, in lookup order, that it could not find,
 * rather than returning a partial binding.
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
 * Instances come only from bind, because the constructor is private; callers use inflate or bind
 * rather than building one directly.
 */
public final class IncludeWeatherLeftBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed as LinearLayout, so callers get the layout's top-level
   * container without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set exactly once in the constructor from a lookup in bind
   * that has already been checked against null.
   */
  @NonNull
  public final FrameLayout contentDataWeatherMax;

  @NonNull
  public final FrameLayout contentDataWeatherMin;

  @NonNull
  public final FrameLayout contentDataWeatherUpdated;

  @NonNull
  public final FrameLayout frameWeatherMax;

  @NonNull
  public final FrameLayout frameWeatherMin;

  @NonNull
  public final FrameLayout frameWeatherTemp;

  @NonNull
  public final FrameLayout frameWeatherUpdated;

  /**
   * Each of these ImageView fields is bound by its own id in bind; the lookup assigns that type
   * from the declaration, not from the view found.
   */
  @NonNull
  public final ImageView imageDataWeatherMax;

  @NonNull
  public final ImageView imageDataWeatherMin;

  @NonNull
  public final ImageView imageDataWeatherUpdated;

  @NonNull
  public final ImageView imageViewColumnWeatherAccent;

  @NonNull
  public final ImageView imgViewWeatherIcon;

  /**
   * The eight TextView fields follow the same rule: a view carrying one of these ids with a type
   * that is not a TextView would throw ClassCastException in bind instead of returning null.
   */
  @NonNull
  public final TextView textWeatherDesc;

  @NonNull
  public final TextView textWeatherMax;

  @NonNull
  public final TextView textWeatherMaxUnit;

  @NonNull
  public final TextView textWeatherMin;

  @NonNull
  public final TextView textWeatherMinUnit;

  @NonNull
  public final TextView textWeatherTemp;

  @NonNull
  public final TextView textWeatherUpdated;

  @NonNull
  public final TextView textWeatherUpdatedFormat;

  /**
   * Takes the root and the twenty children in the same order bind passes them; since many
   * arguments share a type, swapping two of the same type would compile but bind views to the
   * wrong fields.
   */
  private IncludeWeatherLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDataWeatherMax, @NonNull FrameLayout contentDataWeatherMin,
      @NonNull FrameLayout contentDataWeatherUpdated, @NonNull FrameLayout frameWeatherMax,
      @NonNull FrameLayout frameWeatherMin, @NonNull FrameLayout frameWeatherTemp,
      @NonNull FrameLayout frameWeatherUpdated, @NonNull ImageView imageDataWeatherMax,
      @NonNull ImageView imageDataWeatherMin, @NonNull ImageView imageDataWeatherUpdated,
      @NonNull ImageView imageViewColumnWeatherAccent, @NonNull ImageView imgViewWeatherIcon,
      @NonNull TextView textWeatherDesc, @NonNull TextView textWeatherMax,
      @NonNull TextView textWeatherMaxUnit, @NonNull TextView textWeatherMin,
      @NonNull TextView textWeatherMinUnit, @NonNull TextView textWeatherTemp,
      @NonNull TextView textWeatherUpdated, @NonNull TextView textWeatherUpdatedFormat) {
    this.rootView = rootView;
    this.contentDataWeatherMax = contentDataWeatherMax;
    this.contentDataWeatherMin = contentDataWeatherMin;
    this.contentDataWeatherUpdated = contentDataWeatherUpdated;
    this.frameWeatherMax = frameWeatherMax;
    this.frameWeatherMin = frameWeatherMin;
    this.frameWeatherTemp = frameWeatherTemp;
    this.frameWeatherUpdated = frameWeatherUpdated;
    this.imageDataWeatherMax = imageDataWeatherMax;
    this.imageDataWeatherMin = imageDataWeatherMin;
    this.imageDataWeatherUpdated = imageDataWeatherUpdated;
    this.imageViewColumnWeatherAccent = imageViewColumnWeatherAccent;
    this.imgViewWeatherIcon = imgViewWeatherIcon;
    this.textWeatherDesc = textWeatherDesc;
    this.textWeatherMax = textWeatherMax;
    this.textWeatherMaxUnit = textWeatherMaxUnit;
    this.textWeatherMin = textWeatherMin;
    this.textWeatherMinUnit = textWeatherMinUnit;
    this.textWeatherTemp = textWeatherTemp;
    this.textWeatherUpdated = textWeatherUpdated;
    this.textWeatherUpdatedFormat = textWeatherUpdatedFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWeatherLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned binding is detached and carries no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWeatherLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's LinearLayout root, which bind
    // casts; the parent, when given, supplies layout params, and a true attachToParent then needs
    // it non-null for addView.
    View root = inflater.inflate(R.layout.include_weather_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWeatherLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Every failed lookup below breaks out of this block to the throw, carrying the id just
    // assigned, so later lookups are skipped and only the first absent view is reported.
    missingId: {
      id = R.id.content_data_weather_max;
      FrameLayout contentDataWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherMax == null) {
        break missingId;
      }

      id = R.id.content_data_weather_min;
      FrameLayout contentDataWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherMin == null) {
        break missingId;
      }

      id = R.id.content_data_weather_updated;
      FrameLayout contentDataWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (contentDataWeatherUpdated == null) {
        break missingId;
      }

      id = R.id.frame_weather_max;
      FrameLayout frameWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherMax == null) {
        break missingId;
      }

      id = R.id.frame_weather_min;
      FrameLayout frameWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherMin == null) {
        break missingId;
      }

      id = R.id.frame_weather_temp;
      FrameLayout frameWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherTemp == null) {
        break missingId;
      }

      id = R.id.frame_weather_updated;
      FrameLayout frameWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherUpdated == null) {
        break missingId;
      }

      id = R.id.image_data_weather_max;
      ImageView imageDataWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherMax == null) {
        break missingId;
      }

      id = R.id.image_data_weather_min;
      ImageView imageDataWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherMin == null) {
        break missingId;
      }

      id = R.id.image_data_weather_updated;
      ImageView imageDataWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imageDataWeatherUpdated == null) {
        break missingId;
      }

      // Field names are derived from the ids as written, so this id and the next one, which mix
      // naming styles, still map directly to imageViewColumnWeatherAccent and imgViewWeatherIcon.
      id = R.id.imageViewColumn_weather_accent;
      ImageView imageViewColumnWeatherAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColumnWeatherAccent == null) {
        break missingId;
      }

      id = R.id.imgViewWeatherIcon;
      ImageView imgViewWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeatherIcon == null) {
        break missingId;
      }

      id = R.id.text_weather_desc;
      TextView textWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherDesc == null) {
        break missingId;
      }

      id = R.id.text_weather_max;
      TextView textWeatherMax = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMax == null) {
        break missingId;
      }

      id = R.id.text_weather_max_unit;
      TextView textWeatherMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMaxUnit == null) {
        break missingId;
      }

      id = R.id.text_weather_min;
      TextView textWeatherMin = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMin == null) {
        break missingId;
      }

      id = R.id.text_weather_min_unit;
      TextView textWeatherMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherMinUnit == null) {
        break missingId;
      }

      id = R.id.text_weather_temp;
      TextView textWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTemp == null) {
        break missingId;
      }

      id = R.id.text_weather_updated;
      TextView textWeatherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherUpdated == null) {
        break missingId;
      }

      id = R.id.text_weather_updated_format;
      TextView textWeatherUpdatedFormat = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherUpdatedFormat == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type throws ClassCastException here,
      // even after all twenty lookups have passed.
      return new IncludeWeatherLeftBinding((LinearLayout) rootView, contentDataWeatherMax,
          contentDataWeatherMin, contentDataWeatherUpdated, frameWeatherMax, frameWeatherMin,
          frameWeatherTemp, frameWeatherUpdated, imageDataWeatherMax, imageDataWeatherMin,
          imageDataWeatherUpdated, imageViewColumnWeatherAccent, imgViewWeatherIcon,
          textWeatherDesc, textWeatherMax, textWeatherMaxUnit, textWeatherMin, textWeatherMinUnit,
          textWeatherTemp, textWeatherUpdated, textWeatherUpdatedFormat);
    }
    // For example, if every FrameLayout and ImageView is found but text_weather_desc is absent, id
    // holds text_weather_desc at the break, and the message ends with a name of the form
    // com.dradabex:id/text_weather_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
