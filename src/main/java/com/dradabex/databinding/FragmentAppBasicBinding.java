/*
 * Gives typed access to the fragment_app_basic layout, whose ConstraintLayout root must contain
 * three frames, a progress bar and a recycler. inflate builds the tree and passes the root to
 * bind. bind checks the five children in turn and constructs the binding only when all are
 * present. A missing child stops binding with a NullPointerException naming the first absent ID.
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

public final class FragmentAppBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout constraintApps;

  @NonNull
  public final FrameLayout frameAppsContent;

  @NonNull
  public final FrameLayout frameErrorAppBasic;

  @NonNull
  public final FrameLayout frameProgressAppBasic;

  @NonNull
  public final ProgressBar progressBarAppBasic;

  @NonNull
  public final RecyclerView recyclerAppsBasic;

  private FragmentAppBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintApps, @NonNull FrameLayout frameAppsContent,
      @NonNull FrameLayout frameErrorAppBasic, @NonNull FrameLayout frameProgressAppBasic,
      @NonNull ProgressBar progressBarAppBasic, @NonNull RecyclerView recyclerAppsBasic) {
    this.rootView = rootView;
    this.constraintApps = constraintApps;
    this.frameAppsContent = frameAppsContent;
    this.frameErrorAppBasic = frameErrorAppBasic;
    this.frameProgressAppBasic = frameProgressAppBasic;
    this.progressBarAppBasic = progressBarAppBasic;
    this.recyclerAppsBasic = recyclerAppsBasic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAppBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The root is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_app_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the failed view. For example, if
    // frame_apps_content and frame_error_app_basic exist but frame_progress_app_basic does not,
    // the message names frame_progress_app_basic.
    missingId: {
      ConstraintLayout constraintApps = (ConstraintLayout) rootView;

      id = R.id.frame_apps_content;
      FrameLayout frameAppsContent = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsContent == null) {
        break missingId;
      }

      id = R.id.frame_error_app_basic;
      FrameLayout frameErrorAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorAppBasic == null) {
        break missingId;
      }

      id = R.id.frame_progress_app_basic;
      FrameLayout frameProgressAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppBasic == null) {
        break missingId;
      }

      id = R.id.progress_bar_app_basic;
      ProgressBar progressBarAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppBasic == null) {
        break missingId;
      }

      id = R.id.recycler_apps_basic;
      RecyclerView recyclerAppsBasic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppsBasic == null) {
        break missingId;
      }

      // The root fills both rootView and constraintApps, so getRoot() returns the same view as
      // that field.
      return new FragmentAppBasicBinding((ConstraintLayout) rootView, constraintApps,
          frameAppsContent, frameErrorAppBasic, frameProgressAppBasic, progressBarAppBasic,
          recyclerAppsBasic);
    }
    // This runs only after a break, and turns the failed ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
