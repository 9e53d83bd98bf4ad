/*
 * Holds typed references to the eleven named child views of R.layout.fixture_weather and to its
 * CardView root. Callers get a binding from either inflate overload, which inflates the layout and
 * then calls bind, or from bind directly on an existing view. bind checks each child in a fixed
 * order and throws NullPointerException naming the first absent ID. A returned binding therefore
 * has every field set, and the fields stay fixed after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureWeatherBinding implements ViewBinding {
  /**
   * The card returned by getRoot. It is stored separately from the children, and its type is
   * narrowed so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameWeatherIconFull;

  /**
   * A ConstraintLayout Group; its visibility is applied to every view it references.
   */
  @NonNull
  public final Group groupWeatherFull;

  @NonNull
  public final ImageView imgViewWeatherCompact;

  @NonNull
  public final ImageView imgViewWeatherHolder;

  @NonNull
  public final ImageView imgViewWeatherIcon;

  @NonNull
  public final LinearLayout linearFixtureWeather;

  @NonNull
  public final LinearLayout linearWeatherCaption;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final TextView textWeatherCompact;

  @NonNull
  public final TextView textWeatherCount;

  @NonNull
  public final TextView textWeatherDesc;

  /**
   * Private, reached only from bind after all eleven children have been found.
   */
  private FixtureWeatherBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameWeatherIconFull, @NonNull Group groupWeatherFull,
      @NonNull ImageView imgViewWeatherCompact, @NonNull ImageView imgViewWeatherHolder,
      @NonNull ImageView imgViewWeatherIcon, @NonNull LinearLayout linearFixtureWeather,
      @NonNull LinearLayout linearWeatherCaption, @NonNull TextView textWeather,
      @NonNull TextView textWeatherCompact, @NonNull TextView textWeatherCount,
      @NonNull TextView textWeatherDesc) {
    this.rootView = rootView;
    this.frameWeatherIconFull = frameWeatherIconFull;
    this.groupWeatherFull = groupWeatherFull;
    this.imgViewWeatherCompact = imgViewWeatherCompact;
    this.imgViewWeatherHolder = imgViewWeatherHolder;
    this.imgViewWeatherIcon = imgViewWeatherIcon;
    this.linearFixtureWeather = linearFixtureWeather;
    this.linearWeatherCaption = linearWeatherCaption;
    this.textWeather = textWeather;
    this.textWeatherCompact = textWeatherCompact;
    this.textWeatherCount = textWeatherCount;
    this.textWeatherDesc = textWeatherDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root receives no layout parameters from a
    // container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned root the layout's own card even when attachToParent is
    // true. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fixture_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureWeatherBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; its ID is reported below.
    int id;
    missingId: {
      // The first required lookup. From here on, id always holds the ID being searched for, so the
      // code after the block can report it.
      id = R.id.frame_weather_icon_full;
      FrameLayout frameWeatherIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameWeatherIconFull == null) {
        break missingId;
      }

      id = R.id.group_weather_full;
      Group groupWeatherFull = ViewBindings.findChildViewById(rootView, id);
      if (groupWeatherFull == null) {
        break missingId;
      }

      id = R.id.img_view_weather_compact;
      ImageView imgViewWeatherCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeatherCompact == null) {
        break missingId;
      }

      id = R.id.img_view_weather_holder;
      ImageView imgViewWeatherHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeatherHolder == null) {
        break missingId;
      }

      id = R.id.img_view_weather_icon;
      ImageView imgViewWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeatherIcon == null) {
        break missingId;
      }

      id = R.id.linear_fixture_weather;
      LinearLayout linearFixtureWeather = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureWeather == null) {
        break missingId;
      }

      id = R.id.linear_weather_caption;
      LinearLayout linearWeatherCaption = ViewBindings.findChildViewById(rootView, id);
      if (linearWeatherCaption == null) {
        break missingId;
      }

      id = R.id.text_weather;
      TextView textWeather = ViewBindings.findChildViewById(rootView, id);
      if (textWeather == null) {
        break missingId;
      }

      id = R.id.text_weather_compact;
      TextView textWeatherCompact = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherCompact == null) {
        break missingId;
      }

      // As with the other lookups, a view under this ID that is not a TextView throws
      // ClassCastException on assignment rather than counting as missing.
      id = R.id.text_weather_count;
      TextView textWeatherCount = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherCount == null) {
        break missingId;
      }

      id = R.id.text_weather_desc;
      TextView textWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherDesc == null) {
        break missingId;
      }

      // The root is cast to CardView only once every child has been found. A root of another type
      // passes all the lookups and then fails here.
      return new FixtureWeatherBinding((CardView) rootView, frameWeatherIconFull,
          groupWeatherFull, imgViewWeatherCompact, imgViewWeatherHolder, imgViewWeatherIcon,
          linearFixtureWeather, linearWeatherCaption, textWeather, textWeatherCompact,
          textWeatherCount, textWeatherDesc);
    }
    // Only the first missing ID is reported. For example, if both text_weather and
    // text_weather_desc are absent, the message ends in id/text_weather, because that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
