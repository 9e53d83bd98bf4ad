/*
 * Exposes the ConstraintLayout inflated from template_dashboard_12 plus six FrameLayout children,
 * three with 1xN IDs and three with 2xN IDs, as final fields. Either inflate overload creates the
 * tree and delegates to bind. bind looks up each required child in turn and calls the private
 * constructor only if all are found. bind can also bind a tree created elsewhere.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class TemplateDashboard12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard12;

  @NonNull
  public final FrameLayout frameDashboard121x1;

  @NonNull
  public final FrameLayout frameDashboard121x2;

  @NonNull
  public final FrameLayout frameDashboard121x3;

  @NonNull
  public final FrameLayout frameDashboard122x1;

  @NonNull
  public final FrameLayout frameDashboard122x2;

  @NonNull
  public final FrameLayout frameDashboard122x3;

  private TemplateDashboard12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard12,
      @NonNull FrameLayout frameDashboard121x1, @NonNull FrameLayout frameDashboard121x2,
      @NonNull FrameLayout frameDashboard121x3, @NonNull FrameLayout frameDashboard122x1,
      @NonNull FrameLayout frameDashboard122x2, @NonNull FrameLayout frameDashboard122x3) {
    this.rootView = rootView;
    // The same view as rootView, because bind passes the cast root to both parameters.
    this.constraintTemplateDashboard12 = constraintTemplateDashboard12;
    this.frameDashboard121x1 = frameDashboard121x1;
    this.frameDashboard121x2 = frameDashboard121x2;
    this.frameDashboard121x3 = frameDashboard121x3;
    this.frameDashboard122x1 = frameDashboard122x1;
    this.frameDashboard122x2 = frameDashboard122x2;
    this.frameDashboard122x3 = frameDashboard122x3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params until the caller inserts getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params for
    // the root. Since addView below attaches by hand, attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_dashboard_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard12Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // checked.
      ConstraintLayout constraintTemplateDashboard12 = (ConstraintLayout) rootView;

      // id is updated before each null check, so when the block breaks it names the first absent
      // view. For example, with 1x1 and 1x2 found but 1x3 missing, id is
      // R.id.frame_dashboard_12_1x3.
      id = R.id.frame_dashboard_12_1x1;
      FrameLayout frameDashboard121x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard121x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_12_1x2;
      FrameLayout frameDashboard121x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard121x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_12_1x3;
      FrameLayout frameDashboard121x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard121x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_12_2x1;
      FrameLayout frameDashboard122x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard122x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_12_2x2;
      FrameLayout frameDashboard122x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard122x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_12_2x3;
      FrameLayout frameDashboard122x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard122x3 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, which is why each field can be NonNull.
      return new TemplateDashboard12Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard12, frameDashboard121x1, frameDashboard121x2,
          frameDashboard121x3, frameDashboard122x1, frameDashboard122x2, frameDashboard122x3);
    }
    // Reached only through break; getResourceName turns id into its package:type/entry name, and
    // throws Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
