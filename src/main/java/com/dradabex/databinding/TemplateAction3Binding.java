/*
 * Wraps the template_action_3 layout, whose root must be a ConstraintLayout, and exposes two
 * FrameLayouts beneath it. The inflate overloads parse the layout and hand the root to bind. bind
 * casts the root first, then looks up both frames by ID and throws on the first one missing.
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

public final class TemplateAction3Binding implements ViewBinding {
  /**
   * Same object as constraintTemplateAction3; held so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateAction3;

  @NonNull
  public final FrameLayout frameActions3X1;

  @NonNull
  public final FrameLayout frameActions3X2;

  private TemplateAction3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateAction3,
      @NonNull FrameLayout frameActions3X1, @NonNull FrameLayout frameActions3X2) {
    this.rootView = rootView;
    this.constraintTemplateAction3 = constraintTemplateAction3;
    this.frameActions3X1 = frameActions3X1;
    this.frameActions3X2 = frameActions3X2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAction3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_action_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAction3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of the wrong type throws ClassCastException
      // before either frame is checked.
      ConstraintLayout constraintTemplateAction3 = (ConstraintLayout) rootView;

      // id is set before each search; if x1 is found but x2 is missing, the message names
      // frame_actions_3_x2.
      id = R.id.frame_actions_3_x1;
      FrameLayout frameActions3X1 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions3X1 == null) {
        break missingId;
      }

      id = R.id.frame_actions_3_x2;
      FrameLayout frameActions3X2 = ViewBindings.findChildViewById(rootView, id);
      if (frameActions3X2 == null) {
        break missingId;
      }

      return new TemplateAction3Binding((ConstraintLayout) rootView, constraintTemplateAction3,
          frameActions3X1, frameActions3X2);
    }
    // Only reached by a break; the numeric ID becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
