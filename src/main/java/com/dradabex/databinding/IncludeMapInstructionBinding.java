/*
 * Binds the include_map_instruction layout, a LinearLayout root, to eight view fields: a CardView,
 * two ImageViews, three LinearLayouts and two TextViews. One LinearLayout field,
 * linearRouteInstructions, is the root itself, so bind casts it instead of searching for it; the
 * other seven are looked up by id. Both inflate overloads funnel into bind, which throws on the
 * first missing child.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRouteHeadline;

  @NonNull
  public final ImageView imgViewMapManeuver;

  @NonNull
  public final ImageView imgViewMapThen;

  @NonNull
  public final LinearLayout linearRouteDirection;

  /**
   * Same object as rootView and getRoot(): both references point at the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout linearRouteInstructions;

  @NonNull
  public final LinearLayout linearRouteThen;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final TextView textStepCounter;

  private IncludeMapInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRouteHeadline, @NonNull ImageView imgViewMapManeuver,
      @NonNull ImageView imgViewMapThen, @NonNull LinearLayout linearRouteDirection,
      @NonNull LinearLayout linearRouteInstructions, @NonNull LinearLayout linearRouteThen,
      @NonNull TextView textInstructions, @NonNull TextView textStepCounter) {
    this.rootView = rootView;
    this.cardRouteHeadline = cardRouteHeadline;
    this.imgViewMapManeuver = imgViewMapManeuver;
    this.imgViewMapThen = imgViewMapThen;
    this.linearRouteDirection = linearRouteDirection;
    this.linearRouteInstructions = linearRouteInstructions;
    this.linearRouteThen = linearRouteThen;
    this.textInstructions = textInstructions;
    this.textStepCounter = textStepCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view when asked, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.include_map_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapInstructionBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so the exception can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.card_route_headline;
      CardView cardRouteHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardRouteHeadline == null) {
        break missingId;
      }

      id = R.id.img_view_map_maneuver;
      ImageView imgViewMapManeuver = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMapManeuver == null) {
        break missingId;
      }

      id = R.id.img_view_map_then;
      ImageView imgViewMapThen = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMapThen == null) {
        break missingId;
      }

      id = R.id.linear_route_direction;
      LinearLayout linearRouteDirection = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteDirection == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, not the root itself, so the root
      // is taken by cast. This step leaves id unchanged, and its only possible failure is a
      // ClassCastException.
      LinearLayout linearRouteInstructions = (LinearLayout) rootView;

      id = R.id.linear_route_then;
      LinearLayout linearRouteThen = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteThen == null) {
        break missingId;
      }

      id = R.id.text_instructions;
      TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions == null) {
        break missingId;
      }

      // Last check. If only text_step_counter is absent, all earlier lookups succeed and the
      // message names text_step_counter.
      id = R.id.text_step_counter;
      TextView textStepCounter = ViewBindings.findChildViewById(rootView, id);
      if (textStepCounter == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as linearRouteInstructions.
      return new IncludeMapInstructionBinding((LinearLayout) rootView, cardRouteHeadline,
          imgViewMapManeuver, imgViewMapThen, linearRouteDirection, linearRouteInstructions,
          linearRouteThen, textInstructions, textStepCounter);
    }
    // Maps the recorded id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
