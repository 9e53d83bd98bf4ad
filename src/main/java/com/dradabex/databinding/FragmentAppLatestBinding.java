/*
 * Gives typed access to the root ConstraintLayout of layout fragment_app_latest and six views
 * inside it. Both inflate overloads build the tree from that layout and pass its root to bind,
 * which also serves a tree that was already inflated. bind looks up each required view by ID in a
 * fixed order. It then either returns an instance whose final fields are all non-null or throws.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentAppLatestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout constraintAppLatest;

  @NonNull
  public final FrameLayout frameProgressAppsLatest;

  @NonNull
  public final ImageView imageViewMsgNoMediaApps;

  @NonNull
  public final LinearLayout linearMsgNoLatestApps;

  @NonNull
  public final ProgressBar progressBarAppsLatest;

  @NonNull
  public final RecyclerView recyclerLatestApp;

  @NonNull
  public final TextView textMsgNoMediaApps;

  private FragmentAppLatestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAppLatest,
      @NonNull FrameLayout frameProgressAppsLatest, @NonNull ImageView imageViewMsgNoMediaApps,
      @NonNull LinearLayout linearMsgNoLatestApps, @NonNull ProgressBar progressBarAppsLatest,
      @NonNull RecyclerView recyclerLatestApp, @NonNull TextView textMsgNoMediaApps) {
    this.rootView = rootView;
    this.constraintAppLatest = constraintAppLatest;
    this.frameProgressAppsLatest = frameProgressAppsLatest;
    this.imageViewMsgNoMediaApps = imageViewMsgNoMediaApps;
    this.linearMsgNoLatestApps = linearMsgNoLatestApps;
    this.progressBarAppsLatest = progressBarAppsLatest;
    this.recyclerLatestApp = recyclerLatestApp;
    this.textMsgNoMediaApps = textMsgNoMediaApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because an attaching inflate
    // would return parent instead of the layout's root, and bind must receive the root; parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_app_latest, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLatestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view in
    // lookup order; a successful run leaves the block by return and never reaches the throw.
    missingId: {
      // The root must itself be a ConstraintLayout; any other root fails here with a
      // ClassCastException before any child is looked up.
      ConstraintLayout constraintAppLatest = (ConstraintLayout) rootView;

      id = R.id.frame_progress_apps_latest;
      FrameLayout frameProgressAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppsLatest == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_media_apps;
      ImageView imageViewMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoMediaApps == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_latest_apps;
      LinearLayout linearMsgNoLatestApps = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoLatestApps == null) {
        break missingId;
      }

      id = R.id.progress_bar_apps_latest;
      ProgressBar progressBarAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppsLatest == null) {
        break missingId;
      }

      id = R.id.recycler_latest_app;
      RecyclerView recyclerLatestApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLatestApp == null) {
        break missingId;
      }

      id = R.id.text_msg_no_media_apps;
      TextView textMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoMediaApps == null) {
        break missingId;
      }

      return new FragmentAppLatestBinding((ConstraintLayout) rootView, constraintAppLatest,
          frameProgressAppsLatest, imageViewMsgNoMediaApps, linearMsgNoLatestApps,
          progressBarAppsLatest, recyclerLatestApp, textMsgNoMediaApps);
    }
    // getResourceName turns the numeric ID into package:type/entry text; for example, a missing
    // recycler gives a name ending in id/recycler_latest_app, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
