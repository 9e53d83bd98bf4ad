/*
 * Wraps the template_dashboard_06 layout with typed references to its ConstraintLayout root and
 * five FrameLayout children. Inflation goes through bind, which checks each child id in turn: the
 * four 1xN frames first, then frame_dashboard_06_2x. A holder exists only if all five are found;
 * otherwise bind throws with the missing view's resource name.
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

public final class TemplateDashboard06Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind casts rootView and stores that same object both here and in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintTemplateDashboard06;

  @NonNull
  public final FrameLayout frameDashboard061x1;

  @NonNull
  public final FrameLayout frameDashboard061x2;

  @NonNull
  public final FrameLayout frameDashboard061x3;

  @NonNull
  public final FrameLayout frameDashboard061x4;

  @NonNull
  public final FrameLayout frameDashboard062x;

  /**
   * Private, so bind is the only path to construction, and its null checks cover every field.
   */
  private TemplateDashboard06Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard06,
      @NonNull FrameLayout frameDashboard061x1, @NonNull FrameLayout frameDashboard061x2,
      @NonNull FrameLayout frameDashboard061x3, @NonNull FrameLayout frameDashboard061x4,
      @NonNull FrameLayout frameDashboard062x) {
    this.rootView = rootView;
    this.constraintTemplateDashboard06 = constraintTemplateDashboard06;
    this.frameDashboard061x1 = frameDashboard061x1;
    this.frameDashboard061x2 = frameDashboard061x2;
    this.frameDashboard061x3 = frameDashboard061x3;
    this.frameDashboard061x4 = frameDashboard061x4;
    this.frameDashboard062x = frameDashboard062x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard06Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given, so the parent only provides layout
    // params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.template_dashboard_06, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard06Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      ConstraintLayout constraintTemplateDashboard06 = (ConstraintLayout) rootView;

      id = R.id.frame_dashboard_06_1x1;
      FrameLayout frameDashboard061x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard061x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_06_1x2;
      FrameLayout frameDashboard061x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard061x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_06_1x3;
      FrameLayout frameDashboard061x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard061x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_06_1x4;
      FrameLayout frameDashboard061x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard061x4 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_06_2x;
      // This is the last lookup; reaching it means all four 1xN frames were found, so a null here
      // makes the message name frame_dashboard_06_2x.
      FrameLayout frameDashboard062x = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard062x == null) {
        break missingId;
      }

      return new TemplateDashboard06Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard06, frameDashboard061x1, frameDashboard061x2, frameDashboard061x3,
          frameDashboard061x4, frameDashboard062x);
    }
    // Only reachable through a break, which leaves id set to the failing lookup; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
