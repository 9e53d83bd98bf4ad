/*
 * Connects the fragment_onboarding_notification layout to code through its root ConstraintLayout,
 * which serves as both the result of getRoot and constraintOnboardingNotification. Inflation goes
 * through the inflate overloads, which delegate to bind; bind alone wraps a view created
 * elsewhere.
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

public final class FragmentOnboardingNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOnboardingNotification;

  private FragmentOnboardingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOnboardingNotification) {
    this.rootView = rootView;
    this.constraintOnboardingNotification = constraintOnboardingNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater: the inflater always receives
    // false, and the root is added to parent afterwards, before bind runs.
    View root = inflater.inflate(R.layout.fragment_onboarding_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is involved; the root is cast directly, so a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout constraintOnboardingNotification = (ConstraintLayout) rootView;
    return new FragmentOnboardingNotificationBinding(constraintOnboardingNotification,
        constraintOnboardingNotification);
  }
}
