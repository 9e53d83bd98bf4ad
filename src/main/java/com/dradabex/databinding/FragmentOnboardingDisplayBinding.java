/*
 * Wraps the fragment_onboarding_display layout without binding any child views, so the binding
 * holds only its ConstraintLayout root. That root is exposed both through getRoot and as
 * constraintOnboardingDisplay. Both inflate overloads end in bind, which checks for null and casts
 * the root.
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

public final class FragmentOnboardingDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingDisplay;

  private FragmentOnboardingDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingDisplay) {
    this.rootView = rootView;
    this.constraintOnboardingDisplay = constraintOnboardingDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDisplayBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since there are no lookups. Without it, a null
    // root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing to the same root. A root of any other type throws
    // ClassCastException here.
    ConstraintLayout constraintOnboardingDisplay = (ConstraintLayout) rootView;

    return new FragmentOnboardingDisplayBinding((ConstraintLayout) rootView,
        constraintOnboardingDisplay);
  }
}
