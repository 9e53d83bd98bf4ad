/*
 * Gives typed access to the root ConstraintLayout of layout fragment_car_account and to its
 * progress frame, progress bar and recycler. inflate builds the tree and passes its root to bind.
 * bind returns a fully populated instance, or throws if any of the three children is missing.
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

public final class FragmentCarAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCarAccount;

  @NonNull
  public final FrameLayout frameProgressCarAccount;

  @NonNull
  public final ProgressBar progressBarCarAccount;

  @NonNull
  public final RecyclerView recyclerCarAccount;

  private FragmentCarAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not parent, reaches bind; parent
    // must be non-null when attachToParent is true and only lends layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_car_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // After a break, id holds the ID that failed; later lookups are skipped, so only the first
    // missing view is reported.
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException even
      // if every child exists.
      ConstraintLayout constraintCarAccount = (ConstraintLayout) rootView;

      id = R.id.frame_progress_car_account;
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

      // rootView and constraintCarAccount are passed as the same object.
      return new FragmentCarAccountBinding((ConstraintLayout) rootView, constraintCarAccount,
          frameProgressCarAccount, progressBarCarAccount, recyclerCarAccount);
    }
    // For example, if only recycler_car_account is missing, both earlier lookups succeed, id is
    // left at R.id.recycler_car_account, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
