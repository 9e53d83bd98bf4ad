/*
 * Exposes the views of R.layout.fixture_route through typed fields: two FrameLayouts, a Group,
 * three ImageViews, a LinearLayout and a TextView. Each inflate method produces a view tree and
 * passes it to bind. bind checks all eight ids in turn and either returns a binding holding them
 * or throws a NullPointerException naming the first id it could not find.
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

public final class FixtureRouteBinding implements ViewBinding {
  /**
   * The root card; getRoot returns it, and it is the view a caller adds to a hierarchy when
   * inflate was told not to attach.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameRouteCaption;

  @NonNull
  public final FrameLayout frameRouteIconFull;

  @NonNull
  public final Group groupRouteFull;

  @NonNull
  public final ImageView imgViewRouteCompact;

  @NonNull
  public final ImageView imgViewRouteOptionsHome;

  @NonNull
  public final ImageView imgViewRouteOptionsWork;

  @NonNull
  public final LinearLayout linearFixtureRoute;

  @NonNull
  public final TextView textRouteOptions;

  /**
   * Reachable only from bind, after all eight lookups have succeeded.
   */
  private FixtureRouteBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameRouteCaption, @NonNull FrameLayout frameRouteIconFull,
      @NonNull Group groupRouteFull, @NonNull ImageView imgViewRouteCompact,
      @NonNull ImageView imgViewRouteOptionsHome, @NonNull ImageView imgViewRouteOptionsWork,
      @NonNull LinearLayout linearFixtureRoute, @NonNull TextView textRouteOptions) {
    this.rootView = rootView;
    this.frameRouteCaption = frameRouteCaption;
    this.frameRouteIconFull = frameRouteIconFull;
    this.groupRouteFull = groupRouteFull;
    this.imgViewRouteCompact = imgViewRouteCompact;
    this.imgViewRouteOptionsHome = imgViewRouteOptionsHome;
    this.imgViewRouteOptionsWork = imgViewRouteOptionsWork;
    this.linearFixtureRoute = linearFixtureRoute;
    this.textRouteOptions = textRouteOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching afterwards with addView, and only when
    // attachToParent is true, keeps the returned root the inflated CardView; inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.fixture_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_route_caption;
      FrameLayout frameRouteCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteCaption == null) {
        break missingId;
      }

      id = R.id.frame_route_icon_full;
      FrameLayout frameRouteIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameRouteIconFull == null) {
        break missingId;
      }

      id = R.id.group_route_full;
      Group groupRouteFull = ViewBindings.findChildViewById(rootView, id);
      if (groupRouteFull == null) {
        break missingId;
      }

      id = R.id.img_view_route_compact;
      ImageView imgViewRouteCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRouteCompact == null) {
        break missingId;
      }

      id = R.id.img_view_route_options_home;
      ImageView imgViewRouteOptionsHome = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRouteOptionsHome == null) {
        break missingId;
      }

      // Each check replaces id before its lookup, so at a break id names the view just searched
      // for. With the first five found and img_view_route_options_work missing, this sixth check
      // exits and that id is reported.
      id = R.id.img_view_route_options_work;
      ImageView imgViewRouteOptionsWork = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRouteOptionsWork == null) {
        break missingId;
      }

      id = R.id.linear_fixture_route;
      LinearLayout linearFixtureRoute = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureRoute == null) {
        break missingId;
      }

      id = R.id.text_route_options;
      TextView textRouteOptions = ViewBindings.findChildViewById(rootView, id);
      if (textRouteOptions == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping the two FrameLayouts
      // or two of the ImageViews would still compile and silently bind the wrong views.
      return new FixtureRouteBinding((CardView) rootView, frameRouteCaption, frameRouteIconFull,
          groupRouteFull, imgViewRouteCompact, imgViewRouteOptionsHome, imgViewRouteOptionsWork,
          linearFixtureRoute, textRouteOptions);
    }
    // Reached only through a break, since the block otherwise ends with return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
