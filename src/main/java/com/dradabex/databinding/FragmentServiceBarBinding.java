/*
 * Binds the views of the fragment_service_bar layout, which pairs a bubble group and a weather
 * group, each with a frame, an icon, an accent image and a text. The inflate overloads create the
 * tree and pass it to bind. bind casts the root to ConstraintLayout, then looks up each child in
 * turn. Either every reference is stored in the final fields, or a NullPointerException names the
 * first absent ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Built only through bind, since the constructor is private, so each public field refers to a view
 * found in the tree.
 */
public final class FragmentServiceBarBinding implements ViewBinding {
  /**
   * Same object as constrainServiceBar: bind takes both from the root view passed to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root rather than by an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constrainServiceBar;

  @NonNull
  public final FrameLayout frameServiceBubble;

  @NonNull
  public final FrameLayout frameServiceWeather;

  @NonNull
  public final ImageView iconServiceBubble;

  @NonNull
  public final ImageView iconServiceWeather;

  @NonNull
  public final ImageView imgViewServiceBubbleAccent;

  @NonNull
  public final ImageView imgViewServiceWeatherAccent;

  @NonNull
  public final TextView textServiceBubble;

  @NonNull
  public final TextView textServiceWeather;

  /**
   * Stores the references as given. Checking was already done by bind, the only caller.
   */
  private FragmentServiceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainServiceBar, @NonNull FrameLayout frameServiceBubble,
      @NonNull FrameLayout frameServiceWeather, @NonNull ImageView iconServiceBubble,
      @NonNull ImageView iconServiceWeather, @NonNull ImageView imgViewServiceBubbleAccent,
      @NonNull ImageView imgViewServiceWeatherAccent, @NonNull TextView textServiceBubble,
      @NonNull TextView textServiceWeather) {
    this.rootView = rootView;
    this.constrainServiceBar = constrainServiceBar;
    this.frameServiceBubble = frameServiceBubble;
    this.frameServiceWeather = frameServiceWeather;
    this.iconServiceBubble = iconServiceBubble;
    this.iconServiceWeather = iconServiceWeather;
    this.imgViewServiceBubbleAccent = imgViewServiceBubbleAccent;
    this.imgViewServiceWeatherAccent = imgViewServiceWeatherAccent;
    this.textServiceBubble = textServiceBubble;
    this.textServiceWeather = textServiceWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not the parent; a
    // non-null parent still supplies suitable layout params.
    View root = inflater.inflate(R.layout.fragment_service_bar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break the error path can name the view that
    // failed.
    int id;
    // A lookup that fails breaks out of this block, skipping the constructor; the throw below runs
    // only in that case.
    missingId: {
      // The first step is the root cast, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up.
      ConstraintLayout constrainServiceBar = (ConstraintLayout) rootView;

      // Children are checked in a fixed order: for example, if frame_service_bubble is present but
      // icon_service_bubble is absent, id holds R.id.icon_service_bubble when the block exits.
      id = R.id.frame_service_bubble;
      FrameLayout frameServiceBubble = ViewBindings.findChildViewById(rootView, id);
      if (frameServiceBubble == null) {
        break missingId;
      }

      id = R.id.frame_service_weather;
      FrameLayout frameServiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (frameServiceWeather == null) {
        break missingId;
      }

      id = R.id.icon_service_bubble;
      ImageView iconServiceBubble = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceBubble == null) {
        break missingId;
      }

      id = R.id.icon_service_weather;
      ImageView iconServiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceWeather == null) {
        break missingId;
      }

      id = R.id.img_view_service_bubble_accent;
      ImageView imgViewServiceBubbleAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewServiceBubbleAccent == null) {
        break missingId;
      }

      id = R.id.img_view_service_weather_accent;
      ImageView imgViewServiceWeatherAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewServiceWeatherAccent == null) {
        break missingId;
      }

      id = R.id.text_service_bubble;
      TextView textServiceBubble = ViewBindings.findChildViewById(rootView, id);
      if (textServiceBubble == null) {
        break missingId;
      }

      id = R.id.text_service_weather;
      TextView textServiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (textServiceWeather == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; rootView is cast again for the private
      // root field.
      return new FragmentServiceBarBinding((ConstraintLayout) rootView, constrainServiceBar,
          frameServiceBubble, frameServiceWeather, iconServiceBubble, iconServiceWeather,
          imgViewServiceBubbleAccent, imgViewServiceWeatherAccent, textServiceBubble,
          textServiceWeather);
    }
    // getResourceName maps the numeric ID to its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
