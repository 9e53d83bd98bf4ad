/*
 * Binds the fragment_onboarding_media layout, whose sole exposed view is its root
 * ConstraintLayout, kept twice as rootView and constraintOnboardingMedia. The one-argument inflate
 * forwards with no parent and no attaching, and both inflate paths return through bind.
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

public final class FragmentOnboardingMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingMedia;

  private FragmentOnboardingMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingMedia) {
    this.rootView = rootView;
    this.constraintOnboardingMedia = constraintOnboardingMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no parent-specific layout parameters; with a parent it
    // does, yet nothing is attached until the addView step.
    View root = inflater.inflate(R.layout.fragment_onboarding_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMediaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind checks only for null and then casts, so any ConstraintLayout root passes, whichever
    // layout it came from.
    ConstraintLayout constraintOnboardingMedia = (ConstraintLayout) rootView;
    return new FragmentOnboardingMediaBinding(constraintOnboardingMedia,
        constraintOnboardingMedia);
  }
}
