/*
 * Wraps the fragment_onboarding_essential layout, whose root is the only view this binding
 * exposes, so rootView and constraintOnboardingEssential hold the same ConstraintLayout. Both
 * inflate overloads end in bind, and bind is also the entry point when the view already exists.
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

public final class FragmentOnboardingEssentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingEssential;

  private FragmentOnboardingEssentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingEssential) {
    this.rootView = rootView;
    this.constraintOnboardingEssential = constraintOnboardingEssential;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEssentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEssentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching later lets the root's layout parameters be built for
    // that parent; the root is added to parent by addView only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_onboarding_essential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEssentialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout constraintOnboardingEssential = (ConstraintLayout) rootView;
    return new FragmentOnboardingEssentialBinding(constraintOnboardingEssential,
        constraintOnboardingEssential);
  }
}
