/*
 * Wraps the dialog_option_content layout and exposes its root FrameLayout as frameOptionContent.
 * inflate builds the view tree, optionally adds it to a parent, and passes it to bind, which needs
 * no child lookups.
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

public final class DialogOptionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameOptionContent;

  private DialogOptionContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameOptionContent) {
    this.rootView = rootView;
    this.frameOptionContent = frameOptionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException. Both fields end up
    // holding this one view.
    FrameLayout frameOptionContent = (FrameLayout) rootView;

    return new DialogOptionContentBinding((FrameLayout) rootView, frameOptionContent);
  }
}
