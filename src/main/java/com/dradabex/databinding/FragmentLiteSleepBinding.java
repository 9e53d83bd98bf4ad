/*
 * Binds the fragment_lite_sleep layout, whose only bound view is its ConstraintLayout root. bind
 * needs no ID lookups, so it never throws a missing-view error.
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

public final class FragmentLiteSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSleep;

  private FragmentLiteSleepBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLiteSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. attachToParent set to true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_lite_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteSleepBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled error path, so a null root is rejected here
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is a ClassCastException when the root is not a ConstraintLayout. The
    // same reference becomes both rootView and constraintSleep.
    ConstraintLayout constraintSleep = (ConstraintLayout) rootView;

    return new FragmentLiteSleepBinding((ConstraintLayout) rootView, constraintSleep);
  }
}
