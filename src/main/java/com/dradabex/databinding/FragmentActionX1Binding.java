/*
 * Binds the fragment_action_x1 layout. The inflate overloads build its view tree and pass it to
 * bind. bind finds the template_action_x1 RelativeLayout under the root ConstraintLayout and keeps
 * both in final fields, so callers read the fields instead of calling findViewById again. bind
 * throws if the root is not a ConstraintLayout or if that child is absent.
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

public final class FragmentActionX1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintActionsX1;

  @NonNull
  public final RelativeLayout templateActionX1;

  private FragmentActionX1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintActionsX1, @NonNull RelativeLayout templateActionX1) {
    this.rootView = rootView;
    this.constraintActionsX1 = constraintActionsX1;
    this.templateActionX1 = templateActionX1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionX1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here because attachToRoot is false.
    // Attaching happens in the branch below, so attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_action_x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionX1Binding bind(@NonNull View rootView) {
    // The root doubles as constraintActionsX1, and a root of any other type throws
    // ClassCastException here.
    ConstraintLayout constraintActionsX1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.template_action_x1;
      RelativeLayout templateActionX1 = ViewBindings.findChildViewById(rootView, id);
      // id still holds the ID that was not found when the block is left, so the message after the
      // block can name it.
      if (templateActionX1 == null) {
        break missingId;
      }

      return new FragmentActionX1Binding((ConstraintLayout) rootView, constraintActionsX1,
          templateActionX1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
