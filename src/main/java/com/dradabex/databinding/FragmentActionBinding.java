/*
 * Holds typed references to the views of R.layout.fragment_action, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and call bind, which also works on an
 * existing root. bind requires card_switch, frame_action_container and icon_switch, and throws
 * NullPointerException naming the first one missing. frame_slide and view_border_action are looked
 * up too, but may be null in the result.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSwitch;

  /**
   * The same view as the root, assigned directly in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintActions;

  @NonNull
  public final FrameLayout frameActionContainer;

  /**
   * Null whenever the inflated layout has no view with this ID; callers must check before use.
   */
  @Nullable
  public final FrameLayout frameSlide;

  @NonNull
  public final ImageView iconSwitch;

  @Nullable
  public final ImageView viewBorderAction;

  private FragmentActionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSwitch,
      @NonNull ConstraintLayout constraintActions, @NonNull FrameLayout frameActionContainer,
      @Nullable FrameLayout frameSlide, @NonNull ImageView iconSwitch,
      @Nullable ImageView viewBorderAction) {
    this.rootView = rootView;
    this.cardSwitch = cardSwitch;
    this.constraintActions = constraintActions;
    this.frameActionContainer = frameActionContainer;
    this.frameSlide = frameSlide;
    this.iconSwitch = iconSwitch;
    this.viewBorderAction = viewBorderAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; its ID is reported below.
    // frame_slide and view_border_action are optional and may be null.
    int id;
    missingId: {
      id = R.id.card_switch;
      CardView cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      // Since this is the root cast, getRoot and constraintActions return the same view. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintActions = (ConstraintLayout) rootView;

      id = R.id.frame_action_container;
      FrameLayout frameActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameActionContainer == null) {
        break missingId;
      }

      // This lookup leaves id unchanged and has no null check. An absent frame_slide neither
      // breaks out nor changes which ID a later failure reports.
      FrameLayout frameSlide = ViewBindings.findChildViewById(rootView, R.id.frame_slide);

      id = R.id.icon_switch;
      ImageView iconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitch == null) {
        break missingId;
      }

      ImageView viewBorderAction = ViewBindings.findChildViewById(rootView, R.id.view_border_action);

      return new FragmentActionBinding((ConstraintLayout) rootView, cardSwitch, constraintActions,
          frameActionContainer, frameSlide, iconSwitch, viewBorderAction);
    }
    // For example, with card_switch and frame_action_container present but icon_switch absent, the
    // message ends in id/icon_switch. A missing optional view is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
