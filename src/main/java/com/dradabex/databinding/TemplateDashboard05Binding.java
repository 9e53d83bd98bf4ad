/*
 * Wraps the template_dashboard_05 layout, exposing its ConstraintLayout root and five FrameLayout
 * children as final fields. Either inflate overload inflates the layout and hands the result to
 * bind. bind resolves the children by id in declaration order. It returns a fully populated
 * holder, or throws naming the first id it could not resolve.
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

public final class TemplateDashboard05Binding implements ViewBinding {
  /**
   * The same instance as constraintTemplateDashboard05; outside the class it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard05;

  @NonNull
  public final FrameLayout frameDashboard051x;

  @NonNull
  public final FrameLayout frameDashboard052x1;

  @NonNull
  public final FrameLayout frameDashboard052x2;

  @NonNull
  public final FrameLayout frameDashboard052x3;

  @NonNull
  public final FrameLayout frameDashboard052x4;

  /**
   * Called only from bind once all five lookups have succeeded, so no field here is ever null.
   */
  private TemplateDashboard05Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard05,
      @NonNull FrameLayout frameDashboard051x, @NonNull FrameLayout frameDashboard052x1,
      @NonNull FrameLayout frameDashboard052x2, @NonNull FrameLayout frameDashboard052x3,
      @NonNull FrameLayout frameDashboard052x4) {
    this.rootView = rootView;
    this.constraintTemplateDashboard05 = constraintTemplateDashboard05;
    this.frameDashboard051x = frameDashboard051x;
    this.frameDashboard052x1 = frameDashboard052x1;
    this.frameDashboard052x2 = frameDashboard052x2;
    this.frameDashboard052x3 = frameDashboard052x3;
    this.frameDashboard052x4 = frameDashboard052x4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard05Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time: the parent, when given, only shapes the layout
    // params, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.template_dashboard_05, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard05Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the layout root is anything other than a
      // ConstraintLayout.
      ConstraintLayout constraintTemplateDashboard05 = (ConstraintLayout) rootView;

      id = R.id.frame_dashboard_05_1x;
      FrameLayout frameDashboard051x = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard051x == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_05_2x1;
      FrameLayout frameDashboard052x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard052x1 == null) {
        break missingId;
      }

      // If frame_dashboard_05_2x2 is absent, the two earlier lookups have already succeeded, id
      // now holds this id, and the 2x3 and 2x4 lookups are skipped.
      id = R.id.frame_dashboard_05_2x2;
      FrameLayout frameDashboard052x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard052x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_05_2x3;
      FrameLayout frameDashboard052x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard052x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_05_2x4;
      FrameLayout frameDashboard052x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard052x4 == null) {
        break missingId;
      }

      return new TemplateDashboard05Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard05, frameDashboard051x, frameDashboard052x1, frameDashboard052x2,
          frameDashboard052x3, frameDashboard052x4);
    }
    // Converts the failing id to its full resource name so that the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
