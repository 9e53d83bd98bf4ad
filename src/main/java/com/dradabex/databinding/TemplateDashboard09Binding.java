/*
 * Wraps the ConstraintLayout inflated from template_dashboard_09 and exposes it with six
 * FrameLayout children as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by ID and calls the private constructor only when all six are
 * present. bind also works on a view tree inflated elsewhere.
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

public final class TemplateDashboard09Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard09;

  @NonNull
  public final FrameLayout frameDashboard091x1;

  @NonNull
  public final FrameLayout frameDashboard091x2;

  @NonNull
  public final FrameLayout frameDashboard091x3;

  @NonNull
  public final FrameLayout frameDashboard091x4;

  @NonNull
  public final FrameLayout frameDashboard092x1;

  @NonNull
  public final FrameLayout frameDashboard092x2;

  private TemplateDashboard09Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard09,
      @NonNull FrameLayout frameDashboard091x1, @NonNull FrameLayout frameDashboard091x2,
      @NonNull FrameLayout frameDashboard091x3, @NonNull FrameLayout frameDashboard091x4,
      @NonNull FrameLayout frameDashboard092x1, @NonNull FrameLayout frameDashboard092x2) {
    this.rootView = rootView;
    // Holds the same object as rootView, since bind passes the cast root for both parameters.
    this.constraintTemplateDashboard09 = constraintTemplateDashboard09;
    this.frameDashboard091x1 = frameDashboard091x1;
    this.frameDashboard091x2 = frameDashboard091x2;
    this.frameDashboard091x3 = frameDashboard091x3;
    this.frameDashboard091x4 = frameDashboard091x4;
    this.frameDashboard092x1 = frameDashboard092x1;
    this.frameDashboard092x2 = frameDashboard092x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard09Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, if given, only supplies layout params for the
    // root. Attaching happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_dashboard_09, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard09Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraintTemplateDashboard09 = (ConstraintLayout) rootView;

      // Each step overwrites id before its null check, so after a break id names the first missing
      // view. For example, if 1x1 and 1x2 are found but 1x3 is not, id is
      // R.id.frame_dashboard_09_1x3.
      id = R.id.frame_dashboard_09_1x1;
      FrameLayout frameDashboard091x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard091x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_09_1x2;
      FrameLayout frameDashboard091x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard091x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_09_1x3;
      FrameLayout frameDashboard091x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard091x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_09_1x4;
      FrameLayout frameDashboard091x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard091x4 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_09_2x1;
      FrameLayout frameDashboard092x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard092x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_09_2x2;
      FrameLayout frameDashboard092x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard092x2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new TemplateDashboard09Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard09, frameDashboard091x1, frameDashboard091x2,
          frameDashboard091x3, frameDashboard091x4, frameDashboard092x1, frameDashboard092x2);
    }
    // getResourceName turns id into a package:type/entry string for the message, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
