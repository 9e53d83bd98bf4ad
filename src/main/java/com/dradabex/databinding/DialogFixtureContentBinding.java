/*
 * Binds dialog_fixture_content, whose only bound view is its FrameLayout root. No child is looked
 * up, so bind never throws for a missing id. frameFixtureContent and getRoot return the same
 * object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

public final class DialogFixtureContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFixtureContent;

  private DialogFixtureContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFixtureContent) {
    this.rootView = rootView;
    this.frameFixtureContent = frameFixtureContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixtureContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixtureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fixture_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixtureContentBinding bind(@NonNull View rootView) {
    // Besides the cast below, a null root is the only failure, reported as a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    FrameLayout frameFixtureContent = (FrameLayout) rootView;

    return new DialogFixtureContentBinding((FrameLayout) rootView, frameFixtureContent);
  }
}
