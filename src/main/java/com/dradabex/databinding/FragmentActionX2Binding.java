/*
 * Wraps a view tree built from fragment_action_x2 in typed fields. The inflate overloads inflate
 * that layout and hand the result to bind, which looks up the template_action_x2 RelativeLayout
 * under the root. bind returns an instance only when that view exists, so both public fields are
 * non-null; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentActionX2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintActionsX2;

  @NonNull
  public final RelativeLayout templateActionX2;

  private FragmentActionX2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintActionsX2, @NonNull RelativeLayout templateActionX2) {
    this.rootView = rootView;
    this.constraintActionsX2 = constraintActionsX2;
    this.templateActionX2 = templateActionX2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionX2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, which leaves the branch below as the only
    // place the tree joins parent. That branch needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_action_x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionX2Binding bind(@NonNull View rootView) {
    // This is the same object as rootView; the cast fails for any root that is not a
    // ConstraintLayout.
    ConstraintLayout constraintActionsX2 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.template_action_x2;
      RelativeLayout templateActionX2 = ViewBindings.findChildViewById(rootView, id);
      if (templateActionX2 == null) {
        break missingId;
      }

      return new FragmentActionX2Binding((ConstraintLayout) rootView, constraintActionsX2,
          templateActionX2);
    }
    // Reached only by the break above, with id equal to R.id.template_action_x2, so the message
    // ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
