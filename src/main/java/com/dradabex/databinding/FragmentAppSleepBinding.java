/*
 * Binds the fragment_app_sleep layout, whose root is the only view it exposes; bind looks up no
 * children, so it cannot fail on a missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

public final class FragmentAppSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSleep;

  private FragmentAppSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSleep) {
    this.rootView = rootView;
    this.constraintSleep = constraintSleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSleepBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the constructor
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this throws ClassCastException; constraintSleep and
    // rootView end up as the same object.
    ConstraintLayout constraintSleep = (ConstraintLayout) rootView;

    return new FragmentAppSleepBinding((ConstraintLayout) rootView, constraintSleep);
  }
}
