/*
 * Gives typed access to the fragment_onboarding_finish layout, which exposes no child views: its
 * root ConstraintLayout is stored both as the binding root and as constraintOnboardingFinish.
 * Callers either inflate the layout, which then passes through bind, or call bind on a view they
 * already hold.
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

public final class FragmentOnboardingFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingFinish;

  private FragmentOnboardingFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingFinish) {
    this.rootView = rootView;
    this.constraintOnboardingFinish = constraintOnboardingFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root's layout parameters are generated for it; the
    // false flag leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFinishBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
    // otherwise; no child lookup is needed.
    ConstraintLayout constraintOnboardingFinish = (ConstraintLayout) rootView;
    return new FragmentOnboardingFinishBinding(constraintOnboardingFinish,
        constraintOnboardingFinish);
  }
}
