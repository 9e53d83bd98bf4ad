/*
 * Wraps the views of the include_map_arrived layout in final typed fields, with a ScrollView as
 * the root. Both inflate overloads build the layout and pass its root to bind. bind looks up nine
 * children by id and reuses the root itself for one more field before calling the private
 * constructor. An instance exists only when every lookup succeeded.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;

public final class IncludeMapArrivedBinding implements ViewBinding {
  /**
   * getRoot returns this same object, which scrollRouteFinished also holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoExecuteButton buttonRouteArrived;

  /**
   * bind assigns the found view to this SwitchCompat type, so a view of another class under this
   * id throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat cbNavigationFinished;

  @NonNull
  public final ImageView imageViewDestinationArrival;

  @NonNull
  public final LinearLayout linearRouteSaveToVisited;

  @NonNull
  public final RelativeLayout relativeArrivalPlaceHolder;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollRouteFinished;

  @NonNull
  public final TextView textArrivedDestination;

  @NonNull
  public final TextView textArrivedOrigin;

  @NonNull
  public final TextView textNavigationDestination;

  @NonNull
  public final TextView textNavigationFinished;

  private IncludeMapArrivedBinding(@NonNull ScrollView rootView,
      @NonNull AutoExecuteButton buttonRouteArrived,
      @NonNull SwitchCompat cbNavigationFinished, @NonNull ImageView imageViewDestinationArrival,
      @NonNull LinearLayout linearRouteSaveToVisited,
      @NonNull RelativeLayout relativeArrivalPlaceHolder,
      @NonNull ScrollView scrollRouteFinished, @NonNull TextView textArrivedDestination,
      @NonNull TextView textArrivedOrigin, @NonNull TextView textNavigationDestination,
      @NonNull TextView textNavigationFinished) {
    this.rootView = rootView;
    this.buttonRouteArrived = buttonRouteArrived;
    this.cbNavigationFinished = cbNavigationFinished;
    this.imageViewDestinationArrival = imageViewDestinationArrival;
    this.linearRouteSaveToVisited = linearRouteSaveToVisited;
    this.relativeArrivalPlaceHolder = relativeArrivalPlaceHolder;
    this.scrollRouteFinished = scrollRouteFinished;
    this.textArrivedDestination = textArrivedDestination;
    this.textArrivedOrigin = textArrivedOrigin;
    this.textNavigationDestination = textNavigationDestination;
    this.textNavigationFinished = textNavigationFinished;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout root; the parent is still
    // passed so the root's layout params are built for it. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_map_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapArrivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break at any lookup skips the constructor call and falls through to the exception below;
    // only a run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.button_route_arrived;
      AutoExecuteButton buttonRouteArrived = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteArrived == null) {
        break missingId;
      }

      id = R.id.cb_navigation_finished;
      SwitchCompat cbNavigationFinished = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationFinished == null) {
        break missingId;
      }

      id = R.id.image_view_destination_arrival;
      ImageView imageViewDestinationArrival = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDestinationArrival == null) {
        break missingId;
      }

      id = R.id.linear_route_save_to_visited;
      LinearLayout linearRouteSaveToVisited = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteSaveToVisited == null) {
        break missingId;
      }

      id = R.id.relative_arrival_place_holder;
      RelativeLayout relativeArrivalPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (relativeArrivalPlaceHolder == null) {
        break missingId;
      }

      // This field is the root itself, and findChildViewById never returns the view it is called
      // on, so the root could not be found by lookup. The cast runs here, before the four text
      // lookups, so a root that is not a ScrollView throws a ClassCastException even if some of
      // those views are missing.
      ScrollView scrollRouteFinished = (ScrollView) rootView;

      id = R.id.text_arrived_destination;
      TextView textArrivedDestination = ViewBindings.findChildViewById(rootView, id);
      if (textArrivedDestination == null) {
        break missingId;
      }

      id = R.id.text_arrived_origin;
      TextView textArrivedOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textArrivedOrigin == null) {
        break missingId;
      }

      id = R.id.text_navigation_destination;
      TextView textNavigationDestination = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationDestination == null) {
        break missingId;
      }

      id = R.id.text_navigation_finished;
      TextView textNavigationFinished = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationFinished == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, which yields the same object as
      // scrollRouteFinished.
      return new IncludeMapArrivedBinding((ScrollView) rootView, buttonRouteArrived,
          cbNavigationFinished, imageViewDestinationArrival, linearRouteSaveToVisited,
          relativeArrivalPlaceHolder, scrollRouteFinished, textArrivedDestination,
          textArrivedOrigin, textNavigationDestination, textNavigationFinished);
    }
    // If text_arrived_origin is the first absent id, id still holds R.id.text_arrived_origin here,
    // and the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
