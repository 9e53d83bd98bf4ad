/*
 * Wraps the template_action_1 layout, whose root must be a ConstraintLayout, and exposes three
 * FrameLayouts found beneath it. The inflate overloads parse the layout and pass the root to bind.
 * bind casts the root first and then looks up each frame by ID, throwing on the first one missing.
 * Otherwise it builds the object through the private constructor.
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

public final class TemplateAction1Binding implements ViewBinding {
  /**
   * Same object as constraintTemplateAction1; held so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateAction1;

  @NonNull
  public final FrameLayout frameActions1X1;

  @NonNull
  public final FrameLayout frameActions1X2;

  @NonNull
  public final FrameLayout frameActions1X3;

  private TemplateAction1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateAction1,
      @NonNull FrameLayout frameActions1X1, @NonNull FrameLayout frameActions1X2,
      @NonNull FrameLayout frameActions1X3) {
    this.rootView = rootView;
    this.constraintTemplateAction1 = constraintTemplateAction1;
    this.frameActions1X1 = frameActions1X1;
    this.frameActions1X2 = frameActions1X2;
    this.frameActions1X3 = frameActions1X3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAction1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add below is the one attach step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_action_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAction1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any ID lookup, so a root of the wrong type throws
      // ClassCastException before any frame is checked.
      ConstraintLayout constraintTemplateAction1 = (ConstraintLayout) rootView;

      // Setting id before each search leaves it naming the first missing frame when a break
      // occurs; if x1 is present but x2 is not, the message names frame_actions_1_x2 and x3 is
      // never searched.
      id = R.id.frame_actions_1_x1;
      FrameLayout frameActions1X1 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions1X1 == null) {
        break missingId;
      }

      id = R.id.frame_actions_1_x2;
      FrameLayout frameActions1X2 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions1X2 == null) {
        break missingId;
      }

      id = R.id.frame_actions_1_x3;
      FrameLayout frameActions1X3 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions1X3 == null) {
        break missingId;
      }

      return new TemplateAction1Binding((ConstraintLayout) rootView, constraintTemplateAction1,
          frameActions1X1, frameActions1X2, frameActions1X3);
    }
    // Only reached by a break; the numeric ID becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
