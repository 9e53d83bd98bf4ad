/*
 * Wraps the fragment_car_user layout: a ConstraintLayout root plus a progress frame, a progress
 * bar and a RecyclerView found under it. inflate creates the tree and calls bind. bind casts the
 * root, looks up the three children in order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentCarUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot's result; bind fills it from the cast root view instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintCarAccount;

  @NonNull
  public final FrameLayout frameProgressCarAccount;

  @NonNull
  public final ProgressBar progressBarCarAccount;

  @NonNull
  public final RecyclerView recyclerCarAccount;

  private FragmentCarUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCarAccount,
      @NonNull FrameLayout frameProgressCarAccount, @NonNull ProgressBar progressBarCarAccount,
      @NonNull RecyclerView recyclerCarAccount) {
    this.rootView = rootView;
    this.constraintCarAccount = constraintCarAccount;
    this.frameProgressCarAccount = frameProgressCarAccount;
    this.progressBarCarAccount = progressBarCarAccount;
    this.recyclerCarAccount = recyclerCarAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. parent only supplies
    // layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_car_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout constraintCarAccount = (ConstraintLayout) rootView;

      id = R.id.frame_progress_car_account;
      // findChildViewById looks only below rootView, so the root's own id can never satisfy these
      // lookups.
      FrameLayout frameProgressCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressCarAccount == null) {
        break missingId;
      }

      id = R.id.progress_bar_car_account;
      ProgressBar progressBarCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCarAccount == null) {
        break missingId;
      }

      id = R.id.recycler_car_account;
      RecyclerView recyclerCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarAccount == null) {
        break missingId;
      }

      // Reached only when all three lookups passed, so every public field is non-null.
      return new FragmentCarUserBinding((ConstraintLayout) rootView, constraintCarAccount,
          frameProgressCarAccount, progressBarCarAccount, recyclerCarAccount);
    }
    // Example: if only recycler_car_account is missing, the first two lookups pass and id holds
    // that id, so the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
