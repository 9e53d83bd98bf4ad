/*
 * Binds the fragment_nested_bar layout, whose only required child is a RecyclerView. inflate
 * creates the tree, optionally attaches it to the parent, and calls bind. bind casts the root to
 * ConstraintLayout and throws an exception naming recycler_nested_bar if that view is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNestedBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNestedBar;

  /**
   * Found by id under the root; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerNestedBar;

  private FragmentNestedBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNestedBar, @NonNull RecyclerView recyclerNestedBar) {
    this.rootView = rootView;
    this.constraintNestedBar = constraintNestedBar;
    this.recyclerNestedBar = recyclerNestedBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNestedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNestedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nested_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNestedBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout constraintNestedBar = (ConstraintLayout) rootView;

      id = R.id.recycler_nested_bar;
      RecyclerView recyclerNestedBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNestedBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as constraintNestedBar, so both
      // fields refer to one object.
      return new FragmentNestedBarBinding((ConstraintLayout) rootView, constraintNestedBar,
          recyclerNestedBar);
    }
    // Only the single break above leads here, so id is always R.id.recycler_nested_bar at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
