/*
 * Turns the fragment_onboarding_welcome layout into a binding whose single view reference,
 * constraintOnboardingWelcome, is the same ConstraintLayout that getRoot returns. The inflate
 * methods create that root and pass it to bind; nothing else is looked up, so the binding is
 * complete as soon as it is built.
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

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingWelcome;

  private FragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingWelcome) {
    this.rootView = rootView;
    this.constraintOnboardingWelcome = constraintOnboardingWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given layout parameters
    // for a parent nor added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ConstraintLayout constraintOnboardingWelcome = (ConstraintLayout) rootView;
    return new FragmentOnboardingWelcomeBinding(constraintOnboardingWelcome,
        constraintOnboardingWelcome);
  }
}
