/*
 * Provides a ViewBinding for the fragment_onboarding_profile layout, exposing only its root
 * ConstraintLayout, which is stored as both rootView and constraintOnboardingProfile. Each inflate
 * overload funnels into bind, and bind can also wrap an existing root directly.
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

public final class FragmentOnboardingProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingProfile;

  private FragmentOnboardingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingProfile) {
    this.rootView = rootView;
    this.constraintOnboardingProfile = constraintOnboardingProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout parameters match it; attaching
    // always goes through the explicit addView, never through the inflater.
    View root = inflater.inflate(R.layout.fragment_onboarding_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingProfileBinding bind(@NonNull View rootView) {
    // bind is the only place a null root is rejected, with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout constraintOnboardingProfile = (ConstraintLayout) rootView;
    return new FragmentOnboardingProfileBinding(constraintOnboardingProfile,
        constraintOnboardingProfile);
  }
}
