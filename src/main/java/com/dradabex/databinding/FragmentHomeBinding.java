/*
 * Gives typed access to the root and the single frame container of the fragment_home layout.
 * inflate inflates the layout and passes the root to bind, which finds the container by ID and
 * throws if it is absent. The root must be a ConstraintLayout and is held twice, as rootView and
 * as constraintHome.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHome;

  @NonNull
  public final FrameLayout frameHomeContainer;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHome, @NonNull FrameLayout frameHomeContainer) {
    this.rootView = rootView;
    this.constraintHome = constraintHome;
    this.frameHomeContainer = frameHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException even if frame_home_container is also missing.
      ConstraintLayout constraintHome = (ConstraintLayout) rootView;

      id = R.id.frame_home_container;
      FrameLayout frameHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeContainer == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, constraintHome,
          frameHomeContainer);
    }
    // Reached only through the break above, so id here is always R.id.frame_home_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
