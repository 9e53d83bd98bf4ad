/*
 * Wraps the template_dashboard_08 layout in a holder with its ConstraintLayout root and six
 * FrameLayout children as final fields. Inflation goes through bind, which resolves the frames by
 * id in the order 1x1, 1x2, 1x3, 2x1, 2x2, 2x3. The first id that finds no view ends the search
 * with an exception naming it. When all six are found, the private constructor records them once.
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

public final class TemplateDashboard08Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the root itself, not a descendant: bind passes the same cast rootView both for this
   * field and for rootView.
   */
  @NonNull
  public final ConstraintLayout constraintTemplateDashboard08;

  @NonNull
  public final FrameLayout frameDashboard081x1;

  @NonNull
  public final FrameLayout frameDashboard081x2;

  @NonNull
  public final FrameLayout frameDashboard081x3;

  @NonNull
  public final FrameLayout frameDashboard082x1;

  @NonNull
  public final FrameLayout frameDashboard082x2;

  @NonNull
  public final FrameLayout frameDashboard082x3;

  /**
   * Every argument comes from bind after a successful lookup or cast, so the fields are never
   * null.
   */
  private TemplateDashboard08Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard08,
      @NonNull FrameLayout frameDashboard081x1, @NonNull FrameLayout frameDashboard081x2,
      @NonNull FrameLayout frameDashboard081x3, @NonNull FrameLayout frameDashboard082x1,
      @NonNull FrameLayout frameDashboard082x2, @NonNull FrameLayout frameDashboard082x3) {
    this.rootView = rootView;
    this.constraintTemplateDashboard08 = constraintTemplateDashboard08;
    this.frameDashboard081x1 = frameDashboard081x1;
    this.frameDashboard081x2 = frameDashboard081x2;
    this.frameDashboard081x3 = frameDashboard081x3;
    this.frameDashboard082x1 = frameDashboard082x1;
    this.frameDashboard082x2 = frameDashboard082x2;
    this.frameDashboard082x3 = frameDashboard082x3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard08Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root with no layout params taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still naming the parent lets the parent supply layout params without
    // inflate adding the view; the check below adds it when asked.
    View root = inflater.inflate(R.layout.template_dashboard_08, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard08Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // ClassCastException results here for any root that is not a ConstraintLayout.
      ConstraintLayout constraintTemplateDashboard08 = (ConstraintLayout) rootView;

      id = R.id.frame_dashboard_08_1x1;
      FrameLayout frameDashboard081x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard081x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_08_1x2;
      FrameLayout frameDashboard081x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard081x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_08_1x3;
      FrameLayout frameDashboard081x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard081x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_08_2x1;
      FrameLayout frameDashboard082x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard082x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_08_2x2;
      FrameLayout frameDashboard082x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard082x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_08_2x3;
      // This is the last lookup; if it alone is missing, the five earlier frames were found, id
      // holds frame_dashboard_08_2x3, and the exception names it.
      FrameLayout frameDashboard082x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard082x3 == null) {
        break missingId;
      }

      return new TemplateDashboard08Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard08, frameDashboard081x1, frameDashboard081x2, frameDashboard081x3,
          frameDashboard082x1, frameDashboard082x2, frameDashboard082x3);
    }
    // Reached only through a break; getResourceName maps the numeric id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
