/*
 * Wraps the template_dashboard_07 layout, holding its ConstraintLayout root and six FrameLayout
 * children as final fields. The layout comes either from one of the inflate overloads or directly
 * from the caller through bind. bind resolves the three 1xN frames and then the three 2xN frames
 * by id. It stops at the first absent child and throws with its resource name; otherwise it
 * returns a holder whose fields never change.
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

public final class TemplateDashboard07Binding implements ViewBinding {
  /**
   * Same object as constraintTemplateDashboard07; this private field backs getRoot for the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard07;

  @NonNull
  public final FrameLayout frameDashboard071x1;

  @NonNull
  public final FrameLayout frameDashboard071x2;

  @NonNull
  public final FrameLayout frameDashboard071x3;

  @NonNull
  public final FrameLayout frameDashboard072x1;

  @NonNull
  public final FrameLayout frameDashboard072x2;

  @NonNull
  public final FrameLayout frameDashboard072x3;

  /**
   * Only bind calls this, and only after all six lookups succeed, so each argument is non-null.
   */
  private TemplateDashboard07Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard07,
      @NonNull FrameLayout frameDashboard071x1, @NonNull FrameLayout frameDashboard071x2,
      @NonNull FrameLayout frameDashboard071x3, @NonNull FrameLayout frameDashboard072x1,
      @NonNull FrameLayout frameDashboard072x2, @NonNull FrameLayout frameDashboard072x3) {
    this.rootView = rootView;
    this.constraintTemplateDashboard07 = constraintTemplateDashboard07;
    this.frameDashboard071x1 = frameDashboard071x1;
    this.frameDashboard071x2 = frameDashboard071x2;
    this.frameDashboard071x3 = frameDashboard071x3;
    this.frameDashboard072x1 = frameDashboard072x1;
    this.frameDashboard072x2 = frameDashboard072x2;
    this.frameDashboard072x3 = frameDashboard072x3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard07Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: inflate never attaches here, so the layout params come from the
    // parent while the addView below decides placement.
    View root = inflater.inflate(R.layout.template_dashboard_07, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard07Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // If rootView is not a ConstraintLayout, this throws ClassCastException before any id is
      // checked.
      ConstraintLayout constraintTemplateDashboard07 = (ConstraintLayout) rootView;

      id = R.id.frame_dashboard_07_1x1;
      FrameLayout frameDashboard071x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard071x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_07_1x2;
      FrameLayout frameDashboard071x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard071x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_07_1x3;
      FrameLayout frameDashboard071x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard071x3 == null) {
        break missingId;
      }

      // First of the 2xN lookups; if it returns null, all three 1xN frames were already found and
      // id names frame_dashboard_07_2x1 in the error.
      id = R.id.frame_dashboard_07_2x1;
      FrameLayout frameDashboard072x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard072x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_07_2x2;
      FrameLayout frameDashboard072x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard072x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_07_2x3;
      FrameLayout frameDashboard072x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard072x3 == null) {
        break missingId;
      }

      return new TemplateDashboard07Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard07, frameDashboard071x1, frameDashboard071x2, frameDashboard071x3,
          frameDashboard072x1, frameDashboard072x2, frameDashboard072x3);
    }
    // The block can only be left by return or break, so arriving here means id holds the failed
    // lookup; getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
