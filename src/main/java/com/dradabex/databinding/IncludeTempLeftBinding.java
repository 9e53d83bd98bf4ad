/*
 * Binds the views of the include_temp_left layout to typed, final fields, so callers reach each
 * child without doing their own lookups. inflate builds the view tree from
 * R.layout.include_temp_left, adds it to a parent if asked, and passes the root to bind. bind can
 * also be called on a tree inflated elsewhere. It looks up twenty child ids in a fixed order and
 * builds the object only when all of them are found. The first missing id aborts with a
 * NullPointerException that names that id.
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
 * Holds one reference per required child view. The constructor is private, so instances come only
 * from bind, which has already checked every view.
 */
public final class IncludeTempLeftBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the given view to LinearLayout, so a root of another
   * type fails with a ClassCastException, but only after all twenty lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and set once. Binding the same tree again yields a
   * new object rather than updating this one.
   */
  @NonNull
  public final FrameLayout contentDataWeatherMax;

  @NonNull
  public final FrameLayout contentDataWeatherMin;

  @NonNull
  public final FrameLayout contentDataWeatherUpdated;

  /**
   * The four frame fields are FrameLayouts found by id under the root, in the same lookup pass as
   * the contentData ones.
   */
  @NonNull
  public final FrameLayout frameWeatherMax;

  @NonNull
  public final FrameLayout frameWeatherMin;

  @NonNull
  public final FrameLayout frameWeatherTemp;

  @NonNull
  public final FrameLayout frameWeatherUpdated;

  /**
   * The five ImageView fields are typed by their declaration. bind assigns the found view to this
   * type, so a view of another class under the same id would fail with a ClassCastException.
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
   * The eight TextView fields are the last group bind looks up, so a missing one is reported only
   * after all earlier views were found.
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
   * Stores the arguments as given and makes no null checks of its own. It relies on bind having
   * rejected any missing view before it is called.
   */
  private IncludeTempLeftBinding(@NonNull LinearLayout rootView,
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
  public static IncludeTempLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTempLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root. Attachment stays
    // false here and is done below by addView, so the view returned is the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.include_temp_left, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the twenty ids fails here, after the tree may already have been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeTempLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a search returns null, the break leaves
    // id holding exactly the missing id. For example, if the three contentData views exist but
    // frame_weather_max does not, id is R.id.frame_weather_max when control jumps past the block.
    missingId: {
      id = R.id.content_data_weather_max;
      // The search runs within rootView's hierarchy. The order of the steps only decides which id
      // is reported when several views are missing.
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

      id = R.id.image_view_column_weather_accent;
      ImageView imageViewColumnWeatherAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColumnWeatherAccent == null) {
        break missingId;
      }

      id = R.id.img_view_weather_icon;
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

      // Reached only when all twenty lookups returned views, and the cast requires rootView to be
      // a LinearLayout.
      return new IncludeTempLeftBinding((LinearLayout) rootView, contentDataWeatherMax,
          contentDataWeatherMin, contentDataWeatherUpdated, frameWeatherMax, frameWeatherMin,
          frameWeatherTemp, frameWeatherUpdated, imageDataWeatherMax, imageDataWeatherMin,
          imageDataWeatherUpdated, imageViewColumnWeatherAccent, imgViewWeatherIcon, textWeatherDesc,
          textWeatherMax, textWeatherMaxUnit, textWeatherMin, textWeatherMinUnit, textWeatherTemp,
          textWeatherUpdated, textWeatherUpdatedFormat);
    }
    // Turns the numeric id into its resource name for the message. If the id has no name in these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
