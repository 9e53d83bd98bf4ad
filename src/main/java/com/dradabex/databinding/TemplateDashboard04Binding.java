/*
 * Wraps the template_dashboard_04 layout so that its ConstraintLayout root and eight FrameLayout
 * children can be used as typed final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order. It then either builds the holder through the private
 * constructor or throws on the first id it cannot find. Once built, the object only hands out the
 * references it was given, and no field changes afterward.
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

public final class TemplateDashboard04Binding implements ViewBinding {
  /**
   * Points at the same object as constraintTemplateDashboard04, since bind passes the cast root
   * for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard04;

  @NonNull
  public final FrameLayout frameDashboard041x1;

  @NonNull
  public final FrameLayout frameDashboard041x2;

  @NonNull
  public final FrameLayout frameDashboard041x3;

  @NonNull
  public final FrameLayout frameDashboard041x4;

  @NonNull
  public final FrameLayout frameDashboard042x1;

  @NonNull
  public final FrameLayout frameDashboard042x2;

  @NonNull
  public final FrameLayout frameDashboard042x3;

  @NonNull
  public final FrameLayout frameDashboard042x4;

  /**
   * Reached only from bind after all eight lookups returned non-null, so every field of a finished
   * binding holds a real view.
   */
  private TemplateDashboard04Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard04,
      @NonNull FrameLayout frameDashboard041x1, @NonNull FrameLayout frameDashboard041x2,
      @NonNull FrameLayout frameDashboard041x3, @NonNull FrameLayout frameDashboard041x4,
      @NonNull FrameLayout frameDashboard042x1, @NonNull FrameLayout frameDashboard042x2,
      @NonNull FrameLayout frameDashboard042x3, @NonNull FrameLayout frameDashboard042x4) {
    this.rootView = rootView;
    this.constraintTemplateDashboard04 = constraintTemplateDashboard04;
    this.frameDashboard041x1 = frameDashboard041x1;
    this.frameDashboard041x2 = frameDashboard041x2;
    this.frameDashboard041x3 = frameDashboard041x3;
    this.frameDashboard041x4 = frameDashboard041x4;
    this.frameDashboard042x1 = frameDashboard042x1;
    this.frameDashboard042x2 = frameDashboard042x2;
    this.frameDashboard042x3 = frameDashboard042x3;
    this.frameDashboard042x4 = frameDashboard042x4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard04Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent to inflate with attach set to false lets the parent supply the
    // root's layout params, while the attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.template_dashboard_04, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; if attachToParent is true and parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard04Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout constraintTemplateDashboard04 = (ConstraintLayout) rootView;

      id = R.id.frame_dashboard_04_1x1;
      FrameLayout frameDashboard041x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard041x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_1x2;
      FrameLayout frameDashboard041x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard041x2 == null) {
        break missingId;
      }

      // Example: if 1x1 and 1x2 are found but this lookup returns null, id holds
      // R.id.frame_dashboard_04_1x3 at the break, and the remaining five lookups never run.
      id = R.id.frame_dashboard_04_1x3;
      FrameLayout frameDashboard041x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard041x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_1x4;
      FrameLayout frameDashboard041x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard041x4 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_2x1;
      FrameLayout frameDashboard042x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard042x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_2x2;
      FrameLayout frameDashboard042x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard042x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_2x3;
      FrameLayout frameDashboard042x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard042x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_04_2x4;
      FrameLayout frameDashboard042x4 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard042x4 == null) {
        break missingId;
      }

      return new TemplateDashboard04Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard04, frameDashboard041x1, frameDashboard041x2,
          frameDashboard041x3, frameDashboard041x4, frameDashboard042x1, frameDashboard042x2,
          frameDashboard042x3, frameDashboard042x4);
    }
    // Reached only through a break, so id names the lookup that failed; getResourceName gives its
    // package:type/entry form, so the message shows a name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
