/*
 * Wraps a layout whose root is the only bound view, a FragmentContainerView, so bind needs no id
 * lookups and both fields refer to that one object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

public final class IncludeMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentMap;

  private IncludeMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentMap) {
    this.rootView = rootView;
    this.fragmentMap = fragmentMap;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is what rejects a null argument; without it, the cast
    // below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    FragmentContainerView fragmentMap = (FragmentContainerView) rootView;

    return new IncludeMapBinding((FragmentContainerView) rootView, fragmentMap);
  }
}
