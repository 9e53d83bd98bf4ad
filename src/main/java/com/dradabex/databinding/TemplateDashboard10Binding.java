/*
 * Holds the ConstraintLayout inflated from template_dashboard_10 together with six FrameLayout
 * children found by ID. Both inflate overloads create the tree and delegate to bind. bind
 * validates every required child in a fixed order and builds an instance only if none is missing.
 * bind can also be called directly on an existing view tree.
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

public final class TemplateDashboard10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard10;

  @NonNull
  public final FrameLayout frameDashboard101x1;

  @NonNull
  public final FrameLayout frameDashboard101x2;

  @NonNull
  public final FrameLayout frameDashboard101x3;

  @NonNull
  public final FrameLayout frameDashboard101x4;

  @NonNull
  public final FrameLayout frameDashboard102x1;

  @NonNull
  public final FrameLayout frameDashboard102x2;

  private TemplateDashboard10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard10,
      @NonNull FrameLayout frameDashboard101x1, @NonNull FrameLayout frameDashboard101x2,
      @NonNull FrameLayout frameDashboard101x3, @NonNull FrameLayout frameDashboard101x4,
      @NonNull FrameLayout frameDashboard102x1, @NonNull FrameLayout frameDashboard102x2) {
    this.rootView = rootView;
    // Always the same view as rootView, because bind supplies the cast root for both arguments.
    this.constraintTemplateDashboard10 = constraintTemplateDashboard10;
    this.frameDashboard101x1 = frameDashboard101x1;
    this.frameDashboard101x2 = frameDashboard101x2;
    this.frameDashboard101x3 = frameDashboard101x3;
    this.frameDashboard101x4 = frameDashboard101x4;
    this.frameDashboard102x1 = frameDashboard102x1;
    this.frameDashboard102x2 = frameDashboard102x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard10Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent-derived layout params
    // until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches; a given parent only shapes the root's
    // layout params. The addView call below does the attaching, which means attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_dashboard_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard10Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of another type throws ClassCastException
      // rather than reporting a missing child.
      ConstraintLayout constraintTemplateDashboard10 = (ConstraintLayout) rootView;

      // id is reassigned before every null check, so on break it still holds the failing ID. For
      // example, if 1x1 through 1x4 are found but 2x1 is not, id is R.id.frame_dashboard_10_2x1.
      id = R.id.frame_dashboard_10_1x1;
      FrameLayout frameDashboard101x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard101x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_10_1x2;
      FrameLayout frameDashboard101x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard101x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_10_1x3;
      FrameLayout frameDashboard101x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard101x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_10_1x4;
      FrameLayout frameDashboard101x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard101x4 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_10_2x1;
      FrameLayout frameDashboard102x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard102x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_10_2x2;
      FrameLayout frameDashboard102x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard102x2 == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so no field of the new instance is null.
      return new TemplateDashboard10Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard10, frameDashboard101x1, frameDashboard101x2,
          frameDashboard101x3, frameDashboard101x4, frameDashboard102x1, frameDashboard102x2);
    }
    // Reached solely via break; getResourceName turns id into its package:type/entry name, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
