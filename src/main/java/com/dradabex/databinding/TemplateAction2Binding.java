/*
 * Wraps the template_action_2 layout, whose root must be a ConstraintLayout, and exposes three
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

public final class TemplateAction2Binding implements ViewBinding {
  /**
   * Same object as constraintTemplateAction2; held so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateAction2;

  @NonNull
  public final FrameLayout frameActions2X1;

  @NonNull
  public final FrameLayout frameActions2X2;

  @NonNull
  public final FrameLayout frameActions2X3;

  private TemplateAction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateAction2,
      @NonNull FrameLayout frameActions2X1, @NonNull FrameLayout frameActions2X2,
      @NonNull FrameLayout frameActions2X3) {
    this.rootView = rootView;
    this.constraintTemplateAction2 = constraintTemplateAction2;
    this.frameActions2X1 = frameActions2X1;
    this.frameActions2X2 = frameActions2X2;
    this.frameActions2X3 = frameActions2X3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAction2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add below is the one attach step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_action_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAction2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any ID lookup, so a root of the wrong type throws
      // ClassCastException before any frame is checked.
      ConstraintLayout constraintTemplateAction2 = (ConstraintLayout) rootView;

      // Setting id before each search leaves it naming the first missing frame when a break
      // occurs; if x1 is present but x2 is not, the message names frame_actions_2_x2 and x3 is
      // never searched.
      id = R.id.frame_actions_2_x1;
      FrameLayout frameActions2X1 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions2X1 == null) {
        break missingId;
      }

      id = R.id.frame_actions_2_x2;
      FrameLayout frameActions2X2 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions2X2 == null) {
        break missingId;
      }

      id = R.id.frame_actions_2_x3;
      FrameLayout frameActions2X3 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions2X3 == null) {
        break missingId;
      }

      return new TemplateAction2Binding((ConstraintLayout) rootView, constraintTemplateAction2,
          frameActions2X1, frameActions2X2, frameActions2X3);
    }
    // Only reached by a break; the numeric ID becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
